/*
 * Binds the login screen's container, toolbar, two input fields and tip text onto LoginActivity's
 * fields. It routes the login and sign-up buttons to onLoginClick and onSignUpClick through
 * debouncing listeners. Fields are looked up with Utils.c and the buttons with Utils.b; the
 * buttons get no field of their own and keep only their listeners.
 */
package com.zalsaro.fot.ui.screens.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalsaro.fot.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(LoginActivity target, View view) {
        target.container = Utils.c(view, R.id.container, "field 'container'", CoordinatorLayout.class);
        target.mToolbar = Utils.c(view, R.id.toolbar, "field 'mToolbar'", MaterialToolbar.class);
        target.etMobile = Utils.c(view, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etEmail = Utils.c(view, R.id.et_email, "field 'etEmail'", EditText.class);
        target.tvLoginTip = Utils.c(view, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);
        View view2 = Utils.b(view, R.id.btn_login, "method 'onLoginClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLoginClick();
            }
        });
        View view3 = Utils.b(view, R.id.btn_signup, "method 'onSignUpClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSignUpClick();
            }
        });
    }

    /**
     * Clears nothing: the target's fields and both button listeners stay in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
