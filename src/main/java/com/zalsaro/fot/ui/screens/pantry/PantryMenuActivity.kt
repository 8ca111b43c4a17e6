/*
 * Hosts a pantry menu fragment under the tag "pantry" and passes menu, cart and profile events on
 * to it. Tapping an item opens a details dialog. Quantity changes are forwarded together with
 * whether the cart is now empty, and that is read from CartManager. Proceed opens the
 * personal-details screen with request code 106, and an OK result for that code tells the fragment
 * the profile was updated. The scroll-state, menu-state and suggestion callbacks save nothing and
 * return null or empty values.
 */
package com.zalsaro.fot.ui.screens.pantry

import databinding.PantryMenuBinding
import adapters.MenuItemAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import cart.CartManager
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.MenuItem
import com.zalsaro.fot.ui.screens.menu.MenuItemDetailsFragment
import com.zalsaro.fot.ui.screens.personaldetails.PersonalDetailActivity
import menulist.MenuListFragment
import utils.AnalyticsHelper

class PantryMenuActivity : AppCompatActivity(), MenuListFragment.Listener,
    PantryMenuFragment.Callback, MenuItemAdapter.Listener {

    companion object {
        /**
         * The source string is handed to the fragment through the "intent_source" extra.
         */
        fun launch(context: Context, source: String) {
            val activityIntent = Intent(context, PantryMenuActivity::class.java)
            activityIntent.putExtra("intent_source", source)
            context.startActivity(activityIntent)
        }
    }

    private lateinit var binding: PantryMenuBinding
    private var selectedItem: MenuItem? = null
    override fun onMenuLoading() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PantryMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Other methods find the fragment by the "pantry" tag used here. The transaction is not
        // committed if the activity is already finishing.
        with(supportFragmentManager.beginTransaction()) {
            add(
                R.id.containerMenuFragment, PantryMenuFragment.getInstance(intent.getStringExtra("intent_source")),
                "pantry"
            )
            if (!isFinishing) commit()
        }
    }

    override fun onCartUpdated() {
        (supportFragmentManager.findFragmentByTag("pantry") as? PantryMenuFragment)
            ?.onCartUpdated()
    }

    override fun onItemImageClicked(menuItem: MenuItem) {
        selectedItem = menuItem
        val image = menuItem.image
        // Details are only shown for items that have an image
        if (image.isNullOrEmpty().not()) {
            val detailsFragment = MenuItemDetailsFragment.newInstance(
                menuItem
            )
            if (!isFinishing)
                detailsFragment.show(supportFragmentManager, "MenuItemDetailsFragment")
        }
    }

    override fun onProceedClicked() {
        AnalyticsHelper.logPantryProceedClick()
        // 106 is the request code that onActivityResult checks for.
        PersonalDetailActivity.launch(this@PantryMenuActivity, 106)
    }

    /**
     * Returning null means no scroll position is restored for any menu.
     */
    override fun getScrollState(menuId: String): Parcelable? {
        return null
    }

    override fun saveScrollState(menuId: String, scrollState: Parcelable?) {
    }

    override fun onMenuLoaded() {
    }

    override fun onMenuEmpty() {
    }

    /**
     * Unlike an image tap, this opens the details dialog whether or not the item has an image.
     */
    override fun onItemClicked(menuItem: MenuItem) {
        selectedItem = menuItem
        val detailsFragment =
            MenuItemDetailsFragment.newInstance(
                menuItem
            )
        if (!isFinishing)
            detailsFragment.show(supportFragmentManager, "MenuItemDetailsFragment")
    }

    override fun onItemQuantityChanged(
        item: MenuItem,
        isPlus: Boolean,
        tapWaitItem: Boolean,
        isClose: Boolean
    ) {
        // The fragment is told whether the cart is empty according to the cart itself
        (supportFragmentManager.findFragmentByTag("pantry") as? PantryMenuFragment)?.onItemQuantityChanged(
            item, isPlus,
            CartManager.cartItemCount() < 1
        )
    }

    override fun getSuggestedItems(menuItemIds: List<Any?>): List<Any?>? {
        // Returns an empty list for any ids, so no suggested items are offered.
        return emptyList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result other than RESULT_OK for code 106, such as a cancel, leaves the fragment
        // unchanged.
        if (requestCode == 106 && resultCode == RESULT_OK) {
            (supportFragmentManager.findFragmentByTag("pantry") as? PantryMenuFragment)
                ?.onProfileUpdated()
        }
    }
}
