package app.presentation

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.deleteCategoryRequested(
    presenter: SettingsPresenter,
    category: EJuiceCategory,
) {
    presenter.model.deleteCategory(category)
    if (isActive) {
        val adapter = (presenter.view as CategoriesListFragment).adapter
        // The list is updated in place so only the removed row animates instead of a full reload.
        adapter?.run {
            // The row is found by id: the editor's copy may carry an edited name or icon.
            categories.indexOfFirst { it.id == category.id }.takeIf { it >= 0 }?.let {
                categories.removeAt(it)
                notifyItemRemoved(it)
            }
        }
    }
}
