/*
 * Login screen that collects a mobile number and email. It validates both on save and passes them
 * to LoginPresenter. The presenter is built with the "is_checkout" extra and loadUser is called at
 * once; stored values come back through fillFields.
 */
package com.zalsaro.fot.ui.activity.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.custom.FontedTextView;

public class UserLoginActivity extends AppCompatActivity implements LoginView {
    @BindView(R.id.tv_toolbar) TextView tvToolbar;
    @BindView(R.id.iv_back) View ivBack;
    @BindView(R.id.et_mobile) EditText etMobile;
    @BindView(R.id.et_email) EditText etEmail;
    @BindView(R.id.tv_bottom_text) FontedTextView tvBottomBarText;
    private LoginPresenter presenter;
    private boolean isCheckout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        ButterKnife.bind(this);
        tvToolbar.setText(R.string.login);
        tvBottomBarText.setSelected(true);
        ivBack.setVisibility(View.VISIBLE);
        // Defaults to false when the extra is absent.
        isCheckout = getIntent().getBooleanExtra("is_checkout", false);
        presenter = new LoginPresenter(this, this, isCheckout);
        presenter.loadUser();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick
    public void onSaveUser() {
        // The whole text must be 10 digits starting with 6–9: "9876543210" passes, "5876543210"
        // and "987654321" fail.
        if (!etMobile.getText().toString().matches("[6-9][0-9]{9}")) {
            Toast.makeText(this, R.string.enter_mobile, Toast.LENGTH_LONG).show();
            etMobile.requestFocus();
            return;
        }
        // Email is checked only after the mobile passes; each failure shows a toast, focuses its
        // field and stops before saving.
        if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText()).matches()) {
            Toast.makeText(this, R.string.enter_email, Toast.LENGTH_LONG).show();
            etEmail.requestFocus();
            return;
        }
        presenter.saveUser(etMobile.getText().toString(), etEmail.getText().toString());
    }

    @Override
    public void fillFields(String mobile, String email) {
        etMobile.setText(mobile);
        etEmail.setText(email);
    }

    /**
     * Also the click target of the back icon, so it acts like the system back button.
     */
    @OnClick
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
