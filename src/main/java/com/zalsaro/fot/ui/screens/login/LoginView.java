/*
 * Declares the two outcomes reported back to the login screen.
 */
package com.zalsaro.fot.ui.screens.login;

interface LoginView {
    void onLoginSuccess();
    void onLoginError(String errorMessage);
}
