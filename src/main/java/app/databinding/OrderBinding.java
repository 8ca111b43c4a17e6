/*
 * Holds typed references to the eight required child views of one order row, built either by
 * inflating R.layout.order or by binding an existing row view. bind looks up each id in a fixed
 * sequence, stops at the first absent one and throws a NullPointerException carrying that id's
 * resource name. Otherwise every field is set once in the private constructor and never changes.
 * Both entry points end in bind, so an inflated row passes the same checks as one bound directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for R.layout.order, one row of the order list (OrderViewHolder).
 */
public final class OrderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRestaurant;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOtp;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvPendingMsg;

  @NonNull
  public final View vSeparator;

  private OrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRestaurant,
      @NonNull TextView tvDetails, @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOtp, @NonNull TextView tvOutletName, @NonNull TextView tvPendingMsg,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ivRestaurant = ivRestaurant;
    this.tvDetails = tvDetails;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOtp = tvOtp;
    this.tvOutletName = tvOutletName;
    this.tvPendingMsg = tvPendingMsg;
    this.vSeparator = vSeparator;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can make layout parameters; attaching is done by
    // addView below when requested, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so after any break it identifies the missing view for
    // the message.
    int id;
    missingId: {
      id = R.id.ivRestaurant;
      ImageView ivRestaurant = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurant == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // Checks run in field order; if tvOtp and tvPendingMsg were both absent, the break at tvOtp
      // would report only tvOtp and tvPendingMsg would never be searched.
      id = R.id.tvOtp;
      TextView tvOtp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtp == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvPendingMsg;
      TextView tvPendingMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPendingMsg == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new OrderBinding((LinearLayout) rootView, ivRestaurant, tvDetails, tvOrderId,
          tvOrderStatus, tvOtp, tvOutletName, tvPendingMsg, vSeparator);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
