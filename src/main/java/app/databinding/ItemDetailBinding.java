/*
 * Binds an item detail layout with a constraint root to twenty-two child views, one of them
 * wrapped in a nested LabelPairBinding. inflate creates the view from the item_detail layout and
 * passes it to bind, which looks up each id in order and fails on the first missing one. The
 * constructor then fills two sets of fields that point at the same views: descriptive names and a
 * second set of aliases. Writing through either name changes the same widget.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import app.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Flow bottomFlow;

  @NonNull
  public final Flow topFlow;

  @NonNull
  public final Group primaryGroup;

  @NonNull
  public final Group secondaryGroup;

  /**
   * Holds the view with id cover, not cover_image; coverImage below holds cover_image.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * Nested binding built from the view with id info_section; it is also exposed as layoutRating.
   */
  @NonNull
  public final LabelPairBinding infoSection;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView countText;

  /**
   * Holds the view with id label6, which the aliases also name tvOrderByTime.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  // Names VendorViewHolder uses for these views.
  public final ShapeableImageView ivLogo;
  public final Group gOffer;
  public final Group gOrderBy;
  public final TextView tvVendorName;
  public final TextView tvCuisines;
  public final TextView tvNote;
  public final TextView tvOutletCount;
  public final TextView tvMinAmountLabel;
  public final TextView tvMinAmount;
  public final TextView tvOrderByTime;
  public final View vOrderByDivider;
  public final LabelPairBinding layoutRating;
  public final TextView tvRatingCount;

  /**
   * Receives the views in the same order bind finds them. It does no checks, so it relies on bind
   * having rejected every null lookup.
   */
  private ItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Flow bottomFlow, @NonNull Flow topFlow,
      @NonNull Group primaryGroup, @NonNull Group secondaryGroup,
      @NonNull ShapeableImageView avatarImage, @NonNull ShapeableImageView coverImage,
      @NonNull ImageView iconImage, @NonNull LabelPairBinding infoSection,
      @NonNull TextView authorText, @NonNull TextView categoryText, @NonNull TextView countText,
      @NonNull TextView dateText, @NonNull TextView descriptionText, @NonNull TextView footerText,
      @NonNull TextView linkText, @NonNull TextView priceText, @NonNull TextView ratingText,
      @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.bottomFlow = bottomFlow;
    this.topFlow = topFlow;
    this.primaryGroup = primaryGroup;
    this.secondaryGroup = secondaryGroup;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.infoSection = infoSection;
    this.authorText = authorText;
    this.categoryText = categoryText;
    this.countText = countText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.linkText = linkText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.dividerView = dividerView;
    // From here on, each alias is set to an object stored just above: ivLogo is avatarImage,
    // gOffer is primaryGroup, tvMinAmountLabel is authorText, layoutRating is infoSection, and so
    // on. No alias has its own lookup. contentLayout, both flows, coverImage, iconImage,
    // categoryText, footerText, linkText and statusText have no alias.
    this.ivLogo = avatarImage;
    this.gOffer = primaryGroup;
    this.gOrderBy = secondaryGroup;
    this.tvVendorName = titleText;
    this.tvCuisines = subtitleText;
    this.tvNote = descriptionText;
    this.tvOutletCount = countText;
    this.tvMinAmountLabel = authorText;
    this.tvMinAmount = priceText;
    this.tvOrderByTime = dateText;
    this.vOrderByDivider = dividerView;
    this.layoutRating = infoSection;
    this.tvRatingCount = ratingText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand when attachToParent is true,
    // in which case parent must not be null. bind then runs on the new root either way.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failing step. With
    // twenty-two steps in order, a missing divider_view is found only after all the text views
    // were looked up.
    missingId: {
      // The root itself is not looked up; it is the view passed in. The content layout is a
      // separate child with an id prefixed by item_detail.
      id = R.id.item_detail_content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bottom_flow;
      Flow bottomFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (bottomFlow == null) {
        break missingId;
      }

      id = R.id.top_flow;
      Flow topFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      id = R.id.primary_group;
      Group primaryGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (primaryGroup == null) {
        break missingId;
      }

      id = R.id.secondary_group;
      Group secondaryGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (secondaryGroup == null) {
        break missingId;
      }

      id = R.id.cover;
      ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.item_detail_icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.info_section;
      View infoSectionView = ViewBindings.findChildViewById(rootView, id);
      if (infoSectionView == null) {
        break missingId;
      }
      // If LabelPairBinding.bind throws, the exception leaves this method directly and the lookups
      // from author_text on never run.
      LabelPairBinding infoSection = LabelPairBinding.bind(infoSectionView);

      id = R.id.author_text;
      TextView authorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // footerText comes from id date and has no alias.
      id = R.id.date;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.link_text;
      TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // The view with id extra becomes statusText; it has no alias.
      id = R.id.extra;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Ids text8 and text9 go to subtitleText and titleText, which are also exposed as tvCuisines
      // and tvVendorName.
      id = R.id.text8;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed. A root of another
      // type therefore throws ClassCastException here, not the missing-view error.
      return new ItemDetailBinding((ConstraintLayout) rootView, contentLayout, bottomFlow,
          topFlow, primaryGroup, secondaryGroup, avatarImage, coverImage, iconImage, infoSection,
          authorText, categoryText, countText, dateText, descriptionText, footerText, linkText,
          priceText, ratingText, statusText, subtitleText, titleText, dividerView);
    }
    // getResourceName gives the resource name of the failed id. For example, the name ends with
    // text9 if the titleText lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
