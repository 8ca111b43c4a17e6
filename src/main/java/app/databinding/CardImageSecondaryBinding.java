/*
 * Works like the card_image binding but for card_image_secondary: the root MaterialCardView plus
 * an icon and four text views, gathered by bind after inflate or from an existing tree. Only the
 * icon id differs. The title, subtitle, detail and extra ids are shared with card_image, so code
 * that fills those text views works against either layout. card and getRoot both hold the root
 * itself.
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

public final class CardImageSecondaryBinding {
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

  private CardImageSecondaryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView detail, @NonNull TextView extra) {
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
   * parent may be null only when attachToParent is false, because when it is true the root is
   * added to parent after inflation. Passing parent while deferring attachment lets the root take
   * layout parameters from it.
   */
  @NonNull
  public static CardImageSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_image_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageSecondaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast happens first, so a wrong root type fails with ClassCastException before the
      // missing-id path can run.
      MaterialCardView card = (MaterialCardView) rootView;

      // Children are checked icon first, and the first null lookup breaks out with id still set to
      // that child's id.
      id = R.id.card_image_secondary_icon;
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

      // The root is passed twice, once as rootView for getRoot and once as card.
      return new CardImageSecondaryBinding((MaterialCardView) rootView, card, icon, title,
          subtitle, detail, extra);
    }
    // Builds the message from the full resource name of the first missing child. For example, if
    // icon and title were found but subtitle was not, the message names the subtitle id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
