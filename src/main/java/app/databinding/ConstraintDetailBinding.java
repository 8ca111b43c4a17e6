/*
 * Holds typed references to the views of the constraint_detail layout. These include two barriers,
 * a nested ConstraintLayout, a Flow, text and image views, a Lottie animation view, and two
 * included rows wrapped in their own binding classes. inflate inflates the layout and hands it to
 * bind. bind checks twelve IDs in a fixed order and fails on the first one it cannot find, with a
 * NullPointerException naming it. rootView and constraintLayout both end up pointing at the same
 * root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class ConstraintDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Barrier endBarrier;

  /**
   * Set from the root view itself rather than from a lookup, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Flow tagFlow;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Built by IncludedRowBinding.bind on the view found under R.id.stats_include. An exception from
   * that bind propagates, and this bind returns nothing.
   */
  @NonNull
  public final IncludedRowBinding statsInclude;

  @NonNull
  public final IconRowBinding footerInclude;

  @NonNull
  public final TextView actionView;

  private ConstraintDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier startBarrier,
      @NonNull Barrier endBarrier, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull Flow tagFlow, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView captionView,
      @NonNull ShapeableImageView imageView, @NonNull LottieAnimationView animationView,
      @NonNull IncludedRowBinding statsInclude, @NonNull IconRowBinding footerInclude,
      @NonNull TextView actionView) {
    this.rootView = rootView;
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.constraintLayout = constraintLayout;
    this.contentLayout = contentLayout;
    this.tagFlow = tagFlow;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.imageView = imageView;
    this.animationView = animationView;
    this.statsInclude = statsInclude;
    this.footerInclude = footerInclude;
    this.actionView = actionView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout params. Attaching happens below via addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.constraint_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.start_barrier;
      Barrier startBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.end_barrier;
      Barrier endBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      // No lookup is needed here because the root doubles as the constraintLayout field. The cast
      // fails with ClassCastException if the root is not a ConstraintLayout, and it does so before
      // the remaining IDs are checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tag_flow;
      Flow tagFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.caption_view;
      TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The include's root view is looked up and null-checked here, so an absent include is
      // reported under R.id.stats_include. The views inside it are resolved by
      // IncludedRowBinding.bind.
      id = R.id.stats_include;
      View statsInclude = ViewBindings.findChildViewById(rootView, id);
      if (statsInclude == null) {
        break missingId;
      }
      IncludedRowBinding binding_statsInclude = IncludedRowBinding.bind(statsInclude);

      // Follows the same pattern as the stats row, using IconRowBinding on the view under
      // R.id.footer_include.
      id = R.id.footer_include;
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      IconRowBinding binding_footerInclude = IconRowBinding.bind(footerInclude);

      id = R.id.action_view;
      TextView actionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order. The root appears twice,
      // once as rootView and once as constraintLayout.
      return new ConstraintDetailBinding((ConstraintLayout) rootView, startBarrier, endBarrier,
          constraintLayout, contentLayout, tagFlow, titleView, subtitleView, captionView, imageView,
          animationView, binding_statsInclude, binding_footerInclude, actionView);
    }
    // Reached only through a break, when id holds the first absent ID. getResourceName turns that
    // ID into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
