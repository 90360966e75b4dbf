/*
 * Adds two new batches, each from a randomly chosen saved recipe dated dateDaysAgo(0), with true
 * as the fourth EJuiceBatch argument; an empty recipe list makes nextInt throw.
 */
package app.development

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch
import com.taldarel.ejuicemasterdiy.development.DevelopmentFragment
import kotlin.random.Random

internal suspend fun mix2Batches(developmentFragment: DevelopmentFragment) {

    val recipes = developmentFragment.mainModel.getAllRecipes()

    for (x in 0..1){
        val recipe = recipes[Random.nextInt(0, recipes.size)]
        val batch = EJuiceBatch(0,
            recipe,
            developmentFragment.dateDaysAgo(0),
            true,
            false)
        developmentFragment.mainModel.addNewBatch(batch)
    }

}
