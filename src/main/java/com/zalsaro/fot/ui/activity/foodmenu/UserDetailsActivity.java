/*
 * A form for the customer's name, mobile, email, coach and seat. The intent's is_checkout flag
 * decides the mode. Outside checkout, the name and seat/coach fields are hidden and the name is
 * not required. The presenter loads saved details back through fillForm. onSaveUser checks the
 * fields in order, and only valid input reaches presenter.saveUserDetails.
 */
package com.zalsaro.fot.ui.activity.foodmenu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsaro.fot.R;
import com.zalsaro.fot.helper.StatusBarHelper;
import com.zalsaro.fot.ui.custom.FontedTextView;

public class UserDetailsActivity extends AppCompatActivity implements UserDetailsView {

    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;

    @BindView(R.id.iv_back)
    View ivBack;

    @BindView(R.id.et_customer_name)
    EditText etCustomerName;

    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.et_coach)
    EditText etCoach;

    @BindView(R.id.et_seat)
    EditText etSeat;

    @BindView(R.id.ll_seat_coach)
    LinearLayout llSeatCoach;

    @BindView(R.id.customer_name)
    View customerTextView;

    @BindView(R.id.tv_cart_info)
    FontedTextView tvBottomBarText;

    private UserDetailsPresenter presenter;
    private boolean isCheckout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.apply(true);
        tvToolbar.setText(R.string.details_confirmation);
        tvBottomBarText.setSelected(true);
        ivBack.setVisibility(View.VISIBLE);

        // keep only letters and spaces in the customer name
        etCustomerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String plain = s.toString();
                int strLength = plain.length();
                boolean removeChar = false;
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < strLength; i++) {
                    char c = plain.charAt(i);
                    if (isLetterOrSpace(c))
                        builder.append(c);
                    else
                        removeChar = true;
                }
                if (removeChar) {
                    String result = builder.toString();
                    etCustomerName.setText(result);
                    // Moves the cursor to the end, since replacing the text would otherwise move
                    // it.
                    etCustomerName.setSelection(result.length());
                }
            }

            private boolean isLetterOrSpace(char c) {
                // isSpaceChar accepts Unicode space separators but not tabs or line breaks, so
                // those are removed too.
                return Character.isLetter(c) || Character.isSpaceChar(c);
            }
        });

        // If the extra is missing, the default is false, which gives the plain profile form.
        isCheckout = getIntent().getBooleanExtra("is_checkout", false);
        presenter = new UserDetailsPresenter(this, this, isCheckout);
        if(!isCheckout) {
            llSeatCoach.setVisibility(View.GONE);
            customerTextView.setVisibility(View.GONE);
            etCustomerName.setVisibility(View.GONE);
        }
        presenter.loadUserDetails();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick
    public void onSaveUser() {
        // The name is checked only in checkout mode. It is trimmed for this check only; the saved
        // value keeps its spaces.
        if (isCheckout && etCustomerName.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, R.string.enter_name, Toast.LENGTH_LONG).show();
            etCustomerName.requestFocus();
            return;
        }

        // The number must be exactly ten digits, with the first from 6 to 9. For example,
        // "9876543210" passes, while "5876543210" and "+919876543210" fail.
        if (!etMobile.getText().toString().matches("[6-9][0-9]{9}")) {
            Toast.makeText(this, R.string.enter_mobile, Toast.LENGTH_LONG).show();
            etMobile.requestFocus();
            return;
        }

        // The checks run in order. The first failure shows a toast, focuses its field and stops,
        // so only one error shows at a time.
        if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText()).matches()) {
            Toast.makeText(this, R.string.enter_email, Toast.LENGTH_LONG).show();
            etEmail.requestFocus();
            return;
        }

        presenter.saveUserDetails(etCustomerName.getText().toString(), etMobile.getText().toString(), etEmail.getText().toString(), etCoach.getText().toString(),
                etSeat.getText().toString());
    }

    @Override
    public void fillForm(String name, String mobile, String email, String coach, String seat) {
        // Setting the name also runs the letter filter, so stored text with other characters is
        // cleaned as it loads.
        etCustomerName.setText(name);
        etMobile.setText(mobile);
        etEmail.setText(email);
        etCoach.setText(coach);
        etSeat.setText(seat);
    }

    @Override
    @OnClick
    public void onBackPressed() {
        super.onBackPressed();
    }
}
