/*
 * Inflates or binds a card layout whose root is a MaterialCardView holding one required icon. bind
 * looks up only the icon by ID; the card field is the root itself, so card and getRoot() return
 * the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class IconCardBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView card;

  private IconCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
      @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.icon = icon;
    this.card = card;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IconCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_app;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup is needed for the card because it is the root. The cast throws
      // ClassCastException if the layout root is another type, before the constructor runs.
      MaterialCardView card = (MaterialCardView) rootView;

      return new IconCardBinding((MaterialCardView) rootView, icon, card);
    }
    // icon_app is the only ID searched, so it is the only name this message can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
