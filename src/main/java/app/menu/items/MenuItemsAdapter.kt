package app.menu.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConstraintDetailBinding
import app.databinding.ConstraintExtendedDetailBinding
import app.menu.adapter.MenuItemDetailViewHolder
import app.menu.adapter.MenuItemViewHolder
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.zalsaro.fot.model.response.MenuItem

/**
 * The items of one menu category, or the results of a menu search. "GRID" rows are
 * MenuItemViewHolder cards; any other view type ("LINEAR") gets MenuItemDetailViewHolder rows,
 * which show the category name when [showCategory] is set (search results).
 */
class MenuItemsAdapter(
    private var items: List<MenuItem>,
    private val viewType: String,
    private val clickListener: MenuItemClickListener,
    private var showBeacon: Boolean,
    private val showCategory: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface MenuItemClickListener {
        /** + (or the add row) with isAdd true, − with false; isCartEmpty when the cart held nothing. */
        fun onQuantityChange(menuItem: MenuItem, isAdd: Boolean, isCartEmpty: Boolean)

        fun onBeaconClick(menuItem: MenuItem, beaconShown: Boolean)
    }

    /** Takes its size from the first row's image, for the list's image preloader. */
    val sizeProvider = ViewPreloadSizeProvider<Any>()

    /** The caller redraws the list. */
    fun updateList(items: List<MenuItem>) {
        this.items = items
    }

    fun hideImageBeacon() {
        showBeacon = false
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if ("GRID".equals(this.viewType, ignoreCase = true)) {
            MenuItemViewHolder(ConstraintDetailBinding.inflate(inflater, parent, false).also { sizeProvider.setView(it.imageView) }, clickListener)
        } else {
            MenuItemDetailViewHolder(
                ConstraintExtendedDetailBinding.inflate(inflater, parent, false).also { sizeProvider.setView(it.imageView) },
                clickListener, showCategory
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MenuItemViewHolder -> holder.bind(items[position], showBeacon)
            is MenuItemDetailViewHolder -> holder.bind(items[position], showBeacon)
        }
    }
}
