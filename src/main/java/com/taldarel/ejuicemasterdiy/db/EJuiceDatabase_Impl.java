/*
 * Implements the abstract database on Room: it builds the SQLite open helper whose callback
 * creates, drops and validates seven tables at schema version 8, registers the same seven tables
 * with the change tracker, can empty them all in one transaction, and hands out one lazily built
 * DAO per type. Room's base class calls createOpenHelper and createInvalidationTracker while
 * initialising; the helper then fires the callback steps as the file is created, migrated or
 * opened, and the DAO getters are used after that. The callback shares state with the base class:
 * onOpen stores the open database in mDatabase, and three steps walk the registered mCallbacks
 * list. The seven table names must stay the same across createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables.
 */
package com.taldarel.ejuicemasterdiy.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import app.db.dao.BatchDao;
import app.db.dao.BatchRoomDao;
import app.db.dao.CategoryDaoImpl;
import app.db.dao.RecipeDao;
import app.db.dao.ShoppingListDao;
import app.db.dao.FlavorDao;
import app.db.dao.InventoryDao;
import app.db.dao.PreinstalledFlavorDao;
import app.db.dao.FlavorDaoImpl;
import app.db.dao.InventoryDaoImpl;
import app.db.dao.PreinstalledFlavorDaoImpl;
import app.db.dao.RecipeDaoImpl;
import app.db.dao.CategoryDao;
import app.db.dao.ShoppingListDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EJuiceDatabase_Impl extends EJuiceDatabase {
    // Each DAO field starts null and is set at most once, inside its getter while holding the lock
    // on this; volatile lets the getter's unlocked first read see an instance another thread has
    // fully built.
    public volatile RecipeDao recipeDao;

    public volatile FlavorDao flavorDao;

    public volatile PreinstalledFlavorDao preinstalledFlavorDao;

    public volatile BatchDao batchDao;

    public volatile CategoryDao categoryDao;

    public volatile ShoppingListDao shoppingListDao;

    public volatile InventoryDao inventoryDao;

    // Wraps the schema callback in a RoomOpenHelper, builds a
    // SupportSQLiteOpenHelper.Configuration from the context and name held in configuration, and
    // lets the configured factory create the helper; a null context ends in
    // IllegalArgumentException before any file is opened.
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 8 passed to RoomOpenHelper.Delegate is the schema number for these tables. The anonymous callback
        // carries the create, drop and check steps for that schema.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            // RoomOpenHelper calls this when the file has no schema yet; because every statement
            // uses IF NOT EXISTS, running it on a file that already has a table leaves that table
            // and its rows as they are. Column types and NOT NULL flags here must agree with the
            // maps in onValidateSchema, or every later open fails validation.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) _db;
                // Fourteen columns, matching the map capacity of 14 in onValidateSchema;
                // flavors_json holds the flavors as one text value, so this table has no child
                // table and no foreign key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `sortorder` INTEGER NOT NULL, `name` TEXT NOT NULL, `note` TEXT NOT NULL, `nic_base_vg_percentage` REAL NOT NULL, `nic_base_pg_percentage` REAL NOT NULL, `nic_base_strength` REAL NOT NULL, `vg_percentage` REAL NOT NULL, `pg_percentage` REAL NOT NULL, `nic_strength` REAL NOT NULL, `amount_ml` REAL NOT NULL, `steep_days` INTEGER NOT NULL, `flavors_json` TEXT NOT NULL)");
                // Ten columns; flavors_file_name, steeping and steeping_loc lack NOT NULL, so the
                // validation map marks exactly these three with false.
                db.execSQL("CREATE TABLE IF NOT EXISTS `flavor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `vg_percentage` INTEGER NOT NULL, `pg_percentage` INTEGER NOT NULL, `percentage` INTEGER NOT NULL, `percentage_decimals` INTEGER NOT NULL, `flavors_file_name` TEXT, `steeping` INTEGER, `steeping_loc` TEXT)");
                // The same layout as flavor minus flavors_file_name, giving nine columns; steeping
                // and steeping_loc are the nullable pair.
                db.execSQL("CREATE TABLE IF NOT EXISTS `preinstalled_flavor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `vg_percentage` INTEGER NOT NULL, `pg_percentage` INTEGER NOT NULL, `percentage` INTEGER NOT NULL, `percentage_decimals` INTEGER NOT NULL, `steeping` INTEGER, `steeping_loc` TEXT)");
                // The recipe is stored as TEXT rather than as a recipe id, and no foreign key
                // links this table to recipe, so deleting recipe rows leaves batch rows untouched.
                db.execSQL("CREATE TABLE IF NOT EXISTS `batch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe` TEXT NOT NULL, `creation_date` INTEGER NOT NULL, `notify_when_ready` INTEGER NOT NULL, `notification_done` INTEGER NOT NULL)");
                // Mixed-case column names such as recipesSortingCriteria must be written the same
                // way in the validation map, since columns are matched by name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `sortorder` INTEGER NOT NULL, `iconid` INTEGER NOT NULL, `deletable` INTEGER NOT NULL, `recipesSortingCriteria` INTEGER NOT NULL)");
                // Eight columns, all NOT NULL, matching the capacity of 8 used for this table in
                // onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `notes` TEXT NOT NULL, `amount` INTEGER NOT NULL, `uom` TEXT NOT NULL, `addedDate` INTEGER NOT NULL, `ticked` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `inventory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `amountMl` INTEGER NOT NULL, `addedDate` INTEGER NOT NULL, `lastUpdatedDate` INTEGER NOT NULL)");
                // room_master_table holds a single row, id 42, whose identity_hash RoomOpenHelper
                // reads on later opens to tell whether the file's schema matches this code.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity string must equal the first string passed to the RoomOpenHelper constructor
                // below. Any change to a CREATE statement needs both updated together, along with
                // the matching map in onValidateSchema().
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e869dfab48f41b37a59fec13b25e9df')");
            }

            // Drops the seven data tables and then tells each registered callback about the
            // destructive migration; IF EXISTS lets it run when some tables are absent.
            // room_master_table is not dropped here.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) _db;
                db.execSQL("DROP TABLE IF EXISTS `recipe`");
                db.execSQL("DROP TABLE IF EXISTS `flavor`");
                db.execSQL("DROP TABLE IF EXISTS `preinstalled_flavor`");
                db.execSQL("DROP TABLE IF EXISTS `batch`");
                db.execSQL("DROP TABLE IF EXISTS `category`");
                db.execSQL("DROP TABLE IF EXISTS `shopping_list_item`");
                db.execSQL("DROP TABLE IF EXISTS `inventory`");
                // The field mCallbacks may be null, so it is checked before the loop. The size is read
                // once, before iterating.
                if (EJuiceDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, _size = EJuiceDatabase_Impl.this.mCallbacks.size(); i < _size; i++) {
                        EJuiceDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a brand-new file; it only forwards the database to
            // each registered callback, in list order.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (EJuiceDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, _size = EJuiceDatabase_Impl.this.mCallbacks.size(); i < _size; i++) {
                        EJuiceDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            // The database is stored in mDatabase and the invalidation tracker is set up before
            // any user callback runs, so a callback that queries here already works against a
            // tracked database.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                EJuiceDatabase_Impl.this.mDatabase = _db;
                EJuiceDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (EJuiceDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, _size = EJuiceDatabase_Impl.this.mCallbacks.size(); i < _size; i++) {
                        EJuiceDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            // Left empty: no table in this schema needs work after migrations have run.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before migrations run; this schema
                // declares no shadow tables, so the call has no FTS tables of its own to serve.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Builds the expected layout of each table, reads the real one with TableInfo.read and
            // compares them, in the same order the tables are created; the first mismatch returns
            // false with a message, and only when all seven match does it return true with no
            // message.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 14 only sizes the map and has no effect on the comparison. Each
                // Column gives the name, declared type, whether it is NOT NULL, its position in
                // the primary key (1 for id, 0 for other columns), its default value (none) and a
                // final argument of 1.
                final HashMap<String, TableInfo.Column> _columnsRecipe = new HashMap<String, TableInfo.Column>(14);
                // id is the only column with primary-key position 1, matching INTEGER PRIMARY KEY
                // AUTOINCREMENT NOT NULL in the CREATE statement.
                _columnsRecipe.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecipe.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("sortorder", new TableInfo.Column("sortorder", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsRecipe.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
                _columnsRecipe.put("nic_base_vg_percentage", new TableInfo.Column("nic_base_vg_percentage", "REAL", true, 0, null, 1));
                _columnsRecipe.put("nic_base_pg_percentage", new TableInfo.Column("nic_base_pg_percentage", "REAL", true, 0, null, 1));
                _columnsRecipe.put("nic_base_strength", new TableInfo.Column("nic_base_strength", "REAL", true, 0, null, 1));
                _columnsRecipe.put("vg_percentage", new TableInfo.Column("vg_percentage", "REAL", true, 0, null, 1));
                _columnsRecipe.put("pg_percentage", new TableInfo.Column("pg_percentage", "REAL", true, 0, null, 1));
                _columnsRecipe.put("nic_strength", new TableInfo.Column("nic_strength", "REAL", true, 0, null, 1));
                _columnsRecipe.put("amount_ml", new TableInfo.Column("amount_ml", "REAL", true, 0, null, 1));
                _columnsRecipe.put("steep_days", new TableInfo.Column("steep_days", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("flavors_json", new TableInfo.Column("flavors_json", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecipe = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecipe = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecipe = new TableInfo("recipe", _columnsRecipe, _foreignKeysRecipe, _indicesRecipe);
                // A table missing from the file reads back with no columns, so it compares unequal
                // and fails validation like a changed table.
                final TableInfo _existingRecipe = TableInfo.read(_db, "recipe");
                if (!_infoRecipe.equals(_existingRecipe)) {
                    // The message names the table, then the entity class in parentheses, then the
                    // expected and found layouts; RoomOpenHelper reports a false result as an
                    // error when the database is opened.
                    return new RoomOpenHelper.ValidationResult(false, "recipe(com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe).\n"
                            + " Expected:\n" + _infoRecipe + "\n"
                            + " Found:\n" + _existingRecipe);
                }
                // Ten entries for the ten flavor columns.
                final HashMap<String, TableInfo.Column> _columnsFlavor = new HashMap<String, TableInfo.Column>(10);
                _columnsFlavor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFlavor.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsFlavor.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, 1));
                _columnsFlavor.put("vg_percentage", new TableInfo.Column("vg_percentage", "INTEGER", true, 0, null, 1));
                _columnsFlavor.put("pg_percentage", new TableInfo.Column("pg_percentage", "INTEGER", true, 0, null, 1));
                _columnsFlavor.put("percentage", new TableInfo.Column("percentage", "INTEGER", true, 0, null, 1));
                _columnsFlavor.put("percentage_decimals", new TableInfo.Column("percentage_decimals", "INTEGER", true, 0, null, 1));
                // false here mirrors the missing NOT NULL on flavors_file_name; adding NOT NULL in
                // only one of the two places makes every open fail.
                _columnsFlavor.put("flavors_file_name", new TableInfo.Column("flavors_file_name", "TEXT", false, 0, null, 1));
                _columnsFlavor.put("steeping", new TableInfo.Column("steeping", "INTEGER", false, 0, null, 1));
                _columnsFlavor.put("steeping_loc", new TableInfo.Column("steeping_loc", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFlavor = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFlavor = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFlavor = new TableInfo("flavor", _columnsFlavor, _foreignKeysFlavor, _indicesFlavor);
                final TableInfo _existingFlavor = TableInfo.read(_db, "flavor");
                if (!_infoFlavor.equals(_existingFlavor)) {
                    return new RoomOpenHelper.ValidationResult(false, "flavor(com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor).\n"
                            + " Expected:\n" + _infoFlavor + "\n"
                            + " Found:\n" + _existingFlavor);
                }
                // Nine entries, one fewer than flavor because flavors_file_name is absent.
                final HashMap<String, TableInfo.Column> _columnsPreinstalledFlavor = new HashMap<String, TableInfo.Column>(9);
                _columnsPreinstalledFlavor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPreinstalledFlavor.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsPreinstalledFlavor.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, 1));
                _columnsPreinstalledFlavor.put("vg_percentage", new TableInfo.Column("vg_percentage", "INTEGER", true, 0, null, 1));
                _columnsPreinstalledFlavor.put("pg_percentage", new TableInfo.Column("pg_percentage", "INTEGER", true, 0, null, 1));
                _columnsPreinstalledFlavor.put("percentage", new TableInfo.Column("percentage", "INTEGER", true, 0, null, 1));
                _columnsPreinstalledFlavor.put("percentage_decimals", new TableInfo.Column("percentage_decimals", "INTEGER", true, 0, null, 1));
                // steeping and steeping_loc are the nullable pair, as in the flavor table.
                _columnsPreinstalledFlavor.put("steeping", new TableInfo.Column("steeping", "INTEGER", false, 0, null, 1));
                _columnsPreinstalledFlavor.put("steeping_loc", new TableInfo.Column("steeping_loc", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPreinstalledFlavor = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPreinstalledFlavor = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPreinstalledFlavor = new TableInfo("preinstalled_flavor", _columnsPreinstalledFlavor, _foreignKeysPreinstalledFlavor, _indicesPreinstalledFlavor);
                final TableInfo _existingPreinstalledFlavor = TableInfo.read(_db, "preinstalled_flavor");
                if (!_infoPreinstalledFlavor.equals(_existingPreinstalledFlavor)) {
                    return new RoomOpenHelper.ValidationResult(false, "preinstalled_flavor(com.taldarel.ejuicemasterdiy.db.entities.EJuicePreinstalledFlavor).\n"
                            + " Expected:\n" + _infoPreinstalledFlavor + "\n"
                            + " Found:\n" + _existingPreinstalledFlavor);
                }
                // Five entries for the batch columns; recipe is checked as TEXT, matching its
                // CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsBatch = new HashMap<String, TableInfo.Column>(5);
                _columnsBatch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBatch.put("recipe", new TableInfo.Column("recipe", "TEXT", true, 0, null, 1));
                _columnsBatch.put("creation_date", new TableInfo.Column("creation_date", "INTEGER", true, 0, null, 1));
                _columnsBatch.put("notify_when_ready", new TableInfo.Column("notify_when_ready", "INTEGER", true, 0, null, 1));
                _columnsBatch.put("notification_done", new TableInfo.Column("notification_done", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBatch = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBatch = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBatch = new TableInfo("batch", _columnsBatch, _foreignKeysBatch, _indicesBatch);
                final TableInfo _existingBatch = TableInfo.read(_db, "batch");
                if (!_infoBatch.equals(_existingBatch)) {
                    return new RoomOpenHelper.ValidationResult(false, "batch(com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch).\n"
                            + " Expected:\n" + _infoBatch + "\n"
                            + " Found:\n" + _existingBatch);
                }
                // Six entries for category, all NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(6);
                _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsCategory.put("sortorder", new TableInfo.Column("sortorder", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("iconid", new TableInfo.Column("iconid", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("deletable", new TableInfo.Column("deletable", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("recipesSortingCriteria", new TableInfo.Column("recipesSortingCriteria", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final TableInfo _existingCategory = TableInfo.read(_db, "category");
                if (!_infoCategory.equals(_existingCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "category(com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                // Eight entries for shopping_list_item, all NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsShoppingListItem = new HashMap<String, TableInfo.Column>(8);
                _columnsShoppingListItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsShoppingListItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsShoppingListItem.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, 1));
                _columnsShoppingListItem.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
                _columnsShoppingListItem.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
                _columnsShoppingListItem.put("uom", new TableInfo.Column("uom", "TEXT", true, 0, null, 1));
                _columnsShoppingListItem.put("addedDate", new TableInfo.Column("addedDate", "INTEGER", true, 0, null, 1));
                _columnsShoppingListItem.put("ticked", new TableInfo.Column("ticked", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShoppingListItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShoppingListItem = new TableInfo("shopping_list_item", _columnsShoppingListItem, _foreignKeysShoppingListItem, _indicesShoppingListItem);
                final TableInfo _existingShoppingListItem = TableInfo.read(_db, "shopping_list_item");
                if (!_infoShoppingListItem.equals(_existingShoppingListItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "shopping_list_item(com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem).\n"
                            + " Expected:\n" + _infoShoppingListItem + "\n"
                            + " Found:\n" + _existingShoppingListItem);
                }
                // Six entries for inventory, all NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsInventory = new HashMap<String, TableInfo.Column>(6);
                _columnsInventory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsInventory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsInventory.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, 1));
                _columnsInventory.put("amountMl", new TableInfo.Column("amountMl", "INTEGER", true, 0, null, 1));
                _columnsInventory.put("addedDate", new TableInfo.Column("addedDate", "INTEGER", true, 0, null, 1));
                _columnsInventory.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInventory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInventory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInventory = new TableInfo("inventory", _columnsInventory, _foreignKeysInventory, _indicesInventory);
                final TableInfo _existingInventory = TableInfo.read(_db, "inventory");
                if (!_infoInventory.equals(_existingInventory)) {
                    return new RoomOpenHelper.ValidationResult(false, "inventory(com.taldarel.ejuicemasterdiy.db.entities.InventoryItem).\n"
                            + " Expected:\n" + _infoInventory + "\n"
                            + " Found:\n" + _existingInventory);
                }
                // Reached only when none of the seven comparisons above returned early.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3e869dfab48f41b37a59fec13b25e9df", "9ad310c4ee817e9489bbdd1485d3e272");
        // A null name is passed through as is; a SupportSQLiteOpenHelper configured with no name
        // keeps the database in memory rather than in a file.
        final Context context = configuration.context;
        final String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The builder takes the context, name and callback; the no-backup-directory flag keeps its
        // default (false).
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openCallback).build();
        // Building the helper is delegated to the factory held in configuration.sqliteOpenHelperFactory. This method
        // returns that helper as it is.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(sqliteConfig);
        // The factory's helper is returned without further wrapping; RoomDatabase keeps it and
        // opens it when a readable or writable database is first requested.
        return _helper;
    }

    // No shadow tables and no views are registered, only the seven table names; just the tables
    // named here can be watched for changes, so a new table must be added here as well as in
    // createAllTables.
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The table names listed here must match the seven tables created in createAllTables() and dropped in
        // dropAllTables().
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recipe", "flavor", "preinstalled_flavor", "batch", "category", "shopping_list_item", "inventory");
    }

    // Must run off the main thread, because assertNotMainThread throws on it. All seven DELETEs
    // run in one transaction, so either every table is emptied or, if one statement throws,
    // endTransaction rolls them all back. room_master_table is left intact, so the next open still
    // finds the same identity row. DELETE does not reset AUTOINCREMENT counters: if recipe ids
    // reached 57, the next inserted recipe gets 58, not 1.
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is begun through the database object rather than on _db directly, so
            // the database's own transaction handling covers these writes.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `recipe`");
            _db.execSQL("DELETE FROM `flavor`");
            _db.execSQL("DELETE FROM `preinstalled_flavor`");
            _db.execSQL("DELETE FROM `batch`");
            _db.execSQL("DELETE FROM `category`");
            _db.execSQL("DELETE FROM `shopping_list_item`");
            _db.execSQL("DELETE FROM `inventory`");
            // Skipped if any DELETE throws; without this mark, endTransaction undoes all the
            // deletes instead of committing them.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open and runs only once none remains.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Double-checked creation: the unlocked read returns an existing DAO at once; otherwise the
    // lock on this is taken and the field is checked again, so the DAO is built once and the same
    // instance is returned on every later call. All seven getters share this lock.
    @Override
    public CategoryDao getCategoryDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized(this) {
                // Another thread may have built the DAO between the first check and taking the
                // lock; without this second check two instances could be created and one would
                // replace the other.
                if(categoryDao == null) {
                    categoryDao = new CategoryDaoImpl(this);
                }
                return categoryDao;
            }
        }
    }

    // Same double-checked creation as getCategoryDao, yielding one RecipeDaoImpl bound to this
    // database.
    @Override
    public RecipeDao getRecipeDao() {
        if (recipeDao != null) {
            return recipeDao;
        } else {
            synchronized(this) {
                if(recipeDao == null) {
                    recipeDao = new RecipeDaoImpl(this);
                }
                return recipeDao;
            }
        }
    }

    // Same pattern; one PreinstalledFlavorDaoImpl per database object.
    @Override
    public PreinstalledFlavorDao getPreinstalledFlavorDao() {
        if (preinstalledFlavorDao != null) {
            return preinstalledFlavorDao;
        } else {
            synchronized(this) {
                if(preinstalledFlavorDao == null) {
                    preinstalledFlavorDao = new PreinstalledFlavorDaoImpl(this);
                }
                return preinstalledFlavorDao;
            }
        }
    }

    // Same pattern; one InventoryDaoImpl per database object.
    @Override
    public InventoryDao getInventoryDao() {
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

    // Same pattern; one FlavorDaoImpl per database object.
    @Override
    public FlavorDao getFlavorDao() {
        if (flavorDao != null) {
            return flavorDao;
        } else {
            synchronized(this) {
                if(flavorDao == null) {
                    flavorDao = new FlavorDaoImpl(this);
                }
                return flavorDao;
            }
        }
    }

    // Same pattern, but the instance built is a BatchRoomDao rather than an Impl-named class.
    @Override
    public BatchDao getBatchDao() {
        if (batchDao != null) {
            return batchDao;
        } else {
            synchronized(this) {
                if(batchDao == null) {
                    batchDao = new BatchRoomDao(this);
                }
                return batchDao;
            }
        }
    }

    // Same pattern; one ShoppingListDaoImpl per database object, built on first call.
    @Override
    public ShoppingListDao getShoppingListDao() {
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
