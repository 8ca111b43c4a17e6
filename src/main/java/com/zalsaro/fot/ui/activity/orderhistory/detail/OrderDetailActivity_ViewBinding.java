/*
 * Binds the order detail screen's views into fields of an OrderDetailActivity and routes clicks on
 * ten views to its handler methods, through Butter Knife's Unbinder contract. The constructor
 * looks up each view by id inside the given source view and stores it on the activity. For every
 * clickable view it also keeps the view in a private field here. unbind reverses both steps once:
 * it clears the activity's view fields, then detaches each stored click listener, and a second
 * call throws.
 */
package com.zalsaro.fot.ui.activity.orderhistory.detail;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.custom.FontedTextView;

/**
 * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
 * detected.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * This and the nine View fields below each hold a view that was given a click listener, kept
   * only so unbind can remove that listener again.
   */
  private View viewBack;

  private View viewOrderCancel;

  private View viewPaymentCard;

  private View viewOrderDetail;

  private View viewCallVendor;

  private View viewCallSupport;

  private View viewOrderReceivedNo;

  private View viewFoodDetail;

  private View viewOrderReceivedYes;

  private View viewPayOnline;

  /**
   * Every lookup goes through Butter Knife's required helpers, so a missing id or a view of the
   * wrong class throws here at construction, and the quoted description names the field or method
   * in the error message.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into the activity field, remembered in
    // the matching field of this class, then given its listener.
    View view;
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // A click on any debouncing listener blocks further debounced clicks until the main thread
    // runs the library's posted re-enable, so a fast double tap calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    // Ids and field names differ here and in later lines (tv_toolbar to tvToolbarTitle,
    // iv_restaurant to ivVendor, tv_total_gst to tvTax), so search by id when changing the layout.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbarTitle'", TextView.class);
    target.tvVendorName = Utils.findRequiredViewAsType(source, R.id.tv_vendor_name, "field 'tvVendorName'", TextView.class);
    target.tvVendorDesc = Utils.findRequiredViewAsType(source, R.id.tv_vendor_description, "field 'tvVendorDesc'", TextView.class);
    target.ivVendor = Utils.findRequiredViewAsType(source, R.id.iv_restaurant, "field 'ivVendor'", ImageView.class);
    target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger, "field 'tvPassengerName'", TextView.class);
    target.tvPassengerMob = Utils.findRequiredViewAsType(source, R.id.tv_passenger_mobile, "field 'tvPassengerMob'", TextView.class);
    target.tvStationAndTime = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStationAndTime'", TextView.class);
    target.tvTrainCoachSeat = Utils.findRequiredViewAsType(source, R.id.tv_coach_seat, "field 'tvTrainCoachSeat'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvOriginalTotal = Utils.findRequiredViewAsType(source, R.id.tv_original_total, "field 'tvOriginalTotal'", TextView.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_total_gst, "field 'tvTax'", TextView.class);
    target.tvDeliveryChargeLabel = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charge_label, "field 'tvDeliveryChargeLabel'", TextView.class);
    target.tvDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charge, "field 'tvDeliveryCharges'", TextView.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    target.llMisc = Utils.findRequiredViewAsType(source, R.id.ll_misc, "field 'llMisc'", LinearLayout.class);
    // The cancel control is typed as a TextView, not a Button, and its click calls
    // onOrderCancelClick.
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancelButton' and method 'onOrderCancelClick'");
    target.tvOrderCancelButton = Utils.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancelButton'", TextView.class);
    viewOrderCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderCancelClick();
      }
    });
    target.tvOrderActionMessage = Utils.findRequiredViewAsType(source, R.id.tv_order_action_message, "field 'tvOrderActionMessage'", TextView.class);
    target.clFeedBack = Utils.findRequiredViewAsType(source, R.id.cl_feedback_banner, "field 'clFeedBack'", ConstraintLayout.class);
    target.tvPaymentMode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field 'tvPaymentMode'", TextView.class);
    target.rgPayment = Utils.findRequiredViewAsType(source, R.id.rg_payment, "field 'rgPayment'", RadioGroup.class);
    target.llPayment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'llPayment'", LinearLayout.class);
    // These two are fetched as plain View with no type check, so any view class under these ids is
    // accepted.
    target.llOrderDetails = Utils.findRequiredView(source, R.id.ll_order_details, "field 'llOrderDetails'");
    target.llFoodDetails = Utils.findRequiredView(source, R.id.ll_food_details, "field 'llFoodDetails'");
    target.clFooter = Utils.findRequiredViewAsType(source, R.id.cl_footer, "field 'clFooter'", ConstraintLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOtp = Utils.findRequiredViewAsType(source, R.id.tv_otp, "field 'tvOtp'", TextView.class);
    // The two header rows toggle their sections on click; the arrow images ivFoodDetail and
    // ivOrderDetail below are bound without listeners.
    view = Utils.findRequiredView(source, R.id.rl_order_detail, "field 'rlOrderDetail' and method 'toggleOrderDetail'");
    target.rlOrderDetail = Utils.castView(view, R.id.rl_order_detail, "field 'rlOrderDetail'", RelativeLayout.class);
    viewOrderDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleOrderDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_food_detail, "field 'rlFoodDetail' and method 'toggleFoodDetail'");
    target.rlFoodDetail = Utils.castView(view, R.id.rl_food_detail, "field 'rlFoodDetail'", RelativeLayout.class);
    viewFoodDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleFoodDetail();
      }
    });
    target.ivFoodDetail = Utils.findRequiredViewAsType(source, R.id.iv_food_detail, "field 'ivFoodDetail'", ImageView.class);
    target.ivOrderDetail = Utils.findRequiredViewAsType(source, R.id.iv_order_detail, "field 'ivOrderDetail'", ImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    target.tvCallSupportMsg = Utils.findRequiredViewAsType(source, R.id.tv_trouble_contacting_vendor, "field 'tvCallSupportMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_call_vendor, "field 'btnCallVendor' and method 'onVendorCallClick'");
    target.btnCallVendor = Utils.castView(view, R.id.btn_call_vendor, "field 'btnCallVendor'", Button.class);
    viewCallVendor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVendorCallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_support, "field 'btnCallSupport' and method 'onSupportCallClick'");
    target.btnCallSupport = Utils.castView(view, R.id.btn_call_support, "field 'btnCallSupport'", Button.class);
    viewCallSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSupportCallClick();
      }
    });
    // The view under tv_bottom_text must be the app's FontedTextView; a plain TextView there fails
    // the cast.
    target.tvBottomBarText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tvBottomBarText'", FontedTextView.class);
    // From here on views are bound for clicks only: no activity field receives them, so the
    // activity can reach them only through its layout.
    view = Utils.findRequiredView(source, R.id.rb_payment_card, "method 'onRadioClick'");
    viewPaymentCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to RadioButton before passing it on, and throws if
        // rb_payment_card is some other class.
        target.onRadioClick(Utils.castParam(v, "doClick", 0, "onRadioClick", 0, RadioButton.class));
      }
    });
    // The two yes and no views call onOrderReceivedNoClick and onOrderReceivedYesClick
    // respectively.
    view = Utils.findRequiredView(source, R.id.tv_yes_no_no, "method 'onOrderReceivedNoClick'");
    viewOrderReceivedNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderReceivedNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes_no_yes, "method 'onOrderReceivedYesClick'");
    viewOrderReceivedYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderReceivedYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_online, "method 'onPayOnline'");
    viewPayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayOnline();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing the field lets the nulling below still reach the
    // activity, while any later call sees null and throws.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the activity holding its view tree after unbinding; a field added to
    // the constructor must also be cleared here.
    target.rlParent = null;
    target.llParent = null;
    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.tvVendorName = null;
    target.tvVendorDesc = null;
    target.ivVendor = null;
    target.tvPassengerName = null;
    target.tvPassengerMob = null;
    target.tvStationAndTime = null;
    target.tvTrainCoachSeat = null;
    target.tvTotal = null;
    target.tvOriginalTotal = null;
    target.tvSubtotal = null;
    target.tvTax = null;
    target.tvDeliveryChargeLabel = null;
    target.tvDeliveryCharges = null;
    target.rvCart = null;
    target.llMisc = null;
    target.tvOrderCancelButton = null;
    target.tvOrderActionMessage = null;
    target.clFeedBack = null;
    target.tvPaymentMode = null;
    target.rgPayment = null;
    target.llPayment = null;
    target.llOrderDetails = null;
    target.llFoodDetails = null;
    target.clFooter = null;
    target.tvOrderStatus = null;
    target.tvOtp = null;
    target.rlOrderDetail = null;
    target.rlFoodDetail = null;
    target.ivFoodDetail = null;
    target.ivOrderDetail = null;
    target.llHeader = null;
    target.llCall = null;
    target.tvCallSupportMsg = null;
    target.btnCallVendor = null;
    target.btnCallSupport = null;
    target.tvBottomBarText = null;

    // Each anonymous listener captured the activity, so the views would keep it reachable until
    // their listeners are removed; the stored fields are cleared afterwards.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOrderCancel.setOnClickListener(null);
    viewOrderCancel = null;
    viewPaymentCard.setOnClickListener(null);
    viewPaymentCard = null;
    viewOrderDetail.setOnClickListener(null);
    viewOrderDetail = null;
    viewFoodDetail.setOnClickListener(null);
    viewFoodDetail = null;
    viewCallVendor.setOnClickListener(null);
    viewCallVendor = null;
    viewCallSupport.setOnClickListener(null);
    viewCallSupport = null;
    viewOrderReceivedNo.setOnClickListener(null);
    viewOrderReceivedNo = null;
    viewOrderReceivedYes.setOnClickListener(null);
    viewOrderReceivedYes = null;
    viewPayOnline.setOnClickListener(null);
    viewPayOnline = null;
  }
}
