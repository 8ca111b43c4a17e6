/*
 * Connects the login screen to SessionManager. login forwards both credentials to customerLogin
 * and relays the listener outcome to the attached LoginView, replacing a null failure message with
 * a generic string. detach clears the context and view, after which late results are ignored.
 */
package com.zalsaro.fot.ui.screens.login;

import app.login.LoginListener;
import app.journey.SessionManager;

import android.content.Context;

import com.zalsaro.fot.R;

class LoginPresenter {
    private final SessionManager session;

    private Context context;
    private LoginView view;

    LoginPresenter(Context context, LoginView view) {
        this.context = context;
        this.view = view;
        session = new SessionManager(context);
    }

    void login(final String username, final String password) {
        session.customerLogin(username, password, new LoginListener() {
            @Override
            public void onLoginFailure(String message) {
                if (view != null) {
                    view.onLoginError(message == null ? context.getString(R.string.oh_no) : message);
                }
            }

            @Override
            public void onLoginSuccess() {
                if (view != null) {
                    view.onLoginSuccess();
                }
            }
        });
    }

    void detach() {
        context  = null;
        view = null;
    }
}
