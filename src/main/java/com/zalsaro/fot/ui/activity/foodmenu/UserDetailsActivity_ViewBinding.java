/*
 * Connects UserDetailsActivity's annotated fields to the views in its layout. It also wires the
 * back view to onBackPressed and the save view to onSaveUser. Both clickable views are kept so
 * unbind can remove their listeners after nulling the activity's fields.
 */
package com.zalsaro.fot.ui.activity.foodmenu;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.internal.DebouncingOnClickListener;

import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.custom.FontedTextView;

public class UserDetailsActivity_ViewBinding implements Unbinder {
  private UserDetailsActivity target;

  private View ivBackView;

  private View tvSaveView;

  public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbar = b_2.a(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    view = b_2.a(source, R.id.iv_back, "field 'ivBack' and method 'onBackPressed'");
    target.ivBack = view;
    ivBackView = view;
    // Back clicks pass through a DebouncingOnClickListener before calling onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
    target.etCustomerName = b_2.a(source, R.id.et_customer_name, "field 'etCustomerName'", EditText.class);
    target.etMobile = b_2.a(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etEmail = b_2.a(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etCoach = b_2.a(source, R.id.et_coach, "field 'etCoach'", EditText.class);
    target.etSeat = b_2.a(source, R.id.et_seat, "field 'etSeat'", EditText.class);
    target.llSeatCoach = b_2.a(source, R.id.ll_seat_coach, "field 'llSeatCoach'", LinearLayout.class);
    target.customerTextView = b_2.a(source, R.id.customer_name, "field 'customerTextView'");
    target.tvBottomBarText = b_2.a(source, R.id.tv_cart_info, "field 'tvBottomBarText'", FontedTextView.class);
    // The save view is bound only for its click method and is never stored on the activity, so
    // this binding's tvSaveView is its only reference.
    view = b_2.a(source, R.id.tv_save, "method 'onSaveUser'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveUser();
      }
    });
  }

  @Override
  public void unbind() {
    UserDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbar = null;
    target.ivBack = null;
    target.etCustomerName = null;
    target.etMobile = null;
    target.etEmail = null;
    target.etCoach = null;
    target.etSeat = null;
    target.llSeatCoach = null;
    target.customerTextView = null;
    target.tvBottomBarText = null;

    // The listeners are removed through the saved views, because the activity's fields have
    // already been nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
