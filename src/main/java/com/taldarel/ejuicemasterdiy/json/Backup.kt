/*
 * Holds the top-level shape of a JSON backup: six nullable entity lists that Gson reads and writes
 * under the names in SerializedName. A key missing from the JSON leaves its list null, not empty.
 */
package com.taldarel.ejuicemasterdiy.json

import androidx.annotation.Keep
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceCategory
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem
import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import com.google.gson.annotations.SerializedName

/**
 * The key names differ from some property names, for example flavors for userFlavors and mixes for
 * mixes.
 */
@Keep
data class Backup(

    @SerializedName("categories")
    var categories: List<EJuiceCategory>? = null,

    @SerializedName("recipes")
    var recipes: List<EJuiceRecipe>? = null,

    @SerializedName("flavors")
    var userFlavors: List<FlavorModel.Flavor>? = null,

    @SerializedName("mixes")
    var mixes: List<EJuiceBatch>? = null,

    @SerializedName("shoppingList")
    var shoppingList: List<ShoppingListItem>? = null,

    @SerializedName("inventory")
    var inventory: List<InventoryItem>? = null
)
