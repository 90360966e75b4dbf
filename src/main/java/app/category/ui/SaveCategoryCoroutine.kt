/*
 * Saves the edited category. One with a positive id is updated; any other is added. Either way a
 * single category event is then posted, and nothing happens while category is null.
 */
package app.category.ui

import app.icons.SingleEvent
import app.model.addCategory
import com.taldarel.ejuicemasterdiy.view.category.EditCategoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditCategoryViewModel.saveCategoryCoroutine() {
    category?.let { editedCategory ->
        if (editedCategory.id > 0) {
            // The update runs in the caller's context; only the add is moved to the IO dispatcher.
            model.updateCategory(editedCategory, true)
            categoryEvent.value = SingleEvent(editedCategory)
        } else {
            withContext(Dispatchers.IO) { addCategory(model, editedCategory) }
            categoryEvent.value = SingleEvent(editedCategory)
        }
    }
}
