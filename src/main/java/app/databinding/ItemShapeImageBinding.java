/*
 * Binds a LinearLayout root holding a ShapeableImageView and three text views, found by the cover,
 * title, category_text and detail ids. bind checks them in that order and throws with the first
 * missing name. The constructor also stores the image under a second name, ivLogo, which is the
 * same object as image.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class ItemShapeImageBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as ivLogo, so shape or image changes made through either name affect one
   * view.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView detail;

  // The names PaymentActivity uses for these views.
  public final ShapeableImageView ivLogo;

  private ItemShapeImageBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView image,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView detail) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
    this.ivLogo = image;
  }

  /**
   * The root must be a LinearLayout. That cast happens only at the return, after all four lookups
   * succeed, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static ItemShapeImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cover;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      return new ItemShapeImageBinding((LinearLayout) rootView, image, title, subtitle, detail);
    }
    // The message uses the full resource name of the id last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
