package app.menu

/**
 * The question asked before an item from another outlet goes into the cart: MenuActivity shows it
 * (AlertDialogFragment, "continue" / "cancel") and a confirmation reaches the listener, which
 * clears the cart and adds the item.
 */
object CartClearDialog {

    interface OutletChangeListener {
        fun onOutletChanged()
    }
}
