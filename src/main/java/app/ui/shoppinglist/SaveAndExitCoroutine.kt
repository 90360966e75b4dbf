/*
 * Saves the open shopping-list item and closes the screen.
 */
package app.ui.shoppinglist

import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemViewModel
import app.model.addShoppingListItem

suspend fun saveAndExit(viewModel: ShoppingListItemViewModel) {
    // An id of 0 marks an item that is not yet stored, so it is added instead of updated.
    if (viewModel.shoppingListItem.id != 0L) {
        viewModel.repository.updateShoppingListItem(viewModel.shoppingListItem, true)
    } else {
        viewModel.repository.addShoppingListItem(viewModel.shoppingListItem, true)
    }
    viewModel.closeEvent.value = Unit
}
