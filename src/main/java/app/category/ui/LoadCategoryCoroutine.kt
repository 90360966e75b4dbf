/*
 * Loads the category being edited into the view model. A non-positive id starts a blank new
 * category. Otherwise the stored category is fetched on the IO dispatcher, and its icon and name
 * are posted as single events.
 */
package app.category.ui

import app.icons.SingleEvent
import app.model.CategoryByIdQuery
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory
import com.taldarel.ejuicemasterdiy.view.category.EditCategoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditCategoryViewModel.loadCategory(categoryId: Long) {
    if (categoryId <= 0) {
        // New category: only id and name are given, the rest keeps its defaults
        category = EJuiceCategory(0L, "")
        updateCanSave()
        return
    }
    category = withContext(Dispatchers.IO) { CategoryByIdQuery(model, categoryId).execute() }
    // An iconid of -1 is skipped, so the icon event fires only for other values.
    if (category!!.iconid != -1) {
        iconEvent.value = SingleEvent(category!!.iconid)
    }
    nameEvent.value = SingleEvent(category!!.name)
    // Runs on both paths, once category is set, so the save state always matches the loaded data.
    updateCanSave()
}
