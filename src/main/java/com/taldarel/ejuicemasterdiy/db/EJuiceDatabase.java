package com.taldarel.ejuicemasterdiy.db;

import app.db.dao.BatchDao;
import app.db.dao.Dao;
import app.db.dao.DaoContract;
import app.db.dao.DaoMarker;
import app.db.dao.DaoMarker2;
import app.db.dao.EntityMarker;
import app.db.dao.ShoppingListDaoCallback;

import k.u.j_2;

/**
 * This declares the accessors only. EJuiceDatabase_Impl supplies each one and creates its object
 * lazily on first call.
 */
public abstract class EJuiceDatabase extends j_2 {
    //region DB ACCESSORS
    public abstract Dao getRecipeDao();

    public abstract DaoMarker getFlavorDao();

    public abstract EntityMarker getPreinstalledFlavorDao();

    public abstract ShoppingListDaoCallback getBatchDao();

    public abstract BatchDao getCategoryDao();

    public abstract DaoContract getShoppingListDao();

    public abstract DaoMarker2 getInventoryDao();
    //endregion
}
