/*
 * Shows the cart total and lets the user pick cash on delivery or online payment, then hands that
 * choice to PaymentPresenter when the place-order view is tapped. onCreate binds the views, builds
 * the presenter and checks a default payment button based on the cart subtotal. The RadioGroup
 * listener keeps the place-order label and footer message in step with whichever button is
 * checked.
 */
package com.zalsaro.fot.ui.activity.ordercart.paymentSelection;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsaro.fot.R;
import com.zalsaro.fot.e.FormatUtils;
import com.zalsaro.fot.e.KeyboardUtils;
import com.zalsaro.fot.helper.CartManager;
import com.zalsaro.fot.ui.BaseView;
import com.zalsaro.fot.ui.custom.FontedTextView;

public class PaymentActivity extends AppCompatActivity
        implements RadioGroup.OnCheckedChangeListener, BaseView {

    @BindView(R.id.tv_cart_info)
    TextView tvCartInfo;
    @BindView(R.id.tv_payment_footer_msg)
    FontedTextView tvPaymentFooterMsg;
    @BindView(R.id.tv_place_order)
    TextView tvPlaceOrder;
    @BindView(R.id.rg_payment)
    RadioGroup rgPayment;
    @BindView(R.id.rb_cod)
    RadioButton rbCod;
    @BindView(R.id.rb_payment_card)
    RadioButton rbOnline;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_back)
    View ivBack;

    /**
     * Created in onCreate with this activity as its BaseView, so it is null before onCreate runs.
     */
    PaymentPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        presenter = new PaymentPresenter(this);

        // The listener is registered before the default check below, so that check() fires
        // onCheckedChanged and the labels are filled in for the initial choice as well.
        rgPayment.setOnCheckedChangeListener(this);

        tvToolbarTitle.setText(R.string.payment_toolbar_title);
        tvPaymentFooterMsg.setSelected(true);
        ivBack.setVisibility(View.VISIBLE);

        // The threshold test uses the subtotal before discount, while the label shows subtotal
        // minus discount. For example, a subtotal of 1200 with a discount of 300 shows 900 but
        // still forces online payment.
        double subTotal = CartManager.getSubtotal();
        tvCartInfo.setText(String.format("%s (%d items)",
                FormatUtils.formatAmount(subTotal - CartManager.getDiscount()), CartManager.getQuantity()));

        // Large orders must be prepaid, so cash on delivery is disabled
        if (subTotal > 1000) {
            tvMessage.setText(R.string.prepayment_message);
            rgPayment.check(R.id.rb_payment_card);
            // Disabling the button keeps the user from switching back to cash on delivery. The
            // grey text gives it a disabled look.
            rbCod.setEnabled(false);
            rbCod.setTextColor(getResources().getColor(R.color.grey));
        } else
            rgPayment.check(R.id.rb_cod);
    }

    @Override
    @OnClick(R.id.iv_back)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.rb_cod:
                tvPlaceOrder.setText(R.string.place_order);
                tvPaymentFooterMsg.setText(R.string.pay_cash);
                break;
            case R.id.rb_payment_card:
                tvPlaceOrder.setText(R.string.place_and_pay);
                tvPaymentFooterMsg.setText(R.string.online_payment_media);
                break;
        }
    }

    @OnClick(R.id.tv_place_order)
    public void onSubmit() {
        // Passes true only when the card button is checked. A cash-on-delivery selection, or no
        // selection at all (an id of -1), passes false.
        presenter.placeOrder(rgPayment.getCheckedRadioButtonId() == R.id.rb_payment_card);
    }

    @Override
    public void hideErrorMessage() {
        KeyboardUtils.hideKeyboard((View) tvMessage.getParent());
    }

    @Override
    public void showErrorMessage() {
        KeyboardUtils.showKeyboard(this, (View) tvMessage.getParent());
    }
}
