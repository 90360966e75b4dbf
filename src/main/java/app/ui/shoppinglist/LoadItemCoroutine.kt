/*
 * Fills the shopping-list item screen: it picks a stored or new item, copies its fields into the
 * view model's observable values, then refreshes the derived state.
 */
package app.ui.shoppinglist

import app.icons.FlavorIcons
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemViewModel

suspend fun loadItem(viewModel: ShoppingListItemViewModel, name: String?, brand: String?) {
    // Reuse a stored item when both keys are known, otherwise start a new one.
    viewModel.shoppingListItem = if (name != null && brand != null) {
        viewModel.repository.itemInDatabase(name, brand)
            ?: viewModel.repository.createShoppingListItem(name, brand)
    } else {
        // Missing keys become empty strings.
        viewModel.repository.createShoppingListItem(name ?: "", brand ?: "")
    }

    val item = viewModel.shoppingListItem
    viewModel.nameLabel.value = FlavorIcons.iconFor(item.name)
    viewModel.flavourText.value = item.name
    viewModel.brandText.value = item.brand
    viewModel.notesText.value = item.notes
    viewModel.amountValue.value = item.amount
    viewModel.unitText.value = item.uom
    // Called last, so it sees every field set above.
    viewModel.refreshState()
}
