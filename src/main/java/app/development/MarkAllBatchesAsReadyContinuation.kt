/*
 * Backdates every saved batch's creation date by its recipe's steep days and saves each batch back
 * through mainModel.
 */
package app.development

import com.taldarel.ejuicemasterdiy.development.DevelopmentFragment

internal suspend fun markAllBatchesAsReady(
    developmentFragment: DevelopmentFragment,
) {
    developmentFragment.mainModel.getSavedBatches().forEach {
        it.creationDate = developmentFragment.dateDaysAgo(it.recipe.steepDays)
        developmentFragment.mainModel.updateBatch(it)
    }
}
