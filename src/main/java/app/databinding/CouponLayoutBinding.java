/*
 * Gives typed access to an AppBarLayout and four views inside it: a toolbar, a text input, a
 * button and a text view. bind looks each up by id in order and throws with the first missing id's
 * resource name. The root is cast to AppBarLayout only after all four are found. The class offers
 * bind and no inflate, so the caller supplies a view that already exists.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.R;

/**
 * Binds the app bar included as CoordinatorRecyclerBinding.appBar: the toolbar, the typed coupon
 * code, its apply button and the error text under it.
 */
public final class CouponLayoutBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText couponInput;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextView errorText;

  private CouponLayoutBinding(@NonNull AppBarLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull EditText couponInput, @NonNull Button applyButton, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.couponInput = couponInput;
    this.applyButton = applyButton;
    this.errorText = errorText;
  }

  @NonNull
  public static CouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so the toolbar with this
      // id must sit inside the app bar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.coupon_input;
      EditText couponInput = ViewBindings.findChildViewById(rootView, id);
      if (couponInput == null) {
        break missingId;
      }

      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that isn't an AppBarLayout fails only when
      // all ids are present.
      return new CouponLayoutBinding((AppBarLayout) rootView, toolbar, couponInput, applyButton,
          errorText);
    }
    // This line is reached only through a break; the message carries the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
