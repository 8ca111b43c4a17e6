/*
 * Wraps an already-inflated header view, locating a constraint Group, an image, a divider and
 * three text views by ID and exposing them as final fields. There is no inflate method here, so
 * the caller supplies the root. bind checks the six IDs in declaration order and throws on the
 * first one not found, so a returned binding never holds a null view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class DetailHeaderBinding2 {
  @NonNull
  private final View rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  private DetailHeaderBinding2(@NonNull View rootView, @NonNull Group group,
      @NonNull ImageView image, @NonNull View divider, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView caption) {
    this.rootView = rootView;
    this.group = group;
    this.image = image;
    this.divider = divider;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  @NonNull
  public static DetailHeaderBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_toolbar_indicator;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.image_small;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.header_divider;
      // The divider is taken as a bare View, so no cast can fail here whatever widget the layout
      // puts at header_divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.text_header_tertiary;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_expand;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new DetailHeaderBinding2(rootView, group, image, divider, title, subtitle, caption);
    }
    // If group, image and divider are found but text_title is missing, the break leaves id at
    // R.id.text_title, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
