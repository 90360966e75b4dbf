/*
 * Loads the category list and binds it to the categories list fragment. When the hide-empty
 * preference is set, only non-empty categories are loaded.
 */
package app.presentation

import app.model.NonEmptyCategoriesQuery
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory
import com.taldarel.ejuicemasterdiy.view.category.CategoriesListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingsPresenter.reloadCategoriesList() {
    val categories: List<EJuiceCategory> =
        if (preferences.prefs.getBoolean("KEY_HIDE_EMPTY_CATEGORIES", false)) {
            // Only the filtered query runs on the IO dispatcher; getAllCategories runs in the
            // caller's context.
            withContext(Dispatchers.IO) {
                NonEmptyCategoriesQuery(model).execute()
            }
        } else {
            model.getAllCategories()
        }

    (view as CategoriesListFragment).bindCategories(categories)
}
