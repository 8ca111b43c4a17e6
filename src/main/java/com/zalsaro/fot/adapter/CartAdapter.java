/*
 * Shows cart rows for a list of menu items in a RecyclerView and reports plus and minus taps to a
 * QuantityChangeListener without changing any quantity itself. In editable mode, the line total
 * uses the quantity stored for the item's id in the shared CartManager map, and the quantity
 * controls are visible. Otherwise the total uses each item's own quantity and the controls are
 * hidden. Rows are inflated from the food cart layout, and the ViewHolder binds their views
 * through ButterKnife.
 */
package com.zalsaro.fot.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsaro.fot.R;
import com.zalsaro.fot.helper.CartManager;
import com.zalsaro.fot.model.MenuItem;
import com.zalsaro.fot.ui.custom.FontedTextView;
import com.zalsaro.fot.utils.FormatUtils;

import java.util.List;
import java.util.Locale;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
  
  private List<MenuItem> items;
  private QuantityChangeListener listener;
  private boolean editable;
  
  public CartAdapter(QuantityChangeListener listener, List<MenuItem> items, boolean editable) {
    this.items = items;
    this.listener = listener;
    this.editable = editable;
  }
  
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_food_cart, parent, false));
  }
  
  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    
    final MenuItem menuItem = items.get(position);
    
    holder.ivVeg.setImageResource(menuItem.isVeg() ? R.drawable.ic_veg : R.drawable.ic_non_veg);
    holder.tvTitle.setText(menuItem.getName());
    // The line total is base price times quantity; for example, a base price of 120 with quantity
    // 3 is formatted from 360.
    holder.tvPrice.setText(FormatUtils.formatPrice(menuItem.getBasePrice() *
        (editable?CartManager.getInstance().getItemQuantities().get(menuItem.getId()):menuItem.getQuantity())));
  
    if(editable) {
      holder.tvItemPrice.setText(FormatUtils.formatPrice((double) (menuItem.getBasePrice())));
    } else {
      // Read-only rows show the unit breakdown: quantity 3 and base price 120 give 3, a
      // multiplication sign, then the formatted 120. Locale.ENGLISH fixes how the number is
      // written.
      holder.tvItemPrice.setText(String.format(Locale.ENGLISH, "%d \u00D7 %s",menuItem.getQuantity(),
          FormatUtils.formatPrice(menuItem.getBasePrice())));
    }
    
    holder.tvQuantity.setText(String.valueOf(CartManager.getInstance().getItemQuantities().get(menuItem.getId())));
  
    holder.tvMinus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // false asks the listener to decrease the quantity. The listener must update the cart and
        // refresh the list for the row to change.
        listener.onQuantityChanged(menuItem, false);
      }
    });
  
    holder.tvPlus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onQuantityChanged(menuItem, true);
      }
    });
    
    holder.clQuantity.setVisibility(editable ? View.VISIBLE : View.GONE);
  }
  
  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return items == null ? 0 : items.size();
  }
  
  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_veg)
    ImageView ivVeg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_quantity)
    ConstraintLayout clQuantity;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_minus)
    ImageView tvMinus;
    @BindView(R.id.tv_plus)
    ImageView tvPlus;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_item_price)
    FontedTextView tvItemPrice;
    
    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
  
  public interface QuantityChangeListener {
    void onQuantityChanged(MenuItem item, boolean add);
  }
}
