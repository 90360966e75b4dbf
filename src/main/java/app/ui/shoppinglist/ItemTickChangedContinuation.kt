/*
 * Ticks the item when checked is true and unticks it otherwise. It then reads the whole list back
 * from the repository and publishes it straight to the state relay, without calling
 * loadShoppingList.
 */
package app.ui.shoppinglist

import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListViewModel
import app.model.tickShoppingListItem
import app.model.untickShoppingListItem

suspend fun ShoppingListViewModel.itemTickChanged(checked: Boolean, item: ShoppingListItem) {
    if (checked) {
        repository.tickShoppingListItem(item)
    } else {
        repository.untickShoppingListItem(item)
    }
    val list = repository.getShoppingList()
    stateRelay.value = ShoppingListViewModel.ShoppingListWrapper(list, false)
}
