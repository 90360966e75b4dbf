/*
 * Runs each test against a real database file in the Robolectric application context. open deletes
 * the named file first so every test begins empty, and each test closes its database at the end.
 * migrate7To8 instead writes the old tables with plain SQLite and then lets buildDatabase open
 * that file. All calls run inside runBlocking on Dispatchers.IO, so DAO work stays off the thread
 * Robolectric treats as main.
 */
package app.db.dao

import android.database.sqlite.SQLiteDatabase
import app.converters.ConverterStub
import app.development.buildDatabase
import com.taldarel.ejuicemasterdiy.db.EJuiceDatabase
import com.taldarel.ejuicemasterdiy.db.entities.*
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/**
 * The database as the app opens it (buildDatabase, real Room 2.3): each DAO family writes, reads,
 * updates and deletes rows, the inventory search pages with a filter, and a version-7 file migrates to 8.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EJuiceDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private val flavors = listOf(FlavorModel.Flavor("Apple", "Cap", 0, 100, 5, 0))

    private fun open(name: String): EJuiceDatabase {
        app.deleteDatabase(name)
        return buildDatabase(ConverterStub(), app, name)
    }

    /**
     * Recipes built here differ only in category, name and nicotine strength, so the sorting
     * assertion depends on nic alone.
     */
    private fun recipe(categoryId: Long, name: String, nic: Float) =
        EJuiceRecipe(0, categoryId, 0, name, "", 50f, 50f, 100f, 70f, 30f, nic, 100f, 7, flavors)

    @Test
    fun categoriesAndRecipes() = runBlocking(Dispatchers.IO) {
        val db = open("dao-test.db")
        val id = db.categoryDao.create(EJuiceCategory(0, "Fruit", 1, 2, true, RecipesSortingCriteria.SORT_BY_NAME))
        // The update changes the name, the deletable flag and the sorting criteria of the same id;
        // only the name is checked.
        db.categoryDao.update(EJuiceCategory(id, "Fruits", 1, 2, false, RecipesSortingCriteria.SORT_MANUAL))
        assertEquals("Fruits", db.categoryDao.getCategoryById(id).name)
        db.recipeDao.insertAll(listOf(recipe(id, "Apple pie", 3f), recipe(id, "Banana", 6f)))
        // Higher nicotine comes first: Banana at 6 ahead of Apple pie at 3.
        assertEquals(listOf("Banana", "Apple pie"), db.recipeDao.getRecipesSortedByNicotine(id).map { it.name })
        // "ban" goes into both text arguments of list and keeps only Banana within this category.
        assertEquals(listOf("Banana"), db.recipeDao.list("ban", "ban", id).map { it.name })
        assertEquals("Apple", db.recipeDao.loadAll()[0].flavors[0].name)
        // Which row loadAll returns first is not asserted; only the count dropping from 2 to 1 is.
        db.recipeDao.delete(db.recipeDao.loadAll()[0])
        assertEquals(1, db.recipeDao.loadAll().size)
        db.close()
    }

    @Test
    fun flavorsShoppingListInventoryAndBatches() = runBlocking(Dispatchers.IO) {
        val db = open("dao-test2.db")
        db.flavorDao.insert(EJuiceUserFlavor(0, "Apple", "Cap", 0, 100, 5, 0))
        // findFlavorByBrandAndName takes the brand first, then the name. The !! fails the test at
        // once if no row is found.
        val f = db.flavorDao.findFlavorByBrandAndName("Cap", "Apple")!!; f.percentage = 9; db.flavorDao.update(f)
        assertEquals(9, db.flavorDao.findFlavorByBrandAndName("Cap", "Apple")!!.percentage)
        db.preinstalledFlavorDao.insertPreinstalledFlavors(listOf(EJuicePreinstalledFlavor(0, "Pear", "TFA", 0, 100, 5, 0, 3, "low")))
        assertEquals(listOf("TFA"), db.preinstalledFlavorDao.getAllBrands())

        db.shoppingListDao.insertAll(listOf(ShoppingListItem(0, "B", "x", "", 10, "ml", Date(1000), true), ShoppingListItem(0, "A", "y", "", 10, "ml", Date(2000), false)))
        // B is ticked and A is not, so the ticked-first order puts B ahead. Deleting the ticked
        // items then leaves only A.
        assertEquals(listOf("B", "A"), db.shoppingListDao.queryShoppingListTickedFirst().map { it.name })
        db.shoppingListDao.deleteTickedItems()
        assertEquals(listOf("A"), db.shoppingListDao.queryShoppingListItems().map { it.name })

        db.inventoryDao.insertAll(listOf(InventoryItem(0, "Apple", "Cap", 10, Date(1), Date(2)), InventoryItem(0, "Pear", "TFA", 20, Date(1), Date(3))))
        // "ea" matches inside Pear but not inside Apple. The cast to Room's LimitOffsetDataSource
        // lets loadRange read up to 10 rows from position 0 without a paging adapter.
        val src = db.inventoryDao.searchInventory("ea").create() as androidx.room.paging.LimitOffsetDataSource<InventoryItem>
        assertEquals(listOf("Pear"), src.loadRange(0, 10).map { it.name })

        val bid = db.batchDao.insert(EJuiceBatch(0, recipe(1, "R", 3f), Date(5), true, false))
        // single fails unless exactly one batch has the new id. The flag is then set, written back
        // and read again from the only row.
        val b = db.batchDao.loadAll().single { it.id == bid }; b.notificationDone = true; db.batchDao.update(b)
        assertTrue(db.batchDao.loadAll().single().notificationDone)
        db.close()
    }

    @Test
    fun migrate7To8() = runBlocking(Dispatchers.IO) {
        app.deleteDatabase("mig.db")
        // The database directory may not exist yet in a fresh Robolectric app, so it is created
        // before SQLite opens the file.
        val file = app.getDatabasePath("mig.db"); file.parentFile!!.mkdirs()
        val old = SQLiteDatabase.openOrCreateDatabase(file, null)
        // These statements build the tables of a version-7 file; none of them is an inventory
        // table.
        old.execSQL("CREATE TABLE IF NOT EXISTS `recipe` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `sortorder` INTEGER NOT NULL, `name` TEXT NOT NULL, `note` TEXT NOT NULL, `nic_base_vg_percentage` REAL NOT NULL, `nic_base_pg_percentage` REAL NOT NULL, `nic_base_strength` REAL NOT NULL, `vg_percentage` REAL NOT NULL, `pg_percentage` REAL NOT NULL, `nic_strength` REAL NOT NULL, `amount_ml` REAL NOT NULL, `steep_days` INTEGER NOT NULL, `flavors_json` TEXT NOT NULL)")
        old.execSQL("CREATE TABLE IF NOT EXISTS `flavor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `vg_percentage` INTEGER NOT NULL, `pg_percentage` INTEGER NOT NULL, `percentage` INTEGER NOT NULL, `percentage_decimals` INTEGER NOT NULL DEFAULT 0, `flavors_file_name` TEXT DEFAULT NULL, `steeping` INTEGER DEFAULT NULL, `steeping_loc` TEXT DEFAULT NULL)")
        old.execSQL("CREATE TABLE IF NOT EXISTS \"preinstalled_flavor\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \"name\" TEXT NOT NULL, \"brand\" TEXT NOT NULL, \"vg_percentage\" INTEGER NOT NULL, \"pg_percentage\" INTEGER NOT NULL, \"percentage\" INTEGER NOT NULL, \"percentage_decimals\" INTEGER NOT NULL, \"steeping\" INTEGER DEFAULT NULL, steeping_loc TEXT DEFAULT NULL)")
        old.execSQL("CREATE TABLE IF NOT EXISTS `batch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe` TEXT NOT NULL, `creation_date` INTEGER NOT NULL, `notify_when_ready` INTEGER NOT NULL, `notification_done` INTEGER NOT NULL)")
        old.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL DEFAULT \"\", sortorder INTEGER NOT NULL DEFAULT 0, iconid INTEGER NOT NULL DEFAULT 0, deletable INTEGER NOT NULL DEFAULT 1, recipesSortingCriteria INTEGER NOT NULL DEFAULT 0)")
        old.execSQL("CREATE TABLE IF NOT EXISTS \"shopping_list_item\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \"name\" TEXT NOT NULL, \"brand\" TEXT NOT NULL, \"notes\" TEXT NOT NULL, \"amount\" INTEGER NOT NULL, \"uom\" TEXT NOT NULL, \"addedDate\" INTEGER NOT NULL, \"ticked\" INTEGER NOT NULL)")
        // Only name is given; the other category columns take the DEFAULT values declared above.
        old.execSQL("INSERT INTO category (name) VALUES ('Fruit')")
        // Setting the SQLite user version to 7 makes buildDatabase take its migration path when it
        // opens this file.
        old.version = 7
        old.close()
        val db = buildDatabase(ConverterStub(), app, "mig.db")
        // The category row written by hand must survive the migration.
        assertEquals("Fruit", db.categoryDao.loadAll().single().name)
        // The insert and the count of 1 show that the migrated file has a working inventory table.
        db.inventoryDao.insert(InventoryItem(0, "Apple", "Cap", 10, Date(1), Date(2)))
        assertEquals(1, db.inventoryDao.getInventoryItemCount())
        db.close()
    }
}
