/*
 * ButterKnife binder for UserLoginActivity. The constructor fills the activity's view fields from
 * source and wires the back icon and save button to onBackPressed and onSaveUser through
 * debouncing listeners. unbind reverses this once.
 */
package com.zalsaro.fot.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.custom.FontedTextView;

public class UserLoginActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private UserLoginActivity target;

    private View backView;

    private View saveView;

    public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        // The back icon is stored as a plain View, so no cast is needed; the same reference is
        // kept to detach its listener later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackPressed'");
        target.ivBack = view;
        backView = view;
        // Debounced, so a rapid second tap does not trigger a second back press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.tvBottomBarText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tvBottomBarText'", FontedTextView.class);
        // The save button has no activity field; only this binder keeps it.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveUser'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveUser();
            }
        });
    }

    @Override
    public void unbind() {
        UserLoginActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbar = null;
        target.ivBack = null;
        target.etMobile = null;
        target.etEmail = null;
        target.tvBottomBarText = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listeners after unbind.
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
