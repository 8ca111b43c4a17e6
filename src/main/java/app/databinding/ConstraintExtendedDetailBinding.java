/*
 * Holds typed references to the views of the constraint_extended_detail layout. These are four
 * barriers, two ConstraintLayouts, a Flow, several TextViews, an image, a Lottie animation view,
 * and two included rows with their own bindings. bind checks sixteen IDs in a fixed order and
 * throws a NullPointerException naming the first one absent. inflate just inflates the layout and
 * calls bind. Several fields are filled from IDs whose names differ from the field names; each
 * such case is noted where the view is looked up.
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

public final class ConstraintExtendedDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier firstBarrier;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final Barrier thirdBarrier;

  @NonNull
  public final Barrier fourthBarrier;

  /**
   * Receives the root view itself from bind, so it is the same object as rootView. The view under
   * R.id.content_layout goes to detailLayout instead.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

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

  @NonNull
  public final IncludedRowBinding statsInclude;

  @NonNull
  public final IconRowBinding footerInclude;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView secondaryView;

  @NonNull
  public final TextView tertiaryView;

  private ConstraintExtendedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier firstBarrier, @NonNull Barrier secondBarrier, @NonNull Barrier thirdBarrier,
      @NonNull Barrier fourthBarrier, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout detailLayout, @NonNull Flow tagFlow, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView captionView,
      @NonNull ShapeableImageView imageView, @NonNull LottieAnimationView animationView,
      @NonNull IncludedRowBinding statsInclude, @NonNull IconRowBinding footerInclude,
      @NonNull TextView actionView, @NonNull TextView secondaryView,
      @NonNull TextView tertiaryView) {
    this.rootView = rootView;
    this.firstBarrier = firstBarrier;
    this.secondBarrier = secondBarrier;
    this.thirdBarrier = thirdBarrier;
    this.fourthBarrier = fourthBarrier;
    this.contentLayout = contentLayout;
    this.detailLayout = detailLayout;
    this.tagFlow = tagFlow;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.imageView = imageView;
    this.animationView = animationView;
    this.statsInclude = statsInclude;
    this.footerInclude = footerInclude;
    this.actionView = actionView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintExtendedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    // Otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.constraint_extended_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintExtendedDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_barrier;
      Barrier firstBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      // secondBarrier comes from R.id.start_barrier, and fourthBarrier below comes from
      // R.id.end_barrier.
      id = R.id.start_barrier;
      Barrier secondBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = R.id.third_barrier;
      Barrier thirdBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (thirdBarrier == null) {
        break missingId;
      }

      id = R.id.end_barrier;
      Barrier fourthBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (fourthBarrier == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before content_layout and the later IDs are checked.
      // This value becomes contentLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.content_layout;
      ConstraintLayout detailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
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

      // The include roots are null-checked here, so their absence is reported under these IDs. The
      // views inside them are resolved by the nested binding classes.
      id = R.id.stats_include;
      View statsInclude = ViewBindings.findChildViewById(rootView, id);
      if (statsInclude == null) {
        break missingId;
      }
      IncludedRowBinding binding_statsInclude = IncludedRowBinding.bind(statsInclude);

      id = R.id.footer_include;
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      IconRowBinding binding_footerInclude = IconRowBinding.bind(footerInclude);

      // actionView is filled from R.id.status_view, and secondaryView below is filled from
      // R.id.action_view, so these field names and IDs are shifted by one.
      id = R.id.status_view;
      TextView actionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.action_view;
      TextView secondaryView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      id = R.id.tertiary_view;
      TextView tertiaryView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so constraintLayout lands in
      // contentLayout and detailLayout gets the content_layout view.
      return new ConstraintExtendedDetailBinding((ConstraintLayout) rootView, firstBarrier,
          secondBarrier, thirdBarrier, fourthBarrier, constraintLayout, detailLayout, tagFlow,
          titleView, subtitleView, captionView, imageView, animationView, binding_statsInclude,
          binding_footerInclude, actionView, secondaryView, tertiaryView);
    }
    // id holds the first absent ID, because the labeled block stops at the first null. For
    // example, it is R.id.third_barrier when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
