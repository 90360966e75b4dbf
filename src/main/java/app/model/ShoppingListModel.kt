package app.model

import android.content.Context
import app.preferences.PreferenceStore
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.EJuiceDatabase
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import app.events.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.Locale

class ShoppingListModel constructor(
    val database: EJuiceDatabase,
    val events: EventBus,
    private val preferenceManager: PreferenceStore,
    private val context: Context
) {

    /**
     * Function that returns shopping list items.
     */
    suspend fun getShoppingList(): List<ShoppingListItem> = withContext(Dispatchers.IO) {
        // Get list sorting criteria preference.
        val criteria = preferenceManager.prefs.getInt(
            "KEY_SHOPPING_LIST_SORTING_CRITERIA",
            0
        )

        // Any stored value other than 1, 2 or 3, including the default 0, falls back to sorting by
        // name.
        when (criteria) {
            // Criteria = "Newest items first".
            1 -> {
                database.getShoppingListDao().queryShoppingList()
            }
            // Criteria = "Done items first".
            2 -> {
                database.getShoppingListDao().queryShoppingListTickedFirst()
            }
            // Criteria = "Done items last".
            3 -> {
                database.getShoppingListDao().queryShoppingListTickedLast()
            }
            // Criteria = "Name".
            else -> {
                database.getShoppingListDao().queryShoppingListItems()
            }
        }
    }

    /**
     * Function that returns the shopping list item with the given name and brand.
     * Returns null if no item is found.
     */
    suspend fun itemInDatabase(name: String, brand: String): ShoppingListItem? {
        // This reads the whole list and filters in memory, comparing name and brand
        // case-sensitively; an empty list gives null.
        return database.getShoppingListDao().queryShoppingListItems().firstOrNull { item ->
            item.name == name && item.brand == brand
        }
    }

    /**
     * Creates a list of shopping list items needed for a recipe.
     */
    suspend fun recipeToShoppingListItems(recipe: EJuiceRecipe): List<ShoppingListItem> {
        // Get current shopping list.
        val originalList = getShoppingList()
        // Items keep the order in which they are added here: nicotine base, VG, PG, then flavors.
        val returningList = ArrayList<ShoppingListItem>()

        // Add nicotine base.
        val nicBaseText = String.format(
            Locale.getDefault(),
            "%s%% VG / %s%% PG, %s",
            recipe.nicBaseVgPercentage
                .formatToNumDecimals(0),
            recipe.nicBasePgPercentage
                .formatToNumDecimals(0),
            String.format(
                Locale.getDefault(), "%s %s",
                recipe.nicBaseStrength
                    .formatToNumDecimals(0),
                context.getString(R.string.uom_mg_ml)
            )
        )
        // The nicotine base is always added, even when the recipe's nicotine strength is zero. The
        // brand text bakes in the VG/PG split and strength, so a stored base only matches a recipe
        // with the same numbers.
        addMatchedItem(
            ShoppingListItem(
                id = 0L,
                name = "Nicotine base",
                brand = nicBaseText,
                notes = "",
                amount = 1,
                uom = "10 ml",
                date = Date(),
                ticked = false
            ), originalList, returningList
        )

        // Add vegetable glycerine.
        if (recipe.vgPercentage > 0) {
            // Whether an ingredient is added depends only on a positive percentage; at zero the
            // item is left out entirely.
            addMatchedItem(
                ShoppingListItem(
                    id = 0L,
                    name = "Vegetable glycerine",
                    brand = "",
                    notes = "",
                    amount = 1,
                    uom = "1 L",
                    date = Date(),
                    ticked = false
                ), originalList, returningList
            )
        }

        // Add propylene glycol.
        if (recipe.pgPercentage > 0) {
            addMatchedItem(
                ShoppingListItem(
                    id = 0L,
                    name = "Propylene glycol",
                    brand = "",
                    notes = "",
                    amount = 1,
                    uom = "1 L",
                    date = Date(),
                    ticked = false
                ), originalList, returningList
            )
        }

        // Add flavors.
        recipe.flavors.map { userFlavor ->
            flavorToShoppingListItem(userFlavor)
        }.forEach { item ->
            // Add item.
            addMatchedItem(item, originalList, returningList)
        }

        // Update notes for each item of the returning list.
        returningList.forEach { item ->
            val newNotes = if (item.notes.isEmpty()) {
                // Generate the notes.
                String.format(Locale.getDefault(), "Needed for recipe \"%s\".", recipe.name)
            } else {
                // Check if the recipe name is already mentioned in the notes.
                if (item.notes.lowercase(Locale.getDefault())
                        .contains(recipe.name.lowercase(Locale.getDefault()))
                ) {
                    // Skip this item.
                    return@forEach
                } else {
                    // Append the notes.
                    String.format(
                        Locale.getDefault(), "%s\nAlso needed for recipe \"%s\".",
                        item.notes, recipe.name
                    )
                }
            }
            // This writes onto the item object itself, so a reused stored item is changed in
            // memory before it is written back to the database.
            item.notes = newNotes
        }

        // Update items that are already in the database.
        returningList.filter { it.isInDatabase() }.forEach { item ->
            updateShoppingListItem(item, false)
        }

        // New items, which have id 0, are returned without being saved. Only items that were
        // already stored are written back above, and that happens silently, with no update event.
        return returningList
    }

    suspend fun removeShoppingListItem(item: ShoppingListItem) {
        withContext(Dispatchers.IO) {
            // Deletion goes by name and brand, not by id, so every row with that pair is removed.
            database.getShoppingListDao().deleteByName(item.name, item.brand)
            events.post("appEvent_shoppingListUpdated")
        }
    }

    /**
     * When notify is false, no update event is posted; callers doing batch updates post it
     * themselves.
     */
    suspend fun updateShoppingListItem(item: ShoppingListItem, notify: Boolean) {
        withContext(Dispatchers.IO) {
            database.getShoppingListDao().updateItem(item)
            if (notify) {
                events.post("appEvent_shoppingListUpdated")
            }
        }
    }

    private fun addMatchedItem(
        item: ShoppingListItem, originalItems: List<ShoppingListItem>,
        list: MutableList<ShoppingListItem>
    ) {
        // Search for matches in original list.
        for (originalItem in originalItems) {
            // Reusing the stored item keeps its id and existing notes, so the notes step below
            // appends to them and the item can be updated in place instead of being added twice.
            if (originalItem.isDataEqual(item)) {
                // Add original item to returning list.
                list.add(originalItem)
                // Only the first match is taken; later duplicates in the stored list never get
                // into the result.
                return
            }
        }
        // No match found.
        list.add(item)
    }

    /**
     * Creates a new shopping list item corresponding to a user's flavor.
     */
    fun flavorToShoppingListItem(userFlavor: FlavorModel.Flavor): ShoppingListItem {
        // Create the item.
        return ShoppingListItem(
            id = 0L,
            name = userFlavor.name,
            brand = userFlavor.brand,
            notes = "",
            amount = 1,
            uom = "10 ml",
            date = Date(),
            ticked = false
        )
    }

    /**
     * Same defaults as flavorToShoppingListItem: one 10 ml unit, unticked, and id 0 until it is
     * inserted.
     */
    fun createShoppingListItem(name: String, brand: String): ShoppingListItem {
        return ShoppingListItem(
            id = 0L,
            name = name,
            brand = brand,
            notes = "",
            amount = 1,
            uom = "10 ml",
            date = Date(),
            ticked = false
        )
    }
}
