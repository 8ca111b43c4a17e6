/*
 * Shows a fixed list of payment options in a RecyclerView. Each row inflates the payment item
 * layout and gets a holder built with the same click listener, so every row reports taps through
 * PaymentClickListener.
 */
package com.zalsaro.fot.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalsaro.fot.model.response.PaymentOption
import databinding.PaymentItemBinding
import viewholders.PaymentViewHolder

class PaymentAdapter(
    private val paymentOptions: List<PaymentOption>,
    private val listener: PaymentClickListener
) : RecyclerView.Adapter<PaymentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val binding = PaymentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentViewHolder(binding, listener)
    }

    /**
     * The row count follows the list passed in at construction. The adapter has no way to replace
     * that list, so it never sends change notifications.
     */
    override fun getItemCount(): Int {
        return paymentOptions.size
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        // The item is read at the holder's own adapter position rather than at the position
        // argument.
        holder.bind(paymentOptions[holder.adapterPosition])
    }

    /**
     * The hosting screen implements this listener, and every holder receives the same instance in
     * onCreateViewHolder.
     */
    interface PaymentClickListener {
        fun onPaymentClick(paymentMode: Int)
    }
}
