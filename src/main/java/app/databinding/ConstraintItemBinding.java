/*
 * Holds typed references to the icon and five TextViews of the constraint_item layout. bind
 * resolves them by ID in order and throws a NullPointerException naming the first missing one. The
 * constructor also publishes three of the TextViews under a second set of names, so each of those
 * pairs of fields refers to the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ConstraintItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView extraView;

  // The names OrderItemViewHolder uses for these views.
  public final TextView tvCustomisation;
  public final TextView tvDescription;
  public final TextView tvOriginalPrice;

  private ConstraintItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView valueView,
      @NonNull TextView labelView, @NonNull TextView extraView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.labelView = labelView;
    this.extraView = extraView;
    // tvCustomisation is subtitleView (R.id.item_subtitle), tvDescription is extraView
    // (R.id.extra_view) and tvOriginalPrice is valueView (R.id.value_view). Setting text through
    // either name changes the same view.
    this.tvCustomisation = subtitleView;
    this.tvDescription = extraView;
    this.tvOriginalPrice = valueView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only and the root is attached by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.constraint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID currently being looked up, and a null result breaks to the throw below with
    // that ID. For example, it is R.id.label_view if only the label is absent.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.extra_view;
      TextView extraView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      // The root cast runs after all six lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      return new ConstraintItemBinding((ConstraintLayout) rootView, iconView, titleView,
          subtitleView, valueView, labelView, extraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
