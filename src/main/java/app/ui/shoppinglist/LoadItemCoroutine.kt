package app.ui.shoppinglist

import app.icons.FlavorIcons
import com.taldarel.ejuicemasterdiy.view.shoppinglist.ShoppingListItemViewModel

/**
 * A missing name or brand becomes an empty string on a new item; only a full pair is looked up.
 */
suspend fun loadItem(viewModel: ShoppingListItemViewModel, name: String?, brand: String?) {
    // Reuse a stored item when both keys are known, otherwise start a new one.
    viewModel.shoppingListItem = if (name != null && brand != null) {
        viewModel.shoppingListRepository.getItem(name, brand)
            ?: viewModel.shoppingListRepository.newItem(name, brand)
    } else {
        viewModel.shoppingListRepository.newItem(name ?: "", brand ?: "")
    }

    // Fields are copied into the observable values before onItemLoaded, so listeners see the
    // loaded item.
    val item = viewModel.shoppingListItem
    viewModel.icon.value = FlavorIcons.getIcon(item.name)
    viewModel.name.value = item.name
    viewModel.brand.value = item.brand
    viewModel.notes.value = item.notes
    viewModel.amount.value = item.amount
    viewModel.uom.value = item.uom
    viewModel.onItemLoaded()
}
