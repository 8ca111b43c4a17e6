/*
 * Inflates the card_image layout, whose root is a MaterialCardView, or binds an existing one, and
 * collects its icon and four text views into final fields. inflate creates the tree and hands it
 * to bind. bind checks each required child in turn and throws naming the first missing id. The
 * card field and getRoot return the same root object, so either can be used to style the card.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class CardImageBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView extra;

  private CardImageBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView detail, @NonNull TextView extra) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
    this.extra = extra;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so parent only supplies layout parameters, then adds the
   * root itself when asked. parent must therefore be non-null whenever attachToParent is true, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException even if every child exists.
      MaterialCardView card = (MaterialCardView) rootView;

      // Lookup order decides which id the error names: image_first, then the title, subtitle,
      // detail and extra ids.
      id = R.id.image_first;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.card_image_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.card_image_subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.card_image_detail;
      TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.card_image_extra;
      TextView extra = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      return new CardImageBinding((MaterialCardView) rootView, card, icon, title, subtitle, detail,
          extra);
    }
    // When control leaves the labeled block, id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
