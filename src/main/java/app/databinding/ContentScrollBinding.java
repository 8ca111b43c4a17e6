/*
 * Binds a layout whose root is a NestedScrollView to typed fields for its barriers, its flow
 * helper, two inner ConstraintLayouts, its text and image views, and two included sub-layouts.
 * inflate builds the view hierarchy from R.layout.content_scroll and hands it to bind, and bind
 * can also be called on a hierarchy inflated elsewhere. bind looks the children up in a fixed
 * order and wraps the two included roots in their own binding classes. It then either returns a
 * complete binding or throws, naming the first missing ID. getRoot returns the scroll view that
 * bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import app.R;
import androidx.viewbinding.ViewBindings;

public final class ContentScrollBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final Barrier firstBarrier;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final Flow flow;

  /**
   * This is the nested binding for the view with ID included_row, built by IncludedRowBinding.bind
   * while this class's bind runs.
   */
  @NonNull
  public final IncludedRowBinding includedRow;

  @NonNull
  public final IconRowBinding includedFooter;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Arguments go to fields by position, and several names differ: for example, letterBackground
   * becomes imageView and socialTitle becomes counterView.
   */
  private ContentScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierElement, @NonNull Barrier barrierTitle,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout topLayout,
      @NonNull Flow flowIcons, @NonNull TextView captionView, @NonNull TextView letterBody,
      @NonNull TextView letterTitle, @NonNull ImageView letterBackground,
      @NonNull ImageView socialMedium, @NonNull IncludedRowBinding include,
      @NonNull IconRowBinding includeFoot, @NonNull TextView socialTitle) {
    this.root = rootView;
    this.firstBarrier = barrierElement;
    this.secondBarrier = barrierTitle;
    this.captionView = captionView;
    this.flow = flowIcons;
    this.includedRow = include;
    this.includedFooter = includeFoot;
    this.imageView = letterBackground;
    this.subtitleView = letterBody;
    this.titleView = letterTitle;
    this.thumbnailView = socialMedium;
    this.counterView = socialTitle;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ContentScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root to cast. Attaching is done separately, below.
    View root = inflater.inflate(R.layout.content_scroll, parent, false);
    // If the flag is true, parent must be non-null, or addView throws NullPointerException before
    // any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView, because the success path casts it.
   */
  @NonNull
  public static ContentScrollBinding bind(@NonNull View rootView) {
    // Keeps the ID of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content_scroll_first_barrier;
      Barrier barrierElement = ViewBindings.findChildViewById(rootView, id);
      if (barrierElement == null) {
        break missingId;
      }

      id = R.id.second_barrier;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flowIcons = ViewBindings.findChildViewById(rootView, id);
      if (flowIcons == null) {
        break missingId;
      }

      id = R.id.content_scroll_caption_view;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.content_scroll_subtitle_view;
      TextView letterBody = ViewBindings.findChildViewById(rootView, id);
      if (letterBody == null) {
        break missingId;
      }

      id = R.id.content_scroll_title_view;
      TextView letterTitle = ViewBindings.findChildViewById(rootView, id);
      if (letterTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView letterBackground = ViewBindings.findChildViewById(rootView, id);
      if (letterBackground == null) {
        break missingId;
      }

      id = R.id.thumbnail_view;
      ImageView socialMedium = ViewBindings.findChildViewById(rootView, id);
      if (socialMedium == null) {
        break missingId;
      }

      id = R.id.included_row;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Only the presence of the included view is checked here. Its inner views are checked by
      // IncludedRowBinding.bind, and any exception that call throws leaves this method before the
      // later lookups run.
      IncludedRowBinding includedRowBinding = IncludedRowBinding.bind(include);

      id = R.id.included_footer;
      View includeFoot = ViewBindings.findChildViewById(rootView, id);
      if (includeFoot == null) {
        break missingId;
      }
      // The footer is handled the same way through IconRowBinding.bind. If that call fails,
      // counter_view is never looked up.
      IconRowBinding includedFooterBinding = IconRowBinding.bind(includeFoot);

      id = R.id.counter_view;
      TextView socialTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialTitle == null) {
        break missingId;
      }

      return new ContentScrollBinding((NestedScrollView) rootView, barrierElement, barrierTitle,
          bottomLayout, topLayout, flowIcons, captionView, letterBody, letterTitle,
          letterBackground, socialMedium, includedRowBinding, includedFooterBinding, socialTitle);
    }
    // id still holds the ID whose lookup returned null, so the message names the first missing
    // view in lookup order. For example, if both top_layout and flow are absent, top_layout is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
