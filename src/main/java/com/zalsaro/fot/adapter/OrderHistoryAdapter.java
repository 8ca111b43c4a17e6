/*
 * Renders orders as RecyclerView rows showing the order id, outlet image, train name and number, a
 * status label colored by status, outlet name, amount payable and OTP. The Context given to the
 * constructor loads drawables and images. It also serves as the OrderClickListener that receives
 * row taps, so it must implement that interface. addOrders appends to the list the adapter was
 * built with, and the caller decides when to notify the RecyclerView.
 */
package com.zalsaro.fot.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.Order;
import com.zalsaro.fot.utils.FormatUtils;
import com.zalsaro.fot.utils.ImageLoader;

import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {
  
  private Context context;
  private List<Order> orders;
  private OrderClickListener listener;
  
  public OrderHistoryAdapter(Context context, List<Order> orders) {
    this.context = context;
    this.orders = orders;
    // The cast throws ClassCastException if the context does not implement OrderClickListener.
    listener = (OrderClickListener) context;
  }
  
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_order_history, parent, false));
  }
  
  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    final Order order = orders.get(position);
    
    // An id of 42 shows as #42.
    holder.tvOrderId.setText(String.format("#%s", order.getId()));
  
    ImageLoader.loadOutletImage(context, order.getOutlet(), holder.ivRestaurant);
    holder.tvVendorName.setText(String.format("%s (%s)"
        , order.getTrainName(), order.getTrainNo()));
    holder.tvOrderStatus.setText(FormatUtils.formatStatus(order.getStatus()));
    Drawable drawable;
    // The status is matched after upper-casing, so any letter case works. Pending gets the primary
    // color, cancelled and undelivered get red, and every other status gets the secondary color.
    switch (order.getStatus().toUpperCase()) {
      case "ORDER_PENDING":
        drawable = context.getResources().getDrawable(R.drawable.filled_rounded_color_primary);
        break;
      case "ORDER_CANCELLED":
      case "ORDER_UNDELIVERED":
        drawable = context.getResources().getDrawable(R.drawable.filled_rounded_color_red);
        break;
      default:
        drawable = context.getResources().getDrawable(R.drawable.filled_rounded_color_secondary);
        break;
    
    }
  
    holder.tvOrderStatus.setBackgroundDrawable(drawable);
  
    holder.tvOrderItems.setText(order.getOutlet().getName());
    holder.tvTotal.setText(FormatUtils.formatPrice(order.getAmountPayable()));
  
    holder.tvOtp.setText(String.format("OTP: %s", order.getOtp()));
    // The OTP is hidden only for cancelled orders; undelivered ones still show it.
    holder.tvOtp.setVisibility(order.getStatus().equalsIgnoreCase("ORDER_CANCELLED")?
        View.GONE:View.VISIBLE);
    
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The position is read at click time rather than captured at bind time, so it reflects
        // items moved or inserted since binding.
        listener.onOrderClick(holder.getAdapterPosition(), order);
      }
    });
  }
  
  @Override
  public int getItemCount() {
    return orders==null?0:orders.size();
  }
  
  public void addOrders(List<Order> orders) {
    // Appends in place to the list passed to the constructor, which must be non-null and
    // modifiable. No notify call is made here, so the caller must refresh the view.
    this.orders.addAll(orders);
  }
  
  public interface OrderClickListener {
    void onOrderClick(int position, Order order);
  }
  
  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.iv_restaurant)
    ImageView ivRestaurant;
    @BindView(R.id.tv_vendor_name)
    TextView tvVendorName;
    @BindView(R.id.tv_order_items)
    TextView tvOrderItems;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_otp)
    TextView tvOtp;
    View itemView;
    
    ViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      ButterKnife.bind(this, itemView);
    }
  }
}
