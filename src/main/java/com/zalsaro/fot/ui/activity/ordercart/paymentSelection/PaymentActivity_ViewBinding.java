/*
 * Connects PaymentActivity's annotated fields to views found under a source view, and routes
 * clicks on the place-order and back views to onSubmit and onBackPressed. unbind undoes all of it.
 * ButterKnife.bind(activity) locates and builds this class, so each field name and id here must
 * match the annotations in the activity.
 */
package com.zalsaro.fot.ui.activity.ordercart.paymentSelection;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.custom.FontedTextView;

public class PaymentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as released.
     */
    private PaymentActivity target;

    /**
     * The two clickable views are kept here so that unbind can remove their listeners after the
     * activity's own fields have been cleared.
     */
    private View placeOrderView;

    private View backView;

    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequired helpers throw an IllegalStateException if the id is absent or
        // of the wrong type. The quoted description is used in that exception's message.
        target.tvCartInfo = Utils.findRequiredViewAsType(source, R.id.tv_cart_info, "field 'tvCartInfo'", TextView.class);
        target.tvPaymentFooterMsg = Utils.findRequiredViewAsType(source, R.id.tv_payment_footer_msg, "field 'tvPaymentFooterMsg'", FontedTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_place_order, "field 'tvPlaceOrder' and method 'onSubmit'");
        target.tvPlaceOrder = Utils.castView(view, R.id.tv_place_order, "field 'tvPlaceOrder'", TextView.class);
        placeOrderView = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a quick double tap calls onSubmit only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
        target.rgPayment = Utils.findRequiredViewAsType(source, R.id.rg_payment, "field 'rgPayment'", RadioGroup.class);
        target.rbCod = Utils.findRequiredViewAsType(source, R.id.rb_cod, "field 'rbCod'", RadioButton.class);
        target.rbOnline = Utils.findRequiredViewAsType(source, R.id.rb_payment_card, "field 'rbOnline'", RadioButton.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackPressed'");
        target.ivBack = view;
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // Calling unbind a second time fails here instead of dereferencing null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCartInfo = null;
        target.tvPaymentFooterMsg = null;
        target.tvPlaceOrder = null;
        target.rgPayment = null;
        target.rbCod = null;
        target.rbOnline = null;
        target.tvMessage = null;
        target.tvToolbarTitle = null;
        target.ivBack = null;

        // Removing the listeners drops the views' references to the activity held through the
        // anonymous listener classes.
        placeOrderView.setOnClickListener(null);
        placeOrderView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
