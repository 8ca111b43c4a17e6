/*
 * Binds a ConstraintLayout card with an action button, two images, two Lottie animation views and
 * four text views. inflate builds it from R.layout.lottie_card and calls bind, which also works on
 * a hierarchy inflated elsewhere. bind resolves each child by ID in a fixed order and returns a
 * full binding, or throws, naming the first ID it could not find. getRoot returns the root that
 * bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.R;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LottieAnimationView firstAnimation;

  @NonNull
  public final LottieAnimationView secondAnimation;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  /**
   * Arguments map by position: coverImage becomes firstImage, headImage becomes secondImage,
   * subTitle becomes detailView, summary becomes subtitleView and typeStan becomes valueView.
   */
  private LottieCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonItem,
      @NonNull ImageView coverImage, @NonNull ImageView headImage,
      @NonNull LottieAnimationView lottieFrontside, @NonNull LottieAnimationView lottieRearside,
      @NonNull TextView subTitle, @NonNull TextView summary, @NonNull TextView title,
      @NonNull TextView typeStan) {
    this.rootView = rootView;
    this.actionButton = buttonItem;
    this.firstImage = coverImage;
    this.secondImage = headImage;
    this.firstAnimation = lottieFrontside;
    this.secondAnimation = lottieRearside;
    this.detailView = subTitle;
    this.subtitleView = summary;
    this.titleView = title;
    this.valueView = typeStan;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card's own root, which bind needs to cast. The
    // caller's request to attach is handled separately, below.
    View root = inflater.inflate(R.layout.lottie_card, parent, false);
    // With a true flag, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the cast on the success path. Each child must also
   * match the type it is assigned to, because the result of findChildViewById is cast to that type
   * on assignment.
   */
  @NonNull
  public static LottieCardBinding bind(@NonNull View rootView) {
    // Keeps the ID of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lottie_card_action_button;
      Button buttonItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonItem == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.first_animation;
      LottieAnimationView lottieFrontside = ViewBindings.findChildViewById(rootView, id);
      if (lottieFrontside == null) {
        break missingId;
      }

      id = R.id.second_animation;
      LottieAnimationView lottieRearside = ViewBindings.findChildViewById(rootView, id);
      if (lottieRearside == null) {
        break missingId;
      }

      // detail_view is checked before the card's own subtitle and title views, so it is reported
      // first when several of them are absent.
      id = R.id.detail_view;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.lottie_card_subtitle_view;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.lottie_card_title_view;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView typeStan = ViewBindings.findChildViewById(rootView, id);
      if (typeStan == null) {
        break missingId;
      }

      return new LottieCardBinding((ConstraintLayout) rootView, buttonItem, coverImage, headImage,
          lottieFrontside, lottieRearside, subTitle, summary, title, typeStan);
    }
    // On this path, id holds the lookup that returned null. For example, with first_animation
    // present and second_animation absent, the message names second_animation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
