/*
 * Connects OrderConfirmationActivity's view fields and click handlers to the views under a root
 * view, and undoes that in unbind. ButterKnife.bind(activity) builds this class with the window's
 * decor view as the source. The constructor looks up each id, stores the view in the matching
 * package-visible field of the activity, and attaches click listeners that call the activity's
 * annotated methods. The four views that get listeners are also kept in fields here, so unbind can
 * detach them later. After unbind, the activity's view fields are all null and a second call is
 * refused.
 */
package com.zalsaro.fot.ui.activity.order;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.custom.FontedTextView;

public class OrderConfirmationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target means unbinding has already happened.
     */
    private OrderConfirmationActivity target;

    /**
     * Views holding click listeners, kept only so unbind can remove those listeners; home, pay
     * online and order history are not fields on the activity.
     */
    private View rbPaymentCardView;
    private View goHomeView;
    private View payOnlineView;
    private View orderHistoryView;

    public OrderConfirmationActivity_ViewBinding(final OrderConfirmationActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, and the string names the field in that message.
        target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", ScrollView.class);
        target.rgPayment = Utils.findRequiredViewAsType(source, R.id.rg_payment, "field 'rgPayment'", RadioGroup.class);
        target.clFooter = Utils.findRequiredViewAsType(source, R.id.cl_footer, "field 'clFooter'", ConstraintLayout.class);
        target.ivRestaurant = Utils.findRequiredViewAsType(source, R.id.iv_restaurant, "field 'ivRestaurant'", ImageView.class);
        target.tvVendorName = Utils.findRequiredViewAsType(source, R.id.tv_vendor_name, "field 'tvVendorName'", TextView.class);
        target.tvVendorDesc = Utils.findRequiredViewAsType(source, R.id.tv_vendor_description, "field 'tvVendorDesc'", TextView.class);
        target.tvPassenger = Utils.findRequiredViewAsType(source, R.id.tv_passenger, "field 'tvPassenger'", TextView.class);
        target.tvPassengerMob = Utils.findRequiredViewAsType(source, R.id.tv_passenger_mobile, "field 'tvPassengerMob'", TextView.class);
        target.tvStationAndTime = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStationAndTime'", TextView.class);
        target.tvTrainCoachSeat = Utils.findRequiredViewAsType(source, R.id.tv_coach_seat, "field 'tvTrainCoachSeat'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvPaymentMode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field 'tvPaymentMode'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvPaymentOptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_option_title, "field 'tvPaymentOptionTitle'", TextView.class);
        target.rlOrderHeader = Utils.findRequiredViewAsType(source, R.id.rl_order_header, "field 'rlOrderHeader'", RelativeLayout.class);
        target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
        target.tvOrderMessage = Utils.findRequiredViewAsType(source, R.id.tv_order_message, "field 'tvOrderMessage'", TextView.class);
        // The card button is both a field and a click source, so it is looked up once and then
        // cast rather than looked up twice.
        View rbPaymentCardSource = Utils.findRequiredView(source, R.id.rb_payment_card, "field 'rbPaymentCard' and method 'onRadioClick'");
        target.rbPaymentCard = Utils.castView(rbPaymentCardSource, R.id.rb_payment_card, "field 'rbPaymentCard'", RadioButton.class);
        rbPaymentCardView = rbPaymentCardSource;
        // DebouncingOnClickListener ignores further clicks until its reset is posted back on the
        // main thread, so a rapid double tap calls the handler once.
        rbPaymentCardView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam casts the clicked view to RadioButton for onRadioClick's parameter and
                // names both methods if the cast fails.
                target.onRadioClick(Utils.castParam(v, "doClick", 0, "onRadioClick", 0, RadioButton.class));
            }
        });
        target.tvActionsTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_confirmation_actions_title, "field 'tvActionsTitle'", FontedTextView.class);
        target.llNavOptions = Utils.findRequiredViewAsType(source, R.id.ll_nav_options, "field 'llNavOptions'", LinearLayout.class);
        target.tvBottomBarText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tvBottomBarText'", FontedTextView.class);
        // Bound only to a method, so this view is never stored on the activity.
        View goHome = Utils.findRequiredView(source, R.id.tv_home, "method 'goHome'");
        goHomeView = goHome;
        goHome.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goHome();
            }
        });
        View payOnline = Utils.findRequiredView(source, R.id.tv_pay_online, "method 'onPayOnline'");
        payOnlineView = payOnline;
        payOnline.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayOnline();
            }
        });
        View orderHistory = Utils.findRequiredView(source, R.id.tv_order_history, "method 'onOrderHistoryClick'");
        orderHistoryView = orderHistory;
        orderHistory.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOrderHistoryClick();
            }
        });
    }

    @Override
    public void unbind() {
        OrderConfirmationActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer references the activity.
        this.target = null;

        // Nulling the fields lets the views be collected even if the activity object lives on; any
        // later use of them from the activity throws NullPointerException.
        target.svParent = null;
        target.rgPayment = null;
        target.clFooter = null;
        target.ivRestaurant = null;
        target.tvVendorName = null;
        target.tvVendorDesc = null;
        target.tvPassenger = null;
        target.tvPassengerMob = null;
        target.tvStationAndTime = null;
        target.tvTrainCoachSeat = null;
        target.tvOrderId = null;
        target.tvPaymentMode = null;
        target.tvTotal = null;
        target.tvPaymentOptionTitle = null;
        target.rlOrderHeader = null;
        target.tvOrderTitle = null;
        target.tvOrderMessage = null;
        target.rbPaymentCard = null;
        target.tvActionsTitle = null;
        target.llNavOptions = null;
        target.tvBottomBarText = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // anonymous listener classes.
        rbPaymentCardView.setOnClickListener(null);
        rbPaymentCardView = null;
        goHomeView.setOnClickListener(null);
        goHomeView = null;
        payOnlineView.setOnClickListener(null);
        payOnlineView = null;
        orderHistoryView.setOnClickListener(null);
        orderHistoryView = null;
    }
}
