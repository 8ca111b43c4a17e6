/*
 * Binds a content layout rooted in a ConstraintLayout, with nested layouts, flows, groups, images,
 * a RecyclerView, nine text views and dividers. inflate creates the tree from main_content and
 * passes it to bind. bind resolves each child by ID in a fixed order and stops with a
 * NullPointerException naming the first ID not found. Otherwise it builds the instance through the
 * private constructor, which stores each view under a generic name and then points a set of
 * aliased fields at the same objects, so either name works.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import app.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class MainContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final Group groupTop;

  /**
   * Not a child: bind fills this field with the root ConstraintLayout, so layoutBottom and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final Flow flowTop;

  @NonNull
  public final Flow flowBottom;

  /**
   * The group_a view, also reachable as gMinAmountRestaurantCount.
   */
  @NonNull
  public final Group groupA;

  @NonNull
  public final Group groupB;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView logo;

  /**
   * Found under the ID cover and cast to ConstraintLayout, so in this layout cover must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutLogo;

  @NonNull
  public final ShapeableImageView imageA;

  @NonNull
  public final ShapeableImageView imageB;

  /**
   * Holds a nested binding created by LabelPairBinding.bind from the info_section child, not the
   * child view itself.
   */
  @NonNull
  public final LabelPairBinding inner;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  // Names VendorViewHolder2 uses for these views.
  public final ShapeableImageView ivLogoImage;
  public final ImageView ivLogoImage2;
  /**
   * clOffer points at the Group found under group_top.
   */
  public final Group clOffer;
  public final Group gMinAmountRestaurantCount;
  public final Group gRestaurants;
  public final TextView tvRestaurant;
  public final TextView tvTitle;
  public final TextView tvAggregator;
  public final TextView tvCuisine;
  public final TextView tvMinAmount2;
  public final TextView tvMinAmount;
  public final TextView tvRatingCount;

  private MainContentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout layoutTop, @NonNull ConstraintLayout layoutMiddle,
      @NonNull Group groupTop, @NonNull ConstraintLayout layoutBottom, @NonNull Flow flowTop,
      @NonNull Flow flowBottom, @NonNull Group groupA, @NonNull Group groupB,
      @NonNull Guideline guideline, @NonNull ImageView logo, @NonNull ConstraintLayout layoutLogo,
      @NonNull ShapeableImageView imageA, @NonNull ShapeableImageView imageB,
      @NonNull LabelPairBinding inner, @NonNull RecyclerView recycler, @NonNull View dividerTop,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull TextView text8, @NonNull TextView text9,
      @NonNull View dividerMiddle, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.groupTop = groupTop;
    this.layoutBottom = layoutBottom;
    this.flowTop = flowTop;
    this.flowBottom = flowBottom;
    this.groupA = groupA;
    this.groupB = groupB;
    this.guideline = guideline;
    this.logo = logo;
    this.layoutLogo = layoutLogo;
    this.imageA = imageA;
    this.imageB = imageB;
    this.inner = inner;
    this.recycler = recycler;
    this.dividerTop = dividerTop;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    // Each alias copies a reference to a view already stored above. For example, tvTitle is the
    // same TextView as text2, which is found under count_text.
    this.ivLogoImage = imageA;
    this.ivLogoImage2 = logo;
    this.clOffer = groupTop;
    this.gMinAmountRestaurantCount = groupA;
    this.gRestaurants = groupB;
    this.tvRestaurant = text1;
    this.tvTitle = text2;
    this.tvAggregator = text3;
    this.tvCuisine = text4;
    // The two amount aliases cross over: tvMinAmount2 takes text5 (ID date) and tvMinAmount takes
    // text6 (ID price_text).
    this.tvMinAmount2 = text5;
    this.tvMinAmount = text6;
    // text8 and text9 have no alias and are reached through their generic fields alone.
    this.tvRatingCount = text7;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView on request keeps layout params derived from
    // parent. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    // Set before every lookup so the throw below can name whichever ID broke out of the block.
    int id;
    missingId: {
      id = R.id.main_content_barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      ConstraintLayout layoutMiddle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.group_top;
      Group groupTop = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      // The root is cast here instead of being found by ID, so a root that is not a
      // ConstraintLayout throws ClassCastException before flow_top is checked.
      ConstraintLayout layoutBottom = (ConstraintLayout) rootView;

      id = R.id.flow_top;
      Flow flowTop = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flowTop == null) {
        break missingId;
      }

      id = R.id.flow_bottom;
      Flow flowBottom = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flowBottom == null) {
        break missingId;
      }

      id = R.id.group_a;
      Group groupA = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupA == null) {
        break missingId;
      }

      id = R.id.group_b;
      Group groupB = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupB == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // logo is a plain ImageView from image_first, separate from the ShapeableImageView fields
      // imageA and imageB.
      id = R.id.image_first;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.cover;
      ConstraintLayout layoutLogo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.image_a;
      ShapeableImageView imageA = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ShapeableImageView imageB = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.info_section;
      View inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }
      // A failure inside LabelPairBinding.bind propagates out of this method before recycler and
      // the later IDs are looked up.
      LabelPairBinding binding_inner = LabelPairBinding.bind(inner);

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.main_content_divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // The text fields follow their position, not their IDs: text1 through text7 come from
      // author_text, count_text, label6, description_text, date, price_text and extra.
      id = R.id.author_text;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      // text7 is read from the ID extra and must be a TextView, or this cast throws
      // ClassCastException.
      id = R.id.extra;
      TextView text7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView text9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.main_content_divider_middle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.main_content_divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // layoutBottom fills both the root parameter and the layoutBottom parameter, so the binding
      // holds the root twice under two names.
      return new MainContentBinding(layoutBottom, barrier, layoutTop, layoutMiddle, groupTop,
          layoutBottom, flowTop, flowBottom, groupA, groupB, guideline, logo, layoutLogo, imageA,
          imageB, binding_inner, recycler, dividerTop, text1, text2, text3, text4, text5, text6,
          text7, text8, text9, dividerMiddle, dividerBottom);
    }
    // For example, if every view up to text8 exists but text9 is absent, id is R.id.text9 and the
    // message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
