/*
 * Holds typed references to the five child views of a row whose root is a ConstraintLayout, each
 * found by resource ID. Callers pass a view that is already inflated to bind. bind finds each
 * child in a fixed order and then either builds the binding or throws, naming the first ID it
 * could not find. The fields are final and are set once in the private constructor, so a binding
 * exists only when every view was found.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.R;
import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments are stored by position, not by name: the argument named title goes into
   * subtitleView, and the one named viewButton goes into titleView.
   */
  private ButtonRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryBtn,
      @NonNull Button secondaryBtn, @NonNull ImageView thumbnailView, @NonNull TextView title,
      @NonNull TextView viewButton) {
    this.rootView = rootView;
    this.primaryButton = primaryBtn;
    this.secondaryButton = secondaryBtn;
    this.iconView = thumbnailView;
    this.subtitleView = title;
    this.titleView = viewButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout, because the success path casts it. Any other root type
   * throws ClassCastException, but only after all five lookups have passed.
   */
  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    // Keeps the ID of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_row_primary_button;
      Button primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      id = R.id.button_row_secondary_button;
      Button secondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBtn == null) {
        break missingId;
      }

      id = R.id.button_row_icon_view;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.button_row_subtitle_view;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      return new ButtonRowBinding((ConstraintLayout) rootView, primaryBtn, secondaryBtn,
          thumbnailView, title, viewButton);
    }
    // This line is reached only by a break, so id still holds the ID of the lookup that returned
    // null. For example, a missing secondary button puts the full resource name of
    // button_row_secondary_button in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
