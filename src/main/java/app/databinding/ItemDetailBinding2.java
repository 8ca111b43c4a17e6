/*
 * Binds an existing item view, pulling out a constraint Group, an icon, a LinearLayout container
 * and two text views by ID. With no inflate method, callers pass in a view they already have. bind
 * checks the five IDs in order and throws on the first missing one, so a returned binding has
 * every field set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding2 {
  @NonNull
  private final View rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView primary;

  @NonNull
  public final TextView secondary;

  private ItemDetailBinding2(@NonNull View rootView, @NonNull Group group,
      @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull TextView primary,
      @NonNull TextView secondary) {
    this.rootView = rootView;
    this.group = group;
    this.icon = icon;
    this.container = container;
    this.primary = primary;
    this.secondary = secondary;
  }

  @NonNull
  public static ItemDetailBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_nav_expand;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.highlight;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_container;
      // This cast throws ClassCastException if layout_container is found but is not a
      // LinearLayout, which differs from the NullPointerException raised for an absent ID.
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.text_item_primary;
      TextView primary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.text_item_secondary;
      TextView secondary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      return new ItemDetailBinding2(rootView, group, icon, container, primary, secondary);
    }
    // If group_nav_expand is missing, for example, the block exits at once with id holding it, and
    // the other four IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
