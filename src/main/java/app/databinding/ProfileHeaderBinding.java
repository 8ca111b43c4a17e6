/*
 * Binds a header whose root is a material toolbar to its content layout, avatar and badge images,
 * an info row, two text views and two labels. bind searches the toolbar for eight ids in order and
 * stops with an error naming the first missing one. Otherwise it casts the root and builds the
 * object. The constructor also copies three of the views into alias fields, so nameText, emailText
 * and avatarImage can each be reached under a second name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileHeaderBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView nameText;

  /**
   * Both labels are typed as AppCompatTextView, so a plain TextView under their ids would fail the
   * cast in bind.
   */
  @NonNull
  public final AppCompatTextView primaryLabel;

  @NonNull
  public final AppCompatTextView secondaryLabel;

  // The names CartFragment (outlet header) uses for these views.
  public final TextView textOne;
  public final TextView textTwo;
  public final ImageView ivLogo;

  private ProfileHeaderBinding(@NonNull MaterialToolbar rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull LinearLayout infoLayout,
      @NonNull TextView emailText, @NonNull TextView nameText,
      @NonNull AppCompatTextView primaryLabel, @NonNull AppCompatTextView secondaryLabel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.emailText = emailText;
    this.nameText = nameText;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    // Aliases are set after the main fields and refer to the same objects: textOne is nameText,
    // textTwo is emailText and ivLogo is avatarImage.
    this.textOne = nameText;
    this.textTwo = emailText;
    this.ivLogo = avatarImage;
  }

  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.profile_header_content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The info_section id is read here as a LinearLayout, so in this layout the view under that
      // id must be a LinearLayout.
      id = R.id.info_section;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.primary_label;
      AppCompatTextView primaryLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      // The extra id is shared with ItemDetailBinding, where it is read as a TextView; here the
      // view must be an AppCompatTextView.
      id = R.id.extra;
      AppCompatTextView secondaryLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      // The root is cast to MaterialToolbar only once all eight lookups have succeeded.
      return new ProfileHeaderBinding((MaterialToolbar) rootView, contentLayout, avatarImage,
          badgeImage, infoLayout, emailText, nameText, primaryLabel, secondaryLabel);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
