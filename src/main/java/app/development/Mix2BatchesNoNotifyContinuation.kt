/*
 * Adds two new batches from randomly chosen saved recipes dated dateDaysAgo(0), as mix2Batches
 * does except the fourth EJuiceBatch argument is false; recipes may repeat between draws.
 */
package app.development

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch
import com.taldarel.ejuicemasterdiy.development.DevelopmentFragment
import kotlin.random.Random

internal suspend fun mix2BatchesNoNotify(developmentFragment: DevelopmentFragment) {

    val recipes = developmentFragment.mainModel.getAllRecipes()

    for (x in 0..1){
        val recipe = recipes[Random.nextInt(0, recipes.size)]
        val batch = EJuiceBatch(0,
            recipe,
            developmentFragment.dateDaysAgo(0),
            false,
            false)
        developmentFragment.mainModel.addNewBatch(batch)
    }

}
