/*
 * Holds typed references to the views of the constraint_card layout: a Barrier, a
 * ShapeableImageView, five TextViews and a plain divider View, all required. inflate builds the
 * layout and delegates to bind. bind resolves each view by ID in a fixed order and either returns
 * an instance with every field set or throws a NullPointerException naming the first ID it could
 * not find. getRoot returns the ConstraintLayout the lookups ran against.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class ConstraintCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView badgeView;

  /**
   * Typed as View, so bind does no cast for it and accepts any widget carrying R.id.divider.
   */
  @NonNull
  public final View dividerView;

  private ConstraintCardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ShapeableImageView imageView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView captionView, @NonNull TextView footerView,
      @NonNull TextView badgeView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.footerView = footerView;
    this.badgeView = badgeView;
    this.dividerView = dividerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling LayoutInflater not to attach lets the parent supply layout
    // params for the root's layout attributes. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.constraint_card, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id at the first absent
    // view. For example, if card_image is missing, id is R.id.card_image and the later lookups
    // never run.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.card_image;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.card_caption;
      TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.badge_view;
      TextView badgeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all eight children were found.
      return new ConstraintCardBinding((ConstraintLayout) rootView, barrier, imageView, titleView,
          subtitleView, captionView, footerView, badgeView, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
