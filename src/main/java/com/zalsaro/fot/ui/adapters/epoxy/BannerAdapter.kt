/*
 * Shows a list of image strings as cards. Each string is loaded into the card's icon with a
 * placeholder colour, and a tap reports the card's position to the clicker lambda. Items arrive
 * through ListAdapter, and the diff callback treats each string as both its identity and its
 * content. When fullWidth is set, every card is stretched to fill its parent.
 */
package com.zalsaro.fot.ui.adapters.epoxy

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconCardBinding
import app.util.ImageLoader
import com.zalsaro.fot.R

class BannerAdapter(
    val clicker: (position: Int) -> Unit,
    private val fullWidth: Boolean = false
) : ListAdapter<String, BannerAdapter.BannerViewHolder>(
    BannerDiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = IconCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // This replaces whatever layout params the card was inflated with, so the card fills the
        // parent in both directions.
        if (fullWidth) binding.root.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * It is an inner class so that it can reach the adapter's getItem and clicker.
     */
    inner class BannerViewHolder(private val binding: IconCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position)
            binding.icon.let {
                ImageLoader.loadImage(
                    item,
                    R.color.banner_placeholder,
                    it
                )
            }
            binding.root.setOnClickListener {
                // The position is read at tap time rather than captured in bind, so it stays
                // correct after items move. NO_POSITION means the holder is not currently bound to
                // a row, and the tap is dropped.
                val current = adapterPosition
                if (current != RecyclerView.NO_POSITION) clicker(current)
            }
        }
    }

    /**
     * Two equal strings count as the same, unchanged item. A changed string is therefore seen as a
     * removal plus an insertion.
     */
    class BannerDiffCallback : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
