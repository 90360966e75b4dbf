package com.taldarel.ejuicemasterdiy.db;

import android.content.Context;

import app.db.dao.BatchDao;
import app.db.dao.BatchRoomDao;
import app.db.dao.CategoryDaoImpl;
import app.db.dao.Dao;
import app.db.dao.DaoContract;
import app.db.dao.DaoMarker;
import app.db.dao.DaoMarker2;
import app.db.dao.EntityMarker;
import app.db.dao.FlavorDaoImpl;
import app.db.dao.InventoryDaoImpl;
import app.db.dao.PreinstalledFlavorDaoImpl;
import app.db.dao.RecipeDaoImpl;
import app.db.dao.ShoppingListDaoCallback;
import app.db.dao.ShoppingListDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import k.u.q_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EJuiceDatabase_Impl extends EJuiceDatabase {
    public volatile Dao recipeDao;

    public volatile DaoMarker flavorDao;

    public volatile EntityMarker preinstalledFlavorDao;

    public volatile ShoppingListDaoCallback batchDao;

    public volatile BatchDao categoryDao;

    public volatile DaoContract shoppingListDao;

    public volatile DaoMarker2 inventoryDao;

    @Override
    public k.w.a.c f(k.u.c configuration) {
        // The 8 passed to q_2.a is the schema number for these tables. The anonymous callback
        // carries the create, drop and check steps for that schema.
        q_2 openCallback = new q_2(configuration, new q_2.a(8) {
            @Override
            public void a(k.w.a.b _db) {
                k.w.a.f.a db = (k.w.a.f.a) _db;
                db.e.execSQL("CREATE TABLE IF NOT EXISTS `recipe` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `sortorder` INTEGER NOT NULL, `name` TEXT NOT NULL, `note` TEXT NOT NULL, `nic_base_vg_percentage` REAL NOT NULL, `nic_base_pg_percentage` REAL NOT NULL, `nic_base_strength` REAL NOT NULL, `vg_percentage` REAL NOT NULL, `pg_percentage` REAL NOT NULL, `nic_strength` REAL NOT NULL, `amount_ml` REAL NOT NULL, `steep_days` INTEGER NOT NULL, `flavors_json` TEXT NOT NULL)");
                db.e.execSQL("CREATE TABLE IF NOT EXISTS `flavor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `vg_percentage` INTEGER NOT NULL, `pg_percentage` INTEGER NOT NULL, `percentage` INTEGER NOT NULL, `percentage_decimals` INTEGER NOT NULL, `flavors_file_name` TEXT, `steeping` INTEGER, `steeping_loc` TEXT)");
                db.e.execSQL("CREATE TABLE IF NOT EXISTS `preinstalled_flavor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `vg_percentage` INTEGER NOT NULL, `pg_percentage` INTEGER NOT NULL, `percentage` INTEGER NOT NULL, `percentage_decimals` INTEGER NOT NULL, `steeping` INTEGER, `steeping_loc` TEXT)");
                db.e.execSQL("CREATE TABLE IF NOT EXISTS `batch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe` TEXT NOT NULL, `creation_date` INTEGER NOT NULL, `notify_when_ready` INTEGER NOT NULL, `notification_done` INTEGER NOT NULL)");
                db.e.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `sortorder` INTEGER NOT NULL, `iconid` INTEGER NOT NULL, `deletable` INTEGER NOT NULL, `recipesSortingCriteria` INTEGER NOT NULL)");
                db.e.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `notes` TEXT NOT NULL, `amount` INTEGER NOT NULL, `uom` TEXT NOT NULL, `addedDate` INTEGER NOT NULL, `ticked` INTEGER NOT NULL)");
                db.e.execSQL("CREATE TABLE IF NOT EXISTS `inventory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `amountMl` INTEGER NOT NULL, `addedDate` INTEGER NOT NULL, `lastUpdatedDate` INTEGER NOT NULL)");
                // The master table holds one row with id 42. Because of INSERT OR REPLACE, a rerun
                // overwrites that row rather than adding a second one.
                db.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity string must equal the first string passed to the q_2 constructor
                // below. Any change to a CREATE statement needs both updated together, along with
                // the matching map in g().
                db.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e869dfab48f41b37a59fec13b25e9df')");
            }

            @Override
            public void b(k.w.a.b _db) {
                k.w.a.f.a db = (k.w.a.f.a) _db;
                db.e.execSQL("DROP TABLE IF EXISTS `recipe`");
                db.e.execSQL("DROP TABLE IF EXISTS `flavor`");
                db.e.execSQL("DROP TABLE IF EXISTS `preinstalled_flavor`");
                db.e.execSQL("DROP TABLE IF EXISTS `batch`");
                db.e.execSQL("DROP TABLE IF EXISTS `category`");
                db.e.execSQL("DROP TABLE IF EXISTS `shopping_list_item`");
                db.e.execSQL("DROP TABLE IF EXISTS `inventory`");
                // The field h may be null, so it is checked before the loop. The size is read
                // once, before iterating.
                if (EJuiceDatabase_Impl.this.h != null) {
                    for (int i = 0, _size = EJuiceDatabase_Impl.this.h.size(); i < _size; i++) {
                        EJuiceDatabase_Impl.this.h.get(i).getClass();
                    }
                }
            }

            @Override
            public void c(k.w.a.b _db) {
                if (EJuiceDatabase_Impl.this.h != null) {
                    for (int i = 0, _size = EJuiceDatabase_Impl.this.h.size(); i < _size; i++) {
                        EJuiceDatabase_Impl.this.h.get(i).getClass();
                    }
                }
            }

            @Override
            public void d(k.w.a.b _db) {
                EJuiceDatabase_Impl.this.a_4 = _db;
                EJuiceDatabase_Impl.this.i(_db);
                if (EJuiceDatabase_Impl.this.h != null) {
                    for (int i = 0, _size = EJuiceDatabase_Impl.this.h.size(); i < _size; i++) {
                        EJuiceDatabase_Impl.this.h.get(i).a(_db);
                    }
                }
            }

            @Override
            public void e(k.w.a.b _db) {
            }

            @Override
            public void f(k.w.a.b _db) {
                k.u.z.b.a(_db);
            }

            @Override
            public q_2.b g(k.w.a.b _db) {
                // The map capacity equals the column count, 14 here, matching the 14 columns in
                // the recipe CREATE statement.
                final HashMap<String, k.u.z.c.a> _columnsRecipe = new HashMap<String, k.u.z.c.a>(14);
                // In each column entry, the boolean is the NOT NULL flag. The following 1 on id
                // and 0 elsewhere mirrors which column is the primary key.
                _columnsRecipe.put("id", new k.u.z.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsRecipe.put("category_id", new k.u.z.c.a("category_id", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("sortorder", new k.u.z.c.a("sortorder", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("name", new k.u.z.c.a("name", "TEXT", true, 0, null, 1));
                _columnsRecipe.put("note", new k.u.z.c.a("note", "TEXT", true, 0, null, 1));
                _columnsRecipe.put("nic_base_vg_percentage", new k.u.z.c.a("nic_base_vg_percentage", "REAL", true, 0, null, 1));
                _columnsRecipe.put("nic_base_pg_percentage", new k.u.z.c.a("nic_base_pg_percentage", "REAL", true, 0, null, 1));
                _columnsRecipe.put("nic_base_strength", new k.u.z.c.a("nic_base_strength", "REAL", true, 0, null, 1));
                _columnsRecipe.put("vg_percentage", new k.u.z.c.a("vg_percentage", "REAL", true, 0, null, 1));
                _columnsRecipe.put("pg_percentage", new k.u.z.c.a("pg_percentage", "REAL", true, 0, null, 1));
                _columnsRecipe.put("nic_strength", new k.u.z.c.a("nic_strength", "REAL", true, 0, null, 1));
                _columnsRecipe.put("amount_ml", new k.u.z.c.a("amount_ml", "REAL", true, 0, null, 1));
                _columnsRecipe.put("steep_days", new k.u.z.c.a("steep_days", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("flavors_json", new k.u.z.c.a("flavors_json", "TEXT", true, 0, null, 1));
                // No foreign keys or indices are declared, so the sets start empty. A table that
                // gained one in storage would no longer compare equal.
                final HashSet<k.u.z.c.b> _foreignKeysRecipe = new HashSet<k.u.z.c.b>(0);
                final HashSet<k.u.z.c.d_2> _indicesRecipe = new HashSet<k.u.z.c.d_2>(0);
                final k.u.z.c _infoRecipe = new k.u.z.c("recipe", _columnsRecipe, _foreignKeysRecipe, _indicesRecipe);
                // The stored layout of the table is read from the open database and compared with
                // the expected layout.
                final k.u.z.c _existingRecipe = k.u.z.c.a(_db, "recipe");
                if (!_infoRecipe.equals(_existingRecipe)) {
                    return new q_2.b(false, "recipe(com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe).\n"
                            + " Expected:\n" + _infoRecipe + "\n"
                            + " Found:\n" + _existingRecipe);
                }
                final HashMap<String, k.u.z.c.a> _columnsFlavor = new HashMap<String, k.u.z.c.a>(10);
                _columnsFlavor.put("id", new k.u.z.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsFlavor.put("name", new k.u.z.c.a("name", "TEXT", true, 0, null, 1));
                _columnsFlavor.put("brand", new k.u.z.c.a("brand", "TEXT", true, 0, null, 1));
                _columnsFlavor.put("vg_percentage", new k.u.z.c.a("vg_percentage", "INTEGER", true, 0, null, 1));
                _columnsFlavor.put("pg_percentage", new k.u.z.c.a("pg_percentage", "INTEGER", true, 0, null, 1));
                _columnsFlavor.put("percentage", new k.u.z.c.a("percentage", "INTEGER", true, 0, null, 1));
                _columnsFlavor.put("percentage_decimals", new k.u.z.c.a("percentage_decimals", "INTEGER", true, 0, null, 1));
                // These three flavor columns are passed false because the CREATE statement
                // declares them without NOT NULL. Changing nullability in one place but not the
                // other fails this check.
                _columnsFlavor.put("flavors_file_name", new k.u.z.c.a("flavors_file_name", "TEXT", false, 0, null, 1));
                _columnsFlavor.put("steeping", new k.u.z.c.a("steeping", "INTEGER", false, 0, null, 1));
                _columnsFlavor.put("steeping_loc", new k.u.z.c.a("steeping_loc", "TEXT", false, 0, null, 1));
                final HashSet<k.u.z.c.b> _foreignKeysFlavor = new HashSet<k.u.z.c.b>(0);
                final HashSet<k.u.z.c.d_2> _indicesFlavor = new HashSet<k.u.z.c.d_2>(0);
                final k.u.z.c _infoFlavor = new k.u.z.c("flavor", _columnsFlavor, _foreignKeysFlavor, _indicesFlavor);
                final k.u.z.c _existingFlavor = k.u.z.c.a(_db, "flavor");
                if (!_infoFlavor.equals(_existingFlavor)) {
                    return new q_2.b(false, "flavor(com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor).\n"
                            + " Expected:\n" + _infoFlavor + "\n"
                            + " Found:\n" + _existingFlavor);
                }
                final HashMap<String, k.u.z.c.a> _columnsPreinstalledFlavor = new HashMap<String, k.u.z.c.a>(9);
                _columnsPreinstalledFlavor.put("id", new k.u.z.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsPreinstalledFlavor.put("name", new k.u.z.c.a("name", "TEXT", true, 0, null, 1));
                _columnsPreinstalledFlavor.put("brand", new k.u.z.c.a("brand", "TEXT", true, 0, null, 1));
                _columnsPreinstalledFlavor.put("vg_percentage", new k.u.z.c.a("vg_percentage", "INTEGER", true, 0, null, 1));
                _columnsPreinstalledFlavor.put("pg_percentage", new k.u.z.c.a("pg_percentage", "INTEGER", true, 0, null, 1));
                _columnsPreinstalledFlavor.put("percentage", new k.u.z.c.a("percentage", "INTEGER", true, 0, null, 1));
                _columnsPreinstalledFlavor.put("percentage_decimals", new k.u.z.c.a("percentage_decimals", "INTEGER", true, 0, null, 1));
                // preinstalled_flavor has the same shape as flavor, minus flavors_file_name,
                // giving 9 columns instead of 10.
                _columnsPreinstalledFlavor.put("steeping", new k.u.z.c.a("steeping", "INTEGER", false, 0, null, 1));
                _columnsPreinstalledFlavor.put("steeping_loc", new k.u.z.c.a("steeping_loc", "TEXT", false, 0, null, 1));
                final HashSet<k.u.z.c.b> _foreignKeysPreinstalledFlavor = new HashSet<k.u.z.c.b>(0);
                final HashSet<k.u.z.c.d_2> _indicesPreinstalledFlavor = new HashSet<k.u.z.c.d_2>(0);
                final k.u.z.c _infoPreinstalledFlavor = new k.u.z.c("preinstalled_flavor", _columnsPreinstalledFlavor, _foreignKeysPreinstalledFlavor, _indicesPreinstalledFlavor);
                final k.u.z.c _existingPreinstalledFlavor = k.u.z.c.a(_db, "preinstalled_flavor");
                if (!_infoPreinstalledFlavor.equals(_existingPreinstalledFlavor)) {
                    return new q_2.b(false, "preinstalled_flavor(com.taldarel.ejuicemasterdiy.db.entities.EJuicePreinstalledFlavor).\n"
                            + " Expected:\n" + _infoPreinstalledFlavor + "\n"
                            + " Found:\n" + _existingPreinstalledFlavor);
                }
                final HashMap<String, k.u.z.c.a> _columnsBatch = new HashMap<String, k.u.z.c.a>(5);
                _columnsBatch.put("id", new k.u.z.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsBatch.put("recipe", new k.u.z.c.a("recipe", "TEXT", true, 0, null, 1));
                _columnsBatch.put("creation_date", new k.u.z.c.a("creation_date", "INTEGER", true, 0, null, 1));
                _columnsBatch.put("notify_when_ready", new k.u.z.c.a("notify_when_ready", "INTEGER", true, 0, null, 1));
                _columnsBatch.put("notification_done", new k.u.z.c.a("notification_done", "INTEGER", true, 0, null, 1));
                final HashSet<k.u.z.c.b> _foreignKeysBatch = new HashSet<k.u.z.c.b>(0);
                final HashSet<k.u.z.c.d_2> _indicesBatch = new HashSet<k.u.z.c.d_2>(0);
                final k.u.z.c _infoBatch = new k.u.z.c("batch", _columnsBatch, _foreignKeysBatch, _indicesBatch);
                final k.u.z.c _existingBatch = k.u.z.c.a(_db, "batch");
                if (!_infoBatch.equals(_existingBatch)) {
                    return new q_2.b(false, "batch(com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch).\n"
                            + " Expected:\n" + _infoBatch + "\n"
                            + " Found:\n" + _existingBatch);
                }
                final HashMap<String, k.u.z.c.a> _columnsCategory = new HashMap<String, k.u.z.c.a>(6);
                _columnsCategory.put("id", new k.u.z.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsCategory.put("name", new k.u.z.c.a("name", "TEXT", true, 0, null, 1));
                _columnsCategory.put("sortorder", new k.u.z.c.a("sortorder", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("iconid", new k.u.z.c.a("iconid", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("deletable", new k.u.z.c.a("deletable", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("recipesSortingCriteria", new k.u.z.c.a("recipesSortingCriteria", "INTEGER", true, 0, null, 1));
                final HashSet<k.u.z.c.b> _foreignKeysCategory = new HashSet<k.u.z.c.b>(0);
                final HashSet<k.u.z.c.d_2> _indicesCategory = new HashSet<k.u.z.c.d_2>(0);
                final k.u.z.c _infoCategory = new k.u.z.c("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final k.u.z.c _existingCategory = k.u.z.c.a(_db, "category");
                if (!_infoCategory.equals(_existingCategory)) {
                    return new q_2.b(false, "category(com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                final HashMap<String, k.u.z.c.a> _columnsShoppingListItem = new HashMap<String, k.u.z.c.a>(8);
                _columnsShoppingListItem.put("id", new k.u.z.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsShoppingListItem.put("name", new k.u.z.c.a("name", "TEXT", true, 0, null, 1));
                _columnsShoppingListItem.put("brand", new k.u.z.c.a("brand", "TEXT", true, 0, null, 1));
                _columnsShoppingListItem.put("notes", new k.u.z.c.a("notes", "TEXT", true, 0, null, 1));
                _columnsShoppingListItem.put("amount", new k.u.z.c.a("amount", "INTEGER", true, 0, null, 1));
                _columnsShoppingListItem.put("uom", new k.u.z.c.a("uom", "TEXT", true, 0, null, 1));
                _columnsShoppingListItem.put("addedDate", new k.u.z.c.a("addedDate", "INTEGER", true, 0, null, 1));
                _columnsShoppingListItem.put("ticked", new k.u.z.c.a("ticked", "INTEGER", true, 0, null, 1));
                final HashSet<k.u.z.c.b> _foreignKeysShoppingListItem = new HashSet<k.u.z.c.b>(0);
                final HashSet<k.u.z.c.d_2> _indicesShoppingListItem = new HashSet<k.u.z.c.d_2>(0);
                final k.u.z.c _infoShoppingListItem = new k.u.z.c("shopping_list_item", _columnsShoppingListItem, _foreignKeysShoppingListItem, _indicesShoppingListItem);
                final k.u.z.c _existingShoppingListItem = k.u.z.c.a(_db, "shopping_list_item");
                if (!_infoShoppingListItem.equals(_existingShoppingListItem)) {
                    return new q_2.b(false, "shopping_list_item(com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem).\n"
                            + " Expected:\n" + _infoShoppingListItem + "\n"
                            + " Found:\n" + _existingShoppingListItem);
                }
                final HashMap<String, k.u.z.c.a> _columnsInventory = new HashMap<String, k.u.z.c.a>(6);
                _columnsInventory.put("id", new k.u.z.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsInventory.put("name", new k.u.z.c.a("name", "TEXT", true, 0, null, 1));
                _columnsInventory.put("brand", new k.u.z.c.a("brand", "TEXT", true, 0, null, 1));
                _columnsInventory.put("amountMl", new k.u.z.c.a("amountMl", "INTEGER", true, 0, null, 1));
                _columnsInventory.put("addedDate", new k.u.z.c.a("addedDate", "INTEGER", true, 0, null, 1));
                _columnsInventory.put("lastUpdatedDate", new k.u.z.c.a("lastUpdatedDate", "INTEGER", true, 0, null, 1));
                final HashSet<k.u.z.c.b> _foreignKeysInventory = new HashSet<k.u.z.c.b>(0);
                final HashSet<k.u.z.c.d_2> _indicesInventory = new HashSet<k.u.z.c.d_2>(0);
                final k.u.z.c _infoInventory = new k.u.z.c("inventory", _columnsInventory, _foreignKeysInventory, _indicesInventory);
                final k.u.z.c _existingInventory = k.u.z.c.a(_db, "inventory");
                if (!_infoInventory.equals(_existingInventory)) {
                    return new q_2.b(false, "inventory(com.taldarel.ejuicemasterdiy.db.entities.InventoryItem).\n"
                            + " Expected:\n" + _infoInventory + "\n"
                            + " Found:\n" + _existingInventory);
                }
                return new q_2.b(true, null);
            }
        }, "3e869dfab48f41b37a59fec13b25e9df", "9ad310c4ee817e9489bbdd1485d3e272");
        // The context and name are read from the configuration passed in, not from this object.
        final Context context = configuration.b;
        final String name = configuration.c;
        // A null context is rejected here, before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The final false is passed unchanged to k.w.a.c.b along with the context, name and
        // callback.
        final k.w.a.c.b sqliteConfig = new k.w.a.c.b(context, name, openCallback, false);
        // Building the helper is delegated to the factory held in configuration.a. This method
        // returns that helper as it is.
        final k.w.a.c _helper = configuration.a.a(sqliteConfig);
        return _helper;
    }

    @Override
    public k.u.i e() {
        // Both maps are empty because the schema has no shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The table names listed here must match the seven tables created in a() and dropped in
        // b().
        return new k.u.i(this, _shadowTablesMap, _viewTables, "recipe", "flavor", "preinstalled_flavor", "batch", "category", "shopping_list_item", "inventory");
    }

    @Override
    public BatchDao getCategoryDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized(this) {
                if(categoryDao == null) {
                    // The object is created with this database instance and then reused for the
                    // life of the database.
                    categoryDao = new BatchRoomDao(this);
                }
                return categoryDao;
            }
        }
    }

    @Override
    public Dao getRecipeDao() {
        if (recipeDao != null) {
            return recipeDao;
        } else {
            synchronized(this) {
                if(recipeDao == null) {
                    // The type created here is the one recipeDao holds for every later call. The
                    // same holds for each accessor below.
                    recipeDao = new CategoryDaoImpl(this);
                }
                return recipeDao;
            }
        }
    }

    @Override
    public EntityMarker getPreinstalledFlavorDao() {
        if (preinstalledFlavorDao != null) {
            return preinstalledFlavorDao;
        } else {
            synchronized(this) {
                if(preinstalledFlavorDao == null) {
                    preinstalledFlavorDao = new FlavorDaoImpl(this);
                }
                return preinstalledFlavorDao;
            }
        }
    }

    @Override
    public DaoMarker2 getInventoryDao() {
        if (inventoryDao != null) {
            return inventoryDao;
        } else {
            synchronized(this) {
                if(inventoryDao == null) {
                    inventoryDao = new InventoryDaoImpl(this);
                }
                return inventoryDao;
            }
        }
    }

    @Override
    public DaoMarker getFlavorDao() {
        if (flavorDao != null) {
            return flavorDao;
        } else {
            synchronized(this) {
                if(flavorDao == null) {
                    flavorDao = new PreinstalledFlavorDaoImpl(this);
                }
                return flavorDao;
            }
        }
    }

    @Override
    public ShoppingListDaoCallback getBatchDao() {
        if (batchDao != null) {
            return batchDao;
        } else {
            synchronized(this) {
                if(batchDao == null) {
                    batchDao = new RecipeDaoImpl(this);
                }
                return batchDao;
            }
        }
    }

    @Override
    public DaoContract getShoppingListDao() {
        if (shoppingListDao != null) {
            return shoppingListDao;
        } else {
            synchronized(this) {
                if(shoppingListDao == null) {
                    shoppingListDao = new ShoppingListDaoImpl(this);
                }
                return shoppingListDao;
            }
        }
    }
}
