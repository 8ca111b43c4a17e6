package app.customisation

import com.zalsaro.fot.model.response.MenuItem

/**
 * The repeat/edit sheet of a customised item (CustomisationFragment) as its row adapter
 * (app.menu.MenuItemAdapter) reaches it: the sheet closes once nothing of the item is left in the
 * cart, and an edit link opens the option picker for that cart entry.
 */
interface CustomisationSheet {
    fun dismissSheet()

    fun openCustomisation(menuItem: MenuItem)
}
