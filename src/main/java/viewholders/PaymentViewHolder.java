/*
 * Binds one PaymentOption row. The option's id picks a payment mode, and the mode picks the label.
 * The message is shown or hidden, and the row's enabled flag decides both its look and whether
 * taps reach the adapter's listener.
 */
package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.PaymentOption;
import com.zalsaro.fot.ui.adapters.PaymentAdapter;

import app.util.ViewUtils;
import databinding.PaymentItemBinding;

/**
 * One payment option. A tap on an enabled option reports its payment mode: 100 cash on delivery,
 * 200 Razorpay, 300 Paytm (the codes CheckoutPresenter and PaymentHelper take).
 */
public final class PaymentViewHolder extends RecyclerView.ViewHolder {

    private final PaymentItemBinding binding;
    private final PaymentAdapter.PaymentClickListener listener;

    public PaymentViewHolder(PaymentItemBinding binding, PaymentAdapter.PaymentClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    static int paymentMode(String id) {
        // Matching ignores case, so "RazorPay" gives 200. Any id other than razorpay or paytm
        // falls back to 100, cash on delivery.
        switch (id.toLowerCase()) {
            case "razorpay":
                return 200;
            case "paytm":
                return 300;
            default:
                return 100;
        }
    }

    public void bind(PaymentOption option) {
        int mode = paymentMode(option.getId());
        binding.tvPaymentMode.setText(mode == 100 ? R.string.payment_mode_cod : mode == 200 ? R.string.payment_mode_razorpay : R.string.payment_mode_paytm);
        ViewUtils.setTextOrHide(binding.tvPaymentMessage, option.getMessage());
        binding.getRoot().setEnabled(option.getEnabled());
        binding.getRoot().setAlpha(option.getEnabled() ? 1f : 0.5f);
        // Disabled rows are half transparent and have their click listener cleared, so a recycled
        // row keeps no tap from an earlier enabled option.
        binding.getRoot().setOnClickListener(option.getEnabled() ? (View v) -> listener.onPaymentClick(mode) : null);
    }
}
