/*
 * Lists one vendor's outlets as OutletViewHolder rows. Each row is bound to the outlet at its
 * position and wired to the listener that the vendor list passes down.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.model.response.Outlet;

import java.util.List;

import app.databinding.OutletItemBinding;
import app.viewholders.OutletViewHolder;

/**
 * The outlets inside a vendor's card of the outlet list; a tap on one opens its menu.
 */
public final class VendorOutletAdapter extends RecyclerView.Adapter<OutletViewHolder> {
   /**
    * The list is kept by reference, not copied. Changes its owner makes show only after a notify
    * call on this adapter.
    */
   private final List<Outlet> outlets;
   private final VendorListAdapter.VendorActionListener listener;

   public VendorOutletAdapter(List<Outlet> outlets, VendorListAdapter.VendorActionListener listener) {
      this.outlets = outlets;
      this.listener = listener;
   }

   @NonNull
   @Override
   public OutletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      OutletItemBinding binding = OutletItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      // Every row gets the same false flag and listener. What the flag controls is decided inside
      // OutletViewHolder.
      return new OutletViewHolder(binding, false, listener);
   }

   @Override
   public void onBindViewHolder(@NonNull OutletViewHolder holder, int position) {
      holder.bind(outlets.get(position));
   }

   @Override
   public int getItemCount() {
      return outlets.size();
   }
}
