/*
 * Wipes user content from the database through six bulk-delete calls on its DAOs, made one after
 * another.
 */
package app.model

import com.taldarel.ejuicemasterdiy.db.EJuiceDatabase
import app.db.dao.BatchRoomDao
import app.db.dao.CategoryDaoImpl
import app.db.dao.FlavorDaoImpl
import app.db.dao.InventoryDaoImpl
import app.db.dao.RecipeDaoImpl
import app.db.dao.ShoppingListDaoImpl

/**
 * Each DAO is cast to a concrete class, so a DAO of any other class throws ClassCastException and
 * stops the remaining deletes.
 */
internal suspend fun clearUserContent(database: EJuiceDatabase) {
    (database.getCategoryDao() as CategoryDaoImpl).deleteAll()
    (database.getRecipeDao() as RecipeDaoImpl).deleteAll()
    (database.getFlavorDao() as FlavorDaoImpl).deleteAll()
    (database.getBatchDao() as BatchRoomDao).deleteAll()
    (database.getShoppingListDao() as ShoppingListDaoImpl).clearAll()
    (database.getInventoryDao() as InventoryDaoImpl).clearAll()
}
