/*
 * Holds one inventory entry that Gson maps from snake_case JSON keys and that can be passed
 * between Android components as a Parcelable.
 */
package com.taldarel.ejuicemasterdiy.db.entities

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import java.util.Date

@Keep
@Parcelize
data class InventoryItem(
        @SerializedName("id")
    var id: Long,
        @SerializedName("name")
    var name: String,
        @SerializedName("brand")
    var brand: String,
        @SerializedName("amount_ml")
    var amountMl: Int,
        @SerializedName("added_date")
    var addedDate: Date,
        @SerializedName("last_updated_date")
    var lastUpdatedDate: Date
) : Parcelable {
    /**
     * Only a positive id counts as stored, so zero or negative ids report false.
     */
    fun hasPrimaryKey(): Boolean = id > 0

    /**
     * Matching ignores id, amount and both dates, so entries with different amounts still match.
     */
    fun sameNameAndBrandAs(other: InventoryItem): Boolean {
        return name == other.name && brand == other.brand
    }

    companion object
}
