/*
 * Connects CartActivity's view fields and handler methods to the views inside a given root view,
 * and detaches them again on unbind. The constructor looks up each id and assigns the matching
 * field. It attaches click listeners that forward to onBackPressed, onApplyClick, onRemoveClick
 * and onPlaceOrder, plus a focus listener and text watcher on the coupon field. Each view that
 * gets a listener is kept in a field so that unbind can remove that exact listener. unbind nulls
 * every view field on the activity and can run only once.
 */
package com.zalsaro.fot.ui.activity.ordercart;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.custom.FontedTextView;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings were already cleared.
   */
  private CartActivity target;

  private View viewIvBack;

  private View viewEtCouponCode;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher viewEtCouponCodeTextWatcher;

  private View viewBtnCouponApply;

  private View viewBtnCouponRemove;

  private View viewTvPlaceOrder;

  /**
   * Each findRequired lookup fails with the given description when the id is missing from source,
   * and each typed lookup also fails when the view is of a different class. The description names
   * the field or method that needed the view.
   */
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    target.tvPassenger = Utils.findRequiredViewAsType(source, R.id.tv_passenger, "field 'tvPassenger'", TextView.class);
    target.tvPassengerMobile = Utils.findRequiredViewAsType(source, R.id.tv_passenger_mobile, "field 'tvPassengerMobile'", TextView.class);
    target.tvStationAndTime = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStationAndTime'", TextView.class);
    target.tvTrainCoachSeat = Utils.findRequiredViewAsType(source, R.id.tv_coach_seat, "field 'tvTrainCoachSeat'", TextView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubTotal'", TextView.class);
    target.tvDeliveryChargeLabel = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charge_label, "field 'tvDeliveryChargeLabel'", TextView.class);
    target.tvDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charge, "field 'tvDeliveryCharge'", TextView.class);
    target.tvGstTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_gst, "field 'tvGstTotal'", TextView.class);
    target.tvDiscountLabel = Utils.findRequiredViewAsType(source, R.id.tv_discount_label, "field 'tvDiscountLabel'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    target.tvOriginalTotal = Utils.findRequiredViewAsType(source, R.id.tv_original_total, "field 'tvOriginalTotal'", TextView.class);
    target.tvCartTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvCartTotal'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbarTitle'", TextView.class);
    // The back arrow is kept as a plain View, and its clicks go through the activity's
    // onBackPressed, so they also clear the coupon.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackPressed'");
    target.ivBack = view;
    viewIvBack = view;
    // ButterKnife's debouncing listener suppresses rapid repeated taps, so a double tap does not
    // trigger onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.ivVendorImage = Utils.findRequiredViewAsType(source, R.id.iv_restaurant, "field 'ivVendorImage'", ImageView.class);
    target.tvVendorName = Utils.findRequiredViewAsType(source, R.id.tv_vendor_name, "field 'tvVendorName'", TextView.class);
    target.tvVendorDescription = Utils.findRequiredViewAsType(source, R.id.tv_vendor_description, "field 'tvVendorDescription'", TextView.class);
    target.tvVendorCost = Utils.findRequiredViewAsType(source, R.id.tv_vendor_cost, "field 'tvVendorCost'", TextView.class);
    target.tvVendorRating = Utils.findRequiredViewAsType(source, R.id.tv_vendor_rating, "field 'tvVendorRating'", TextView.class);
    target.tvCouponMsg = Utils.findRequiredViewAsType(source, R.id.tv_coupon_status_msg, "field 'tvCouponMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_coupon_code, "field 'etCouponCode', method 'onCouponFocus', and method 'hideCouponMsg'");
    // The same view found above is cast to EditText for the field, while the uncast reference is
    // kept for removing the listeners later.
    target.etCouponCode = Utils.castView(view, R.id.et_coupon_code, "field 'etCouponCode'", EditText.class);
    viewEtCouponCode = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCouponFocus(p1);
      }
    });
    // Only onTextChanged forwards to the activity, so hideCouponMsg runs on every edit, including
    // text set in code; the before and after callbacks do nothing.
    viewEtCouponCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.hideCouponMsg();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtCouponCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_coupon_apply, "field 'btnCouponApply' and method 'onApplyClick'");
    target.btnCouponApply = Utils.castView(view, R.id.btn_coupon_apply, "field 'btnCouponApply'", Button.class);
    viewBtnCouponApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_coupon_remove, "field 'btnCouponRemove' and method 'onRemoveClick'");
    target.btnCouponRemove = Utils.castView(view, R.id.btn_coupon_remove, "field 'btnCouponRemove'", Button.class);
    viewBtnCouponRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick();
      }
    });
    target.vCouponSeparator = Utils.findRequiredView(source, R.id.v_coupon_separator, "field 'vCouponSeparator'");
    target.llOrderBy = Utils.findRequiredViewAsType(source, R.id.ll_order_by, "field 'llOrderBy'", LinearLayout.class);
    target.tvOrderByTime = Utils.findRequiredViewAsType(source, R.id.tv_order_by_time, "field 'tvOrderByTime'", FontedTextView.class);
    target.tvBottomBarText = Utils.findRequiredViewAsType(source, R.id.tv_cart_info, "field 'tvBottomBarText'", FontedTextView.class);
    // The place-order view is only looked up to attach the listener; it is not assigned to any
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_place_order, "method 'onPlaceOrder'");
    viewTvPlaceOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceOrder();
      }
    });
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clParent = null;
    target.llFooter = null;
    target.rvCart = null;
    target.tvPassenger = null;
    target.tvPassengerMobile = null;
    target.tvStationAndTime = null;
    target.tvTrainCoachSeat = null;
    target.tvSubTotal = null;
    target.tvDeliveryChargeLabel = null;
    target.tvDeliveryCharge = null;
    target.tvGstTotal = null;
    target.tvDiscountLabel = null;
    target.tvDiscountAmount = null;
    target.tvOriginalTotal = null;
    target.tvCartTotal = null;
    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.ivVendorImage = null;
    target.tvVendorName = null;
    target.tvVendorDescription = null;
    target.tvVendorCost = null;
    target.tvVendorRating = null;
    target.tvCouponMsg = null;
    target.etCouponCode = null;
    target.btnCouponApply = null;
    target.btnCouponRemove = null;
    target.vCouponSeparator = null;
    target.llOrderBy = null;
    target.tvOrderByTime = null;
    target.tvBottomBarText = null;

    // Listeners are removed so that the views stop calling into the activity after unbinding; the
    // saved references are then dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewEtCouponCode.setOnFocusChangeListener(null);
    ((TextView) viewEtCouponCode).removeTextChangedListener(viewEtCouponCodeTextWatcher);
    viewEtCouponCodeTextWatcher = null;
    viewEtCouponCode = null;
    viewBtnCouponApply.setOnClickListener(null);
    viewBtnCouponApply = null;
    viewBtnCouponRemove.setOnClickListener(null);
    viewBtnCouponRemove = null;
    viewTvPlaceOrder.setOnClickListener(null);
    viewTvPlaceOrder = null;
  }
}
