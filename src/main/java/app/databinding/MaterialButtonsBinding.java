/*
 * Binds two MaterialButtons, a constraint Group and a text view found under a given root. bind
 * works on an existing view and looks up the four children in a fixed order. It builds the binding
 * only when all four are present; otherwise it throws, naming the first missing ID.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import app.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonsBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final Group group;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView textView;

  /**
   * Arguments map by position: buttonTonal becomes firstButton, buttonTxt becomes secondButton,
   * butGroup becomes group and infoTxt becomes textView.
   */
  private MaterialButtonsBinding(@NonNull View rootView, @NonNull MaterialButton buttonTonal,
      @NonNull MaterialButton buttonTxt, @NonNull Group butGroup,
      @NonNull TextView infoTxt) {
    this.rootView = rootView;
    this.firstButton = buttonTonal;
    this.group = butGroup;
    this.secondButton = buttonTxt;
    this.textView = infoTxt;
  }

  /**
   * rootView is stored without a cast, so any View type is accepted as the root.
   */
  @NonNull
  public static MaterialButtonsBinding bind(@NonNull View rootView) {
    // Keeps the ID of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.first_button;
      MaterialButton buttonTonal = ViewBindings.findChildViewById(rootView, id);
      if (buttonTonal == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton buttonTxt = ViewBindings.findChildViewById(rootView, id);
      if (buttonTxt == null) {
        break missingId;
      }

      id = R.id.group;
      Group butGroup = ViewBindings.findChildViewById(rootView, id);
      if (butGroup == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      return new MaterialButtonsBinding(rootView, buttonTonal, buttonTxt, butGroup, infoTxt);
    }
    // For example, if group and text_view are both absent, the break happens at group, and only
    // that ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
