/*
 * Binds an already inflated card view tree to typed references. bind looks up two
 * ConstraintLayouts, four ImageViews, four TextViews and two plain Views by id under the given
 * root and hands them to the private constructor. Lookups run in a fixed order, and the first one
 * that returns null stops the sequence with a NullPointerException naming that id's resource name.
 * Instances come only from bind, so every public field is set and final once a binding is
 * returned. Nothing here inflates the layout, so the caller must supply a root view that already
 * exists.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class CardBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final View overlay1;

  @NonNull
  public final View overlay2;

  /**
   * Private so that a binding can only come from bind, which has already checked every argument
   * for null.
   */
  private CardBinding(@NonNull View rootView, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull View overlay1, @NonNull View overlay2) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.overlay1 = overlay1;
    this.overlay2 = overlay2;
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each break leaves it with id still holding the lookup that failed, and skips
    // the return so control falls through to the error path below. For example, if image2 and
    // text1 were both absent, the break after the image2 lookup fires first and the message names
    // image2.
    missingId: {
      id = R.id.topLayout;
      // The cast assumes the view with this id is a ConstraintLayout; a view of another type
      // throws ClassCastException here instead of the missing-view error.
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.overlay1;
      // The overlays have no cast, so a view of any View subclass with this id is accepted.
      View overlay1 = ViewBindings.findChildViewById(rootView, id);
      if (overlay1 == null) {
        break missingId;
      }

      id = R.id.overlay2;
      View overlay2 = ViewBindings.findChildViewById(rootView, id);
      if (overlay2 == null) {
        break missingId;
      }

      return new CardBinding(rootView, topLayout, bottomLayout, image1, image2, image3, image4,
          text1, text2, text3, text4, overlay1, overlay2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
