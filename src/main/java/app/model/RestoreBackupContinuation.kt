package app.model

import com.taldarel.ejuicemasterdiy.json.Backup

/**
 * Wipes all user content first, so anything absent from the backup is lost. Only the inventory
 * insert result is returned, null when the backup has none.
 */
internal suspend fun BackupRestoreModel.restoreBackup(backup: Backup): List<Long>? {
    clearUserContent(database)
    backup.categories?.let {
        database.categoryDao().insertAll(it)
    }
    backup.recipes?.let { database.recipeDao().insertAll(it) }
    backup.userFlavors?.map(::fromUserFlavorOrSelf)?.forEach { database.flavorDao().insertFlavor(it) }
    backup.mixes?.let { database.batchDao().insertAll(it) }
    backup.shoppingList?.let { database.shoppingListDao().insertAll(it) }
    return backup.inventory?.let { database.inventoryDao().insertAll(it) }
}
