package app.category.ui

import app.icons.SingleEvent
import app.model.AddCategoryCoroutine
import com.taldarel.ejuicemasterdiy.view.category.EditCategoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditCategoryViewModel.saveCategoryCoroutine() {
    // Nothing is saved or signalled while category is null.
    category?.let { editedCategory ->
        if (editedCategory.id > 0) {
            model.updateCategory(editedCategory, true)
            categoryUpdated.value = SingleEvent(editedCategory)
        } else {
            withContext(Dispatchers.IO, AddCategoryCoroutine(model, editedCategory))
            categoryInserted.value = SingleEvent(editedCategory)
        }
    }
}
