/*
 * Collects a phone number and an email address, validates both, and passes them to LoginPresenter
 * while a progress overlay covers the content. The presenter reports back through LoginView. On
 * success the screen finishes with RESULT_OK. On failure it shows the message and removes the
 * overlay. Choosing sign-up also finishes with RESULT_OK, plus a "sign_up" extra the caller can
 * check.
 */
package com.zalsaro.fot.ui.screens.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalsaro.fot.R;

import app.databinding.LoginBinding;
import app.util.Validators;
import app.util.ViewLayoutHelper;
import app.util.ViewUtils;

public class LoginActivity extends AppCompatActivity implements LoginView {
    private LoginBinding binding;
    private LoginPresenter presenter;

    private void showProgress() {
        ViewLayoutHelper.addLayout(this, binding.contentRoot);
    }

    private void hideProgress() {
        ViewLayoutHelper.removeLayout(binding.contentRoot);
    }

    private void onLoginClicked(View view) {
        attemptLogin();
    }

    private void onSignUpClicked(View view) {
        openSignUp();
    }

    /**
     * The phone value comes from passwordInput and the email from usernameInput. The phone is
     * checked first, so if both are invalid only the phone toast shows and that field gets focus.
     * Values are trimmed only after validation, and they go to the presenter as its username and
     * password arguments.
     */
    private void attemptLogin() {
        String phone = binding.passwordInput.getText().toString();
        String email = binding.usernameInput.getText().toString();

        if (!Validators.isValidPhone(phone)) {
            Toast.makeText(this, R.string.mobile_number_invalid, Toast.LENGTH_LONG).show();
            binding.passwordInput.requestFocus();
            return;
        }

        if (!Validators.isValidEmail(email)) {
            Toast.makeText(this, R.string.email_invalid, Toast.LENGTH_LONG).show();
            binding.usernameInput.requestFocus();
            return;
        }

        showProgress();
        presenter.login(phone.trim(), email.trim());
    }

    /**
     * Returns RESULT_OK with "sign_up" set to true so the launching screen can tell a sign-up
     * request apart from a plain successful login.
     */
    private void openSignUp() {
        ViewUtils.hideKeyboard(binding.usernameInput);
        setResult(RESULT_OK, new Intent().putExtra("sign_up", true));
        finish();
    }

    @Override
    public void onLoginSuccess() {
        ViewUtils.hideKeyboard(binding.usernameInput);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Removing the overlay here lets the user retry. The success path finishes instead of removing
     * it.
     */
    @Override
    public void onLoginError(final String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        binding.forgotText.setTextColor(getResources().getColor(R.color.colorPrimary));
        hideProgress();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize View Binder
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Setup Toolbar
        setSupportActionBar(binding.header.toolbar);

        // Initialize Presenter
        presenter = new LoginPresenter(this, this);

        // Set listeners
        binding.loginButton.setOnClickListener(this::onLoginClicked);
        binding.registerButton.setOnClickListener(this::onSignUpClicked);
    }

    /**
     * Detaching makes the presenter drop any login result that arrives after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
