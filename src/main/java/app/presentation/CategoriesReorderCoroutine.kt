/*
 * Renumbers categories by their list position and saves them all.
 */
package app.presentation

import app.model.updateAllCategories
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingsPresenter.reorderCategories(categories: List<EJuiceCategory>) {
    // Sort order becomes the list index, so the first category gets 0 and the third gets 2.
    categories.forEachIndexed { index, ejuiceCategory ->
        ejuiceCategory.sortorder = index
    }

    withContext(Dispatchers.IO) {
        model.updateAllCategories(categories)
    }
}
