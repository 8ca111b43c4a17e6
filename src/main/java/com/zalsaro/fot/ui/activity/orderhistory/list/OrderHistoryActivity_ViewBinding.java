/*
 * Connects OrderHistoryActivity's view fields to views found by id in a source view. It also
 * attaches debounced click listeners that send the toolbar button to onToolbarActionPressed and
 * the back icon to onBackPressed. The two clicked views are kept in fields so unbind can clear the
 * activity's fields and then detach both listeners.
 */
package com.zalsaro.fot.ui.activity.orderhistory.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsaro.fot.R;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
    private OrderHistoryActivity target;

    private View toolbarActionView;
    private View backView;

    public OrderHistoryActivity_ViewBinding(final OrderHistoryActivity target, View source) {
        this.target = target;

        target.tvToolbar = Utils.a(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        // The toolbar button is looked up once as a plain View; that View is kept for listener
        // removal and also cast to Button for the activity's field.
        View toolbarActionButton = Utils.a(source, R.id.btn_toolbar_action, "field 'btnToolbarAction' and method 'onToolbarActionPressed'");
        target.btnToolbarAction = Utils.b(toolbarActionButton, R.id.btn_toolbar_action, "field 'btnToolbarAction'", Button.class);
        toolbarActionView = toolbarActionButton;
        toolbarActionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolbarActionPressed();
            }
        });
        // ivBack and backView point at the same view, so its listener can still be removed after
        // the activity field is cleared.
        backView = target.ivBack = Utils.a(source, R.id.iv_back, "field 'ivBack' and method 'onBackPressed'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
        target.rvOrders = Utils.a(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
        target.llEmpty = Utils.a(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.rlParent = Utils.a(source, R.id.rl_parent, "field 'rlParent'");

    }

    @Override
    public void unbind() {
        OrderHistoryActivity target = this.target;
        this.target = null;

        target.tvToolbar = null;
        target.btnToolbarAction = null;
        target.ivBack = null;
        target.rvOrders = null;
        target.llEmpty = null;
        target.rlParent = null;

        toolbarActionView.setOnClickListener(null);
        toolbarActionView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
