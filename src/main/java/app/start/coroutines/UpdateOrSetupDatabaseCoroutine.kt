/*
 * Shows the setup prompt and applies any pending update on the IO dispatcher. On the first setup,
 * it then seeds the default categories.
 */
package app.start.coroutines

import app.development.DefaultRecipeSeeder
import app.icons.SingleEvent
import app.model.updateIfNeeded
import com.taldarel.ejuicemasterdiy.view.start.StartViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StartViewModel.updateDatabaseOrLoadDefaults() {
    setupDatabasePrompt.value = SingleEvent(true)

    withContext(Dispatchers.IO) {
        updateIfNeeded(databaseSetup)
    }

    // After seeding, the setup flag is written and its key is pushed to changes, so listeners see
    // the new state.
    if (!preferenceManager.isDatabaseSetUp) {
        model.addAllCategories(DefaultRecipeSeeder.defaultCategories)
        preferenceManager.prefs.edit().putBoolean("KEY_DATABASE_SETUP", true).apply()
        preferenceManager.changes.accept("KEY_DATABASE_SETUP")
    }
}
