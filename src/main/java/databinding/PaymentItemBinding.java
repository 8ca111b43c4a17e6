/*
 * Gives typed access to one payment option row: a LinearLayout root holding the mode and message
 * text views. bind looks up both children by id and fails fast with the missing id's resource
 * name, so a layout lacking either view breaks at bind rather than at first use. inflate inflates
 * detached, attaches when asked, and then calls bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalsaro.fot.R;

/**
 * Binding for R.layout.payment_item, one payment option (PaymentViewHolder).
 */
public final class PaymentItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPaymentMessage;

  private PaymentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPaymentMode,
      @NonNull TextView tvPaymentMessage) {
    this.rootView = rootView;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPaymentMessage = tvPaymentMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemBinding bind(@NonNull View rootView) {
    // id is reused for the second lookup, so each error names the view that was actually missing.
    int id = R.id.tv_payment_mode;
    TextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
    if (tvPaymentMode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tv_payment_message;
    TextView tvPaymentMessage = ViewBindings.findChildViewById(rootView, id);
    if (tvPaymentMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new PaymentItemBinding((LinearLayout) rootView, tvPaymentMode, tvPaymentMessage);
  }
}
