/*
 * Upgrades the Room database schema one version at a time, from 1 to 8, with each Migration
 * constant running fixed SQL for a single step. The steps build on each other: Migration5To6
 * deletes by the flavors_file_name column that Migration3To4 adds, and it creates
 * preinstalled_flavor, which Migration6To7 then alters. Later steps therefore assume the earlier
 * ones already ran. The constants hold no state, and each migrate call works only on the database
 * it is given, running its statements in the order written.
 */
package app.db.dao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.internal.Intrinsics;

import com.taldarel.ejuicemasterdiy.db.entities.RecipesSortingCriteria;

// Schema migrations, one per version step
public final class DatabaseMigrations {
    /**
     * Adds percentage_decimals to flavor. SQLite accepts a NOT NULL column in ALTER TABLE ADD
     * COLUMN only when it has a non-null default, so existing rows get 0.
     */
    public static final Migration Migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Throws at once, naming the parameter, when database is null, so no SQL runs.
            Intrinsics.checkNotNullParameter(database, "database");
            ((SupportSQLiteDatabase) database).execSQL("ALTER TABLE flavor ADD COLUMN percentage_decimals INTEGER NOT NULL DEFAULT 0");
        }
    };
    /**
     * Adds sortorder to recipe and five columns to category, then fills in names and icons for the
     * categories with ids 1 through 11. Each UPDATE targets a single id, so a missing row is
     * skipped without error. Rows with other ids keep the column defaults: empty name, sortorder
     * 0, iconid 0 and deletable 1.
     */
    public static final Migration Migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The value of RecipesSortingCriteria.SORT_BY_NAME is written into the SQL text as the
            // column default, so changing that constant later does not touch rows already
            // migrated. Only id 1 is set to deletable 0, and each of the eleven categories gets an
            // iconid equal to its id; for example, id 7 gets iconid 7.
            Intrinsics.checkNotNullParameter(database, "database");
            ((SupportSQLiteDatabase) database).execSQL("ALTER TABLE recipe ADD COLUMN sortorder INTEGER NOT NULL DEFAULT 0");

            ((SupportSQLiteDatabase) database).execSQL("ALTER TABLE category ADD COLUMN name TEXT NOT NULL DEFAULT \"\"");
            ((SupportSQLiteDatabase) database).execSQL("ALTER TABLE category ADD COLUMN sortorder INTEGER NOT NULL DEFAULT 0");
            ((SupportSQLiteDatabase) database).execSQL("ALTER TABLE category ADD COLUMN iconid INTEGER NOT NULL DEFAULT 0");
            ((SupportSQLiteDatabase) database).execSQL("ALTER TABLE category ADD COLUMN deletable INTEGER NOT NULL DEFAULT 1");
            ((SupportSQLiteDatabase) database).execSQL("ALTER TABLE category ADD COLUMN recipesSortingCriteria INTEGER NOT NULL DEFAULT " + RecipesSortingCriteria.SORT_BY_NAME);

            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET name = \"Fruit\" WHERE id = 1");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET deletable = 0 WHERE id = 1");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET name = \"Dessert\" WHERE id = 2");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET name = \"Breakfast\" WHERE id = 3");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET name = \"Drinks\" WHERE id = 4");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET name = \"Milkshake\" WHERE id = 5");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET name = \"Ice Cream\" WHERE id = 6");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET name = \"Minty\" WHERE id = 7");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET name = \"Candy\" WHERE id = 8");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET name = \"Nuts\" WHERE id = 9");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET name = \"Tobacco\" WHERE id = 10");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET name = \"Experimental\" WHERE id = 11");

            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET iconid = 1 WHERE id = 1");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET iconid = 2 WHERE id = 2");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET iconid = 3 WHERE id = 3");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET iconid = 4 WHERE id = 4");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET iconid = 5 WHERE id = 5");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET iconid = 6 WHERE id = 6");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET iconid = 7 WHERE id = 7");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET iconid = 8 WHERE id = 8");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET iconid = 9 WHERE id = 9");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET iconid = 10 WHERE id = 10");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE category SET iconid = 11 WHERE id = 11");
        }
    };
    /**
     * Rows are tagged with a file name only when both brand and percentage match. A flavor whose
     * percentage the user changed keeps NULL and is left alone by the deletes in Migration5To6.
     */
    public static final Migration Migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The nullable column is added first because the five UPDATEs that follow write to it.
            // A Capella flavor at percentage 10 gets capella.json, while one at 12, or a flavor of
            // a brand not listed, keeps NULL.
            Intrinsics.checkNotNullParameter(database, "database");
            ((SupportSQLiteDatabase) database).execSQL("ALTER TABLE flavor ADD COLUMN flavors_file_name TEXT DEFAULT NULL");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE flavor SET flavors_file_name=\"capella.json\" WHERE brand=\"Capella\" AND percentage=10");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE flavor SET flavors_file_name=\"arte_italiano.json\" WHERE brand=\"Arte Italiano\" AND percentage=3");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE flavor SET flavors_file_name=\"flavor_west.json\" WHERE brand=\"Flavor West\" AND percentage=15");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE flavor SET flavors_file_name=\"onepound.json\" WHERE brand=\"One Pound Vaping Co.\" AND percentage=15");
            ((SupportSQLiteDatabase) database).execSQL("UPDATE flavor SET flavors_file_name=\"perfumer.json\" WHERE brand=\"Perfumer's Apprentice\" AND percentage=10");
        }
    };
    /**
     * Creates shopping_list_item with the same eight columns, in the same order, that
     * ShoppingListDaoImpl's insert and update statements name. IF NOT EXISTS turns a second run
     * into a no-op instead of an error.
     */
    public static final Migration Migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            ((SupportSQLiteDatabase) database).execSQL("CREATE TABLE IF NOT EXISTS \"shopping_list_item\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \"name\" TEXT NOT NULL, \"brand\" TEXT NOT NULL, \"notes\" TEXT NOT NULL, \"amount\" INTEGER NOT NULL, \"uom\" TEXT NOT NULL, \"addedDate\" INTEGER NOT NULL, \"ticked\" INTEGER NOT NULL)");
        }
    };
    /**
     * The deletes run before the steeping column is added. They remove only rows tagged with a
     * bundled file name, so rows left NULL by Migration3To4 survive.
     */
    public static final Migration Migration5To6 = new Migration(5, 6) {
        // The new preinstalled_flavor table mirrors the columns PreinstalledFlavorDaoImpl binds
        // and reads, except steeping_loc, which Migration6To7 adds.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Besides the five tags Migration3To4 assigns, this also deletes rows tagged
            // inawera.json and flavour_art.json, names that the earlier step never sets.
            Intrinsics.checkNotNullParameter(database, "database");
            ((SupportSQLiteDatabase) database).execSQL("DELETE from flavor WHERE flavors_file_name=\"capella.json\"");
            ((SupportSQLiteDatabase) database).execSQL("DELETE from flavor WHERE flavors_file_name=\"arte_italiano.json\"");
            ((SupportSQLiteDatabase) database).execSQL("DELETE from flavor WHERE flavors_file_name=\"flavor_west.json\"");
            ((SupportSQLiteDatabase) database).execSQL("DELETE from flavor WHERE flavors_file_name=\"onepound.json\"");
            ((SupportSQLiteDatabase) database).execSQL("DELETE from flavor WHERE flavors_file_name=\"perfumer.json\"");
            ((SupportSQLiteDatabase) database).execSQL("DELETE from flavor WHERE flavors_file_name=\"inawera.json\"");
            ((SupportSQLiteDatabase) database).execSQL("DELETE from flavor WHERE flavors_file_name=\"flavour_art.json\"");

            ((SupportSQLiteDatabase) database).execSQL("ALTER TABLE flavor ADD COLUMN steeping INTEGER DEFAULT NULL");

            //Table preinstalled_flavor
            ((SupportSQLiteDatabase) database).execSQL("CREATE TABLE IF NOT EXISTS \"preinstalled_flavor\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \"name\" TEXT NOT NULL, \"brand\" TEXT NOT NULL, \"vg_percentage\" INTEGER NOT NULL, \"pg_percentage\" INTEGER NOT NULL, \"percentage\" INTEGER NOT NULL, \"percentage_decimals\" INTEGER NOT NULL, \"steeping\" INTEGER DEFAULT NULL)");
        }
    };
    /**
     * Adds steeping_loc to both flavor and preinstalled_flavor so the two tables keep matching
     * columns. PreinstalledFlavorDaoImpl binds and selects steeping_loc, so its statements need a
     * database at version 7 or later.
     */
    public static final Migration Migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            ((SupportSQLiteDatabase) database).execSQL("ALTER TABLE flavor ADD COLUMN steeping_loc TEXT DEFAULT NULL");
            ((SupportSQLiteDatabase) database).execSQL("ALTER TABLE preinstalled_flavor ADD COLUMN steeping_loc TEXT DEFAULT NULL");
        }
    };
    /**
     * Dates are stored as INTEGER columns here, the same way ShoppingListDaoImpl binds them
     * through RecipeConverters.
     */
    public static final Migration Migration7To8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // addedDate and lastUpdatedDate are NOT NULL, so every inserted row must supply both
            // timestamps.
            Intrinsics.checkNotNullParameter(database, "database");
            ((SupportSQLiteDatabase) database).execSQL("CREATE TABLE IF NOT EXISTS \"inventory\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \"name\" TEXT NOT NULL, \"brand\" TEXT NOT NULL, \"amountMl\" INTEGER NOT NULL, \"addedDate\" INTEGER NOT NULL, \"lastUpdatedDate\" INTEGER NOT NULL)");
        }
    };
}
