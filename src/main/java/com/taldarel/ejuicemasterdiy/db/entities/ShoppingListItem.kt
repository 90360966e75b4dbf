/*
 * Holds one shopping list entry that Gson maps from JSON keys and that is passable as a
 * Parcelable, with helpers to match entries and format the quantity.
 */
package com.taldarel.ejuicemasterdiy.db.entities

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import java.util.Date
import java.util.Locale

@Keep
@Parcelize
data class ShoppingListItem (
        @SerializedName("id")
    var id: Long,
        @SerializedName("name")
    var name: String,
        @SerializedName("brand")
    var brand: String,
        @SerializedName("notes")
    var notes: String,
        @SerializedName("amount")
    var amount: Int,
        @SerializedName("uom")
    var uom: String,
        @SerializedName("added_date")
    var date: Date,
        @SerializedName("ticked")
    var ticked: Boolean
) : Parcelable {

    /**
     * Compares only name and brand, ignoring id, notes, amount, uom and tick state.
     */
    fun isDataEqual(other: ShoppingListItem): Boolean {
        return (other.name==this.name && other.brand==this.brand)
    }

    /**
     * Any non-zero id, negative ones included, counts as stored.
     */
    fun isInDatabase(): Boolean {
        return (this.id != 0.toLong())
    }

    /**
     * For example, amount 3 with uom "kg" gives "3 x kg", and an empty uom gives just "3".
     */
    fun amountAndUom(): String {
        return if (uom.isNotEmpty())
    String.format(Locale.getDefault(), "%s x %s", amount, uom)
        else
    String.format(Locale.getDefault(), "%s", amount)
    }
}
