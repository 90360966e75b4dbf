/*
 * Restores a backup by clearing user content first, then inserting each non-null section of the
 * backup through its DAO.
 */
package app.model

import app.development.toUserFlavor
import com.taldarel.ejuicemasterdiy.json.Backup
import com.taldarel.ejuicemasterdiy.model.FlavorModel

internal suspend fun DatabaseProvider.restoreBackup(backup: Backup): List<Long>? {
    clearUserContent(database)
    backup.categories?.let {
        database.getCategoryDao().insertAll(it)
    }
    backup.recipes?.let { database.getRecipeDao().insertAll(it) }
    backup.userFlavors?.map(FlavorModel.Flavor::toUserFlavor)?.forEach { database.getFlavorDao().insertFlavor(it) }
    backup.mixes?.let { database.getBatchDao().insertAll(it) }
    backup.shoppingList?.let { database.getShoppingListDao().insertAll(it) }
    // Only the inventory insert's result is returned, so the result is null when the backup has no
    // inventory.
    return backup.inventory?.let { database.getInventoryDao().insertAll(it) }
}
