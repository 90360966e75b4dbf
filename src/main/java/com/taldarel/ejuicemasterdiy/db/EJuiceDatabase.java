/*
 * Declares the app's database as an abstract Room database with seven DAO getters, one per data
 * area; EJuiceDatabase_Impl supplies each DAO and the table setup.
 */
package com.taldarel.ejuicemasterdiy.db;

import androidx.room.RoomDatabase;

import app.db.dao.BatchDao;
import app.db.dao.RecipeDao;
import app.db.dao.ShoppingListDao;
import app.db.dao.FlavorDao;
import app.db.dao.InventoryDao;
import app.db.dao.PreinstalledFlavorDao;
import app.db.dao.CategoryDao;

/**
 * Callers reach every DAO through this type; the subclass returns one shared instance per getter
 * for the life of the database object.
 */
public abstract class EJuiceDatabase extends RoomDatabase {
    //region DB ACCESSORS
    public abstract RecipeDao getRecipeDao();

    public abstract FlavorDao getFlavorDao();

    public abstract PreinstalledFlavorDao getPreinstalledFlavorDao();

    public abstract BatchDao getBatchDao();

    public abstract CategoryDao getCategoryDao();

    public abstract ShoppingListDao getShoppingListDao();

    public abstract InventoryDao getInventoryDao();
    //endregion
}
