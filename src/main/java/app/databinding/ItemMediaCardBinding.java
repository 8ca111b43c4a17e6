/*
 * Binds a media card list item whose root is a MaterialCardView holding a thumbnail, a badge
 * image, a Lottie animation and four text views. inflate creates the tree from item_media_card and
 * passes it to bind. bind finds each child by ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Otherwise it stores every view in
 * final fields of the new instance it returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import app.R;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public final class ItemMediaCardBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LottieAnimationView animation;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rating;

  private ItemMediaCardBinding(@NonNull MaterialCardView rootView, @NonNull Group group,
      @NonNull ImageView thumbnail, @NonNull ImageView badge,
      @NonNull LottieAnimationView animation, @NonNull MaterialCardView contentCard,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView price,
      @NonNull TextView rating) {
    this.rootView = rootView;
    this.group = group;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.animation = animation;
    this.contentCard = contentCard;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.rating = rating;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps layout params from parent while
    // attaching only on request. A true attachToParent with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_media_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaCardBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.item_media_card_group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.item_media_card_thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The view under first_animation must be a LottieAnimationView; any other class makes this
      // cast throw ClassCastException.
      id = R.id.first_animation;
      LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup, so a root that is not a
      // MaterialCardView throws ClassCastException here.
      MaterialCardView contentCard = (MaterialCardView) rootView;

      // title is read from collapsing_list_title_text; the ID name does not match the field name.
      id = R.id.collapsing_list_title_text;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.item_media_card_subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      return new ItemMediaCardBinding((MaterialCardView) rootView, group, thumbnail, badge,
          animation, contentCard, title, subtitle, price, rating);
    }
    // For example, if price is absent, id holds R.id.price and the message ends with that ID's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
