/*
 * Binds a ConstraintLayout screen holding two buttons, three guidelines, an image, three Lottie
 * animation views and three text views. inflate builds the hierarchy from
 * R.layout.guideline_lottie and passes it to bind, which can also be used on a view that is
 * already inflated. bind looks up each child by ID in a fixed order. It either returns a binding
 * with every field set or throws an exception naming the first ID it could not resolve. getRoot
 * hands back the root that was given to bind.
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
import androidx.constraintlayout.widget.Guideline;
import app.R;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class GuidelineLottieBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView firstAnimation;

  @NonNull
  public final LottieAnimationView secondAnimation;

  @NonNull
  public final LottieAnimationView thirdAnimation;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  /**
   * Arguments map by position rather than by name: btnCancel becomes primaryButton and btnSave
   * becomes secondaryButton. The text views subText, summary and title become titleView,
   * subtitleView and detailView.
   */
  private GuidelineLottieBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull Guideline guidelineFirst, @NonNull Guideline guidelineMid,
      @NonNull Guideline guidelineSec, @NonNull ImageView imagePhone,
      @NonNull LottieAnimationView lottieMail, @NonNull LottieAnimationView lottiePhone,
      @NonNull LottieAnimationView lottieSMS, @NonNull TextView subText,
      @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.primaryButton = btnCancel;
    this.secondaryButton = btnSave;
    this.guidelineStart = guidelineFirst;
    this.guidelineMiddle = guidelineMid;
    this.guidelineEnd = guidelineSec;
    this.imageView = imagePhone;
    this.firstAnimation = lottieMail;
    this.secondAnimation = lottiePhone;
    this.thirdAnimation = lottieSMS;
    this.titleView = subText;
    this.subtitleView = summary;
    this.detailView = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind casts to
    // ConstraintLayout. Calling addView afterwards keeps that root when the caller asks to attach.
    View root = inflater.inflate(R.layout.guideline_lottie, parent, false);
    // A true flag with a null parent throws NullPointerException here, before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The success path casts rootView to ConstraintLayout, so another root type fails with
   * ClassCastException, but only after every lookup has passed.
   */
  @NonNull
  public static GuidelineLottieBinding bind(@NonNull View rootView) {
    // Keeps the ID of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.primary_button;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.guideline_lottie_secondary_button;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFirst == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMid = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMid == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineSec = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSec == null) {
        break missingId;
      }

      // The logo ID is also used by other layouts in this package. The lookup is scoped to
      // rootView, so only the view inside this hierarchy is found.
      id = R.id.logo;
      ImageView imagePhone = ViewBindings.findChildViewById(rootView, id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.guideline_lottie_first_animation;
      LottieAnimationView lottieMail = ViewBindings.findChildViewById(rootView, id);
      if (lottieMail == null) {
        break missingId;
      }

      id = R.id.guideline_lottie_second_animation;
      LottieAnimationView lottiePhone = ViewBindings.findChildViewById(rootView, id);
      if (lottiePhone == null) {
        break missingId;
      }

      id = R.id.third_animation;
      LottieAnimationView lottieSMS = ViewBindings.findChildViewById(rootView, id);
      if (lottieSMS == null) {
        break missingId;
      }

      id = R.id.detail_view;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.guideline_lottie_subtitle_view;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // tv6 is the last lookup, so its absence is reported only when every earlier view was found.
      id = R.id.tv6;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GuidelineLottieBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          guidelineFirst, guidelineMid, guidelineSec, imagePhone, lottieMail, lottiePhone,
          lottieSMS, subText, summary, title);
    }
    // This line is reached only through a break, with id left at the failing lookup. For example,
    // if third_animation is missing, the message ends with id/third_animation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
