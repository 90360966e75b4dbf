package app.model

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.taldarel.ejuicemasterdiy.db.EJuiceDatabase
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.notification.NotificationWorker
import app.events.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class EJuiceModel(
    val context: Context,
    val database: EJuiceDatabase,
    val events: EventBus
) {
    /**
     * Returns a list with all the saved recipes.
     * The recipes will be ordered by name.
     *
     * @return a list containing all the saved recipes.
     */
    suspend fun getAllRecipes(): List<EJuiceRecipe> {
        return withContext(Dispatchers.IO) {
            database.getRecipeDao().loadAll()
        }
    }

    /**
     * Returns the recipes belonging to the given category.
     * The recipes will be ordered by name.
     */
    suspend fun getRecipesInCategoryByName(categoryId: Long): List<EJuiceRecipe> {
        return withContext(Dispatchers.IO) {
            database.getRecipeDao().loadByCategory(categoryId)
        }
    }

    /**
     * Returns a list with all the saved categories.
     * The categories will be ordered by their sort order.
     *
     * @return a list containing all the saved categories.
     */
    suspend fun getAllCategories(): List<EJuiceCategory> {
        return withContext(Dispatchers.IO) {
            database.getCategoryDao().loadAll()
        }
    }

    /**
     * Saves a recipe to the database.
     */
    suspend fun addNewRecipe(recipe: EJuiceRecipe) {
        withContext(Dispatchers.IO) {
            // The generated row ID is copied back into the caller's object, so later update or
            // delete calls on this same instance target the new row.
            recipe.id = database.getRecipeDao().insert(recipe)
        }
        // The event is sent after the insert completes, so a listener that reloads recipes will
        // include this one.
        events.post("appEvent_recipeAdded")
    }

    /**
     * Updates a recipe to the database.
     *
     * @param notify specifies whether to send the recipeUpdated event.
     */
    suspend fun updateRecipe(recipe: EJuiceRecipe, notify: Boolean) {
        withContext(Dispatchers.IO) {
            database.getRecipeDao().update(recipe)
        }
        // Callers can pass false to batch several updates and send a single event themselves.
        if (notify)
            events.post("appEvent_recipeUpdated")
    }

    /**
     * Deletes a recipe from the database.
     */
    suspend fun deleteRecipe(recipe: EJuiceRecipe) {
        withContext(Dispatchers.IO) {
            database.getRecipeDao().delete(recipe)
        }
        events.post("appEvent_recipeDeleted")
    }

    /**
     * Updates a category to the database.
     *
     * @param notify specifies whether to send the categoryUpdated event.
     */
    suspend fun updateCategory(category: EJuiceCategory, notify: Boolean) {
        withContext(Dispatchers.IO) {
            database.getCategoryDao().update(category)
        }
        if (notify)
            events.post("appEvent_categoryUpdated")
    }

    /**
     * Adds the given categories to the database.
     */
    suspend fun addAllCategories(categories: List<EJuiceCategory>) {
        withContext(Dispatchers.IO) {
            // No event is sent here, so listeners must be told separately if they need to refresh.
            database.getCategoryDao().insertAll(categories)
        }
    }

    /**
     * Deletes a category from the database.
     */
    suspend fun deleteCategory(category: EJuiceCategory) {
        withContext(Dispatchers.IO) {
            database.getCategoryDao().delete(category)
        }
        events.post("appEvent_categoryDeleted")
    }

    /**
     * Adds the given recipes to the database.
     */
    suspend fun addAllRecipes(recipes: List<EJuiceRecipe>) {
        withContext(Dispatchers.IO) {
            // No event is sent here, so screens showing recipes are not refreshed automatically.
            database.getRecipeDao().insertAll(recipes)
        }
    }

    /**
     * Returns all the saved mixes.
     * @return a list of the saved mixes.
     */
    suspend fun getSavedBatches(): List<EJuiceBatch> {
        return withContext(Dispatchers.IO) {
            database.getBatchDao().loadAll()
        }
    }

    /**
     * Saves a new mix to the database and schedules the notifications task if needed.
     * @return the ID of the new mix.
     */
    suspend fun addNewBatch(mix: EJuiceBatch): Long {
        val newId = withContext(Dispatchers.IO) {
            // The insert comes before scheduling so the emptiness check there always sees at least
            // this new mix and schedules the task. Unlike addNewRecipe, the generated ID is
            // returned rather than written back into the mix.
            val id = database.getBatchDao().insert(mix)
            scheduleNotificationsTaskIfNeeded()
            // The event is sent only after the row exists and scheduling has been requested, so
            // listeners that reload the list will see the new mix.
            events.post("appEvent_mixCreated")
            return@withContext id
        }
        return newId
    }

    /**
     * Updates a mix to the database.
     */
    suspend fun updateBatch(batch: EJuiceBatch) {
        withContext(Dispatchers.IO) {
            database.getBatchDao().update(batch)
        }
    }

    /**
     * Deletes a mix from the database.
     */
    suspend fun deleteBatch(batch: EJuiceBatch) {

        withContext(Dispatchers.IO) {
            database.getBatchDao().delete(batch)
            // This check runs after the delete, so removing the last mix leaves an empty list and
            // triggers the cancellation.
            if (database.getBatchDao().loadAll().isEmpty()) {
                // If there are no more mixes in the database,
                // no need to send any notifications.
                val notificationScheduler = WorkManager.getInstance(context)
                notificationScheduler.cancelUniqueWork("notification_work")
            }
        }
        // Sent only once the IO block has finished, so listeners never observe the deleted mix.
        events.post("appEvent_mixDeleted")
    }

    /**
     * Run once at start, off the main thread: keeps the notifications task scheduled while mixes
     * exist.
     */
    suspend fun prepare() {
        withContext(Dispatchers.IO) {
            scheduleNotificationsTaskIfNeeded()
        }
    }

    /**
     * If there's at least one mix in the database,
     * just set up a task in order to be notified when a mix is ready to be used.
     * No need to schedule a notification task if there are no active mixes.
     */
    suspend fun scheduleNotificationsTaskIfNeeded() {
        // This runs a blocking query without switching dispatchers, so callers should already be
        // off the main thread, as addNewBatch is when it calls this inside its IO block.
        if (database.getBatchDao().loadAll().isNotEmpty()) {
            // Any task already scheduled under the same name gets replaced.
            val timeIntervalHours = 6L
            val notificationTaskSchedule =
                PeriodicWorkRequest.Builder(
                    NotificationWorker::class.java,
                    timeIntervalHours,
                    TimeUnit.HOURS
                ).build()
            // With REPLACE, each new mix cancels the existing periodic task and enqueues a fresh
            // one, so the six-hour period restarts from the moment of this call.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "notification_work",
                ExistingPeriodicWorkPolicy.REPLACE,
                notificationTaskSchedule
            )
        }
    }
}
