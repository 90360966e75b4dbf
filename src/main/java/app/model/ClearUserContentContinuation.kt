package app.model

import app.db.dao.BatchRoomDao
import app.db.dao.CategoryDaoImpl
import app.db.dao.FlavorDaoImpl
import app.db.dao.InventoryDaoImpl
import app.db.dao.RecipeDaoImpl
import app.db.dao.ShoppingListDaoImpl

/**
 * Deletes every user table through the concrete DAO types, so each DAO must be one of these
 * implementations or the cast throws. Preinstalled flavors are left untouched.
 */
internal suspend fun clearUserContent(database: DatabaseProvider) {
    (database.categoryDao() as CategoryDaoImpl).deleteAll()
    (database.recipeDao() as RecipeDaoImpl).deleteAll()
    (database.flavorDao() as FlavorDaoImpl).deleteAll()
    (database.batchDao() as BatchRoomDao).deleteAll()
    (database.shoppingListDao() as ShoppingListDaoImpl).clearAll()
    (database.inventoryDao() as InventoryDaoImpl).clearAll()
}
