/*
 * Binds the children of R.layout.item_row. inflate optionally attaches the new tree to a parent
 * and then calls bind, which looks up each required child by ID and throws NullPointerException
 * naming the first one absent. Otherwise bind passes the views to the private constructor, which
 * stores them under primary fields and again under alias names, each alias pointing at the same
 * view object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding {
  /**
   * Root passed to bind, cast to ConstraintLayout after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;
  public final ImageView logo;
  public final LinearLayout board;
  public final View div1;
  public final TextView tv1;
  public final TextView tv2;
  public final TextView tv3;
  public final TextView tv4;
  public final TextView tv5;
  public final TextView tv6;

  // The names PromotionDetailsSheet uses for these views.
  public final TextView tvCouponCode;
  public final TextView tvDiscount;
  public final TextView tvDetails;
  public final TextView tvPrepaid;
  public final TextView tvTerms;
  public final ImageView iconView;
  public final LinearLayout contentLayout;
  public final View separator;

  private ItemRowBinding(ConstraintLayout rootView, ImageView logo, LinearLayout board, View div1,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6) {
    this.rootView = rootView;
    this.logo = logo;
    this.board = board;
    this.div1 = div1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    // tvCouponCode through tvTerms alias tv1 through tv5 in order; tv6 gets no alias.
    this.tvCouponCode = tv1;
    this.tvDiscount = tv2;
    this.tvDetails = tv3;
    this.tvPrepaid = tv4;
    this.tvTerms = tv5;
    this.iconView = logo;
    this.contentLayout = board;
    this.separator = div1;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean z) {
    View view = layoutInflater.inflate(R.layout.item_row, viewGroup, false);
    // Attaching with z true needs a non-null viewGroup. It happens before bind, so a failing bind
    // leaves the view attached.
    if (z) {
      viewGroup.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemRowBinding bind(@NonNull View view) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(view, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.board;
      LinearLayout board = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (board == null) {
        break missingId;
      }

      id = R.id.divider_first;
      View div1 = ViewBindings.findChildViewById(view, id);
      if (div1 == null) {
        break missingId;
      }

      // R.id.tv19 fills tv1, so tvCouponCode is the view with ID tv19.
      id = R.id.tv19;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.badge1;
      TextView tv3 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv3 == null) {
        break missingId;
      }

      // detail_view is stored as tv4 and exposed as tvPrepaid; badge1 above becomes tv3 and
      // tvDetails.
      id = R.id.detail_view;
      TextView tv4 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv6 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemRowBinding((ConstraintLayout) view, logo, board, div1, tv1, tv2, tv3, tv4, tv5,
          tv6);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
