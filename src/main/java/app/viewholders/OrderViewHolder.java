/*
 * Fills one order-history row and wires its interactions. It shows the order id, the outlet logo
 * and name, and a details line of delivery time, station, coach and berth. The status then decides
 * between a status label and an OTP or delivery-code field. Remote config chooses whether the code
 * is always visible or revealed only while pressed, and whether it is labelled as a delivery code
 * or an OTP. The item count passed to bind is used to drop the separator under the last row.
 */
package app.viewholders;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrderBinding;
import app.ui.adapter.OrderHistoryAdapter;

import app.util.AnalyticsEvents;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.RemoteConfig;
import app.util.StringUtils;
import app.util.ViewUtils;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.OrderListDto;

public final class OrderViewHolder extends RecyclerView.ViewHolder {

    private final OrderBinding binding;
    private final OrderHistoryAdapter.OrderClickListener listener;

    public OrderViewHolder(OrderBinding mBinding, OrderHistoryAdapter.OrderClickListener mListener) {
        super(mBinding.getRoot());
        binding = mBinding;
        listener = mListener;
    }

    /**
     * itemCount is the adapter's total number of rows, used only to detect the last position.
     */
    public void bind(Object item, int itemCount) {

        OrderListDto obj = (OrderListDto) item;
        String status = obj.getStatus();
        binding.tvOrderId.setText(String.format("#%s", obj.getOrderId()));
        ImageLoader.helper.loadImage(obj.getLogoUrl(), R.drawable.ic_alert, binding.ivRestaurant, null);
        binding.tvOutletName.setText(obj.getOutletName());
        // The station name falls back to the station code, and a null coach or berth becomes an
        // empty field between the commas.
        binding.tvDetails.setText(String.format("%s, %s, %s, %s", DateUtils.helper.formatTimeWithOptionalYear(obj.getDeliveryDate()), obj.getStationName() == null ? obj.getStationCode() : obj.getStationName(), obj.getCoach() == null ? "" : obj.getCoach(), obj.getBerth() == null ? "" : obj.getBerth()));
        // Requires a non-null status. An empty status hides the label here, but the branch below
        // can show it again.
        if (status.length() > 0) {
            binding.tvOrderStatus.setText(StringUtils.lookupLabel(status));
            binding.tvOrderStatus.setTextColor(StringUtils.orderStatusColor(itemView.getContext(), status));
        } else ViewUtils.Companion.hide(binding.tvOrderStatus);

        // Statuses for which the code is hidden show the status label. Every other status hides
        // the label and shows the code field, so the two never appear together.
        if (ViewUtils.Companion.isOtpHiddenStatus(status)) {
            ViewUtils.Companion.hide(binding.tvOtp);
            ViewUtils.Companion.show(binding.tvOrderStatus);
        } else {
            ViewUtils.Companion.show(binding.tvOtp);
            ViewUtils.Companion.hide(binding.tvOrderStatus);
            // With show/hide enabled, the field shows a hint and an eye icon; with it disabled,
            // the labelled code is shown directly.
            if (RemoteConfig.settings.isOtpShowHideEnabled()) {
                binding.tvOtp.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(binding.tvOtp.getContext(), R.drawable.ic_visibility_filled), null);
                binding.tvOtp.setText(RemoteConfig.settings.isDeliveryCodeEnabled() ? R.string.deliveryCodeHint : R.string.hide_order_otp);
                // The code is shown only while the view is pressed
                binding.tvOtp.setOnTouchListener((v, event) -> {
                    // Returning true on down consumes the gesture, so the later up or cancel
                    // reaches this listener and restores the hint. Other actions, such as move,
                    // return false.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            binding.tvOtp.setText(RemoteConfig.settings.isDeliveryCodeEnabled() ? String.format("%s: %s", itemView.getContext().getString(R.string.deliveryCode), obj.getOtp()) : String.format("OTP: %s", obj.getOtp()));
                            // The touch listener consumes the down event, so performClick is
                            // called explicitly to keep the view's click handling.
                            v.performClick();
                            AnalyticsEvents.logger.logOrderListShowOtpClicked();
                            return true;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            binding.tvOtp.setText(RemoteConfig.settings.isDeliveryCodeEnabled() ? R.string.deliveryCodeHint : R.string.hide_order_otp);
                            AnalyticsEvents.logger.logOrderListShowOtpReleased();
                            return true;
                    }
                    return false;
                });
            } else
                binding.tvOtp.setText(RemoteConfig.settings.isDeliveryCodeEnabled() ? String.format("%s: %s", itemView.getContext().getString(R.string.deliveryCode), obj.getOtp()) : String.format("OTP: %s", obj.getOtp()));
        }
        // The holder's current position is compared with itemCount - 1, so only the last row loses
        // its separator.
        binding.vSeparator.setVisibility(getAdapterPosition() == itemCount - 1 ? View.GONE : View.VISIBLE);
        // The pending message appears only for ORDER_PENDING orders, matched ignoring case, that
        // can still be paid.
        binding.tvPendingMsg.setVisibility("ORDER_PENDING".equalsIgnoreCase(status) && obj.getCanPay() ? View.VISIBLE : View.GONE);
        // The position is read at click time rather than at bind, so it reflects moves made after
        // binding.
        itemView.setOnClickListener(v -> listener.onOrderClicked(getAdapterPosition(), String.valueOf(obj.getOrderId())));
    }
}
