package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemDetailBinding3
import app.viewholders.MenuItemViewHolder
import com.zalsaro.fot.model.response.MenuItem

/**
 * The cart's rows: one MenuItemViewHolder per cart entry. The list is the caller's, refilled in
 * place; editable lets a row offer its edit-customisation link.
 */
class MenuItemAdapter(
    private val items: List<MenuItem>,
    private val editable: Boolean,
    private val listener: MenuItemListener
) : RecyclerView.Adapter<MenuItemViewHolder>() {

    interface MenuItemListener {
        /** action is +1 or -1 for the stepper and 0 for removing the row. */
        fun onQuantityChanged(item: MenuItem, action: Int)

        fun onCustomise(item: MenuItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MenuItemViewHolder(
        ItemDetailBinding3.inflate(LayoutInflater.from(parent.context), parent, false), editable, listener
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) = holder.bind(items[position])
}
