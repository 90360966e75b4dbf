/*
 * Deducts the flavor amounts a batch's recipe uses from matching inventory items and saves all
 * changes in one update. RecipeFlavorReader supplies each flavor with its used amount, and items
 * are looked up by name and brand.
 */
package app.model

import app.core.calculation.RecipeFlavorReader
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem
import java.util.ArrayList
import java.util.Date
import kotlin.math.max

suspend fun InventoryModel.updateWithBatch(batch: EJuiceBatch){
    var updateItems= ArrayList<InventoryItem>()
    var flavors=RecipeFlavorReader(batch.recipe).read().flavors
    for(f in flavors){
       // Flavors with no inventory item are skipped; for a match, stock 10 and used 15 gives 0,
       // not -5.
       database.getInventoryDao().findInventoryItem(f.first.name,f.first.brand)?.let{invItem->
           // subtract the used amount, never going below zero
           var tempItem=invItem.copy(amountMl=max(0.0,(invItem.amountMl-f.second).toDouble()).toInt(),lastUpdatedDate=Date())
           updateItems.add(tempItem)
       }
    }
    // If no flavor matched, nothing is written and no inventory event is posted.
    if(updateItems.isNotEmpty()){
       database.getInventoryDao().update(updateItems)
        events.post("appEvent_inventoryUpdated")
    }
}
