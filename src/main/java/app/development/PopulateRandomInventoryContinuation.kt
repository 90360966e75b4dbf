/*
 * Makes an inventory item from each flavor of up to 50 saved recipes and passes it to
 * addOrUpdateItem with a random amount.
 */
package app.development

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem
import com.taldarel.ejuicemasterdiy.development.DevelopmentFragment
import java.util.Date
import kotlin.random.Random

suspend fun populateRandomInventory(
    developmentFragment: DevelopmentFragment,
) {
    val recipes = developmentFragment.mainModel.getAllRecipes().take(50)

    //create a random stock for each flavor
    recipes.forEach { recipe ->
        val tempInventoryItems = recipe.flavors.map {
            InventoryItem(0,
                it.name,
                it.brand,
                0,
                Date(),
                Date())
        }

        tempInventoryItems.forEach {
            // nextInt() spans all Ints, so the remainder is -19 to 19, for example -45 % 20 gives
            // -5.
            developmentFragment.inventoryModel.addOrUpdateItem(it, Random.nextInt() % 20)
        }
    }
}
