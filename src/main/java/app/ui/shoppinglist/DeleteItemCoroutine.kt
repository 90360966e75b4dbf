package app.ui.shoppinglist

import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemViewModel

// Only items that were already stored can be deleted; the screen is closed afterwards.
suspend fun deleteItem(viewModel: ShoppingListItemViewModel) {
    // An id of 0 marks an item never stored, so there is nothing to delete and the screen stays
    // open.
    if (viewModel.shoppingListItem.id != 0L) {
        viewModel.repository.removeShoppingListItem(viewModel.shoppingListItem)
        viewModel.closeEvent.value = Unit
    }
}
