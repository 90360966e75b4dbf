/*
 * FlavorModel turns preinstalled and user flavor database rows into a single parcelable Flavor
 * value, and saves edits as user rows that shadow preinstalled ones. updateFlavor looks up both
 * rows by brand and name. When a preinstalled row exists, refreshFlavorOverlay deletes, updates or
 * inserts the user row depending on whether the edit still differs from the preinstalled values.
 * Otherwise an existing user row is updated in place. combineFlavors merges both lists, lets user
 * rows win on the same name and brand, and sorts the result with FlavorNameComparator.
 */
package com.taldarel.ejuicemasterdiy.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.development.toUserFlavor
import app.model.FlavorNameComparator
import com.taldarel.ejuicemasterdiy.db.EJuiceDatabase
import com.taldarel.ejuicemasterdiy.db.entities.EJuicePreinstalledFlavor
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceUserFlavor
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlavorModel(val database: EJuiceDatabase) {
    val whitespaceRegex = Regex("\\s+")

    // This is actually an IO operations so we handle it in Room with suspend fun, not in UI Thread
    suspend fun isFlavorUserOverlay(flavor: Flavor): Boolean = withContext(Dispatchers.IO) {
        // An overlay exists only when both rows exist. A user row with no preinstalled counterpart
        // is a plain user flavor, so this returns false for it.
        database.getPreinstalledFlavorDao().getFlavor(flavor.brand, flavor.name) != null &&
                database.getFlavorDao().findFlavorByBrandAndName(
                    flavor.brand,
                    flavor.name
                ) != null
    }

    /**
     * Applies a change to this flavor (if it's a preinstalled one) by recording it as a
     * "user flavor overlay". That is a user flavor item that will supersede the preinstalled
     * one when queried by the app.
     */
    suspend fun refreshFlavorOverlay(
        flavor: EJuicePreinstalledFlavor, userFlavor: EJuiceUserFlavor?, newFlavor: Flavor
    ) {
        val flavorFilled = flavor
        // Only the numeric fields are compared and steepingLoc is left out. An edit that changes
        // only steepingLoc therefore counts as matching the preinstalled data, and no overlay is
        // kept for it.
        if (flavorFilled.percentage == newFlavor.percentage &&
            flavorFilled.percentageDecimals == newFlavor.percentageDecimals &&
            flavorFilled.steeping == newFlavor.steeping &&
            flavorFilled.vgPercentage == newFlavor.vgPercentage &&
            flavorFilled.pgPercentage == newFlavor.pgPercentage
        ) {
            // There's already a userFlavor overlay record, but it's not needed anymore (we have basically
            // the same data as standard)
            if (userFlavor != null) {
                // Removing the overlay makes the preinstalled values the visible ones again for
                // this brand and name.
                database.getFlavorDao().deleteFlavor(userFlavor)
            }
            // Nothing else to do, no overlay is needed
            return
        } else if (userFlavor != null) {
            // Update existing flavor
            copyFlavorIntoUserFlavor(userFlavor, newFlavor)
        } else {
            // Create new one
            val newAddedFlavor: EJuiceUserFlavor = newFlavor.toUserFlavor()
            database.getFlavorDao().insert(newAddedFlavor)
        }
    }

    /**
     * Mutates the passed entity and then writes it with update. Name and brand are not touched, so
     * the row keeps the identity it was found by.
     */
    suspend fun copyFlavorIntoUserFlavor(existingFlavor: EJuiceUserFlavor, newFlavor: Flavor) {
        // Update existing flavor
        existingFlavor.percentage = newFlavor.percentage
        existingFlavor.percentageDecimals = newFlavor.percentageDecimals
        existingFlavor.steeping = newFlavor.steeping
        existingFlavor.steepingLoc = newFlavor.steepingLoc
        existingFlavor.vgPercentage = newFlavor.vgPercentage
        existingFlavor.pgPercentage = newFlavor.pgPercentage
        database.getFlavorDao().update(existingFlavor)
    }

    @Keep
    data class Flavor(
        @SerializedName("name") var name: String,
        @SerializedName("brand") var brand: String,
        @SerializedName("vg_percentage") var vgPercentage: Int,
        @SerializedName("pg_percentage") var pgPercentage: Int,
        @SerializedName("percentage") var percentage: Int,
        @SerializedName("percentage_decimals") var percentageDecimals: Int,
        @SerializedName("steeping") var steeping: Int? = null,
        @SerializedName("steeping_loc") var steepingLoc: String? = null
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Holds the percentage as a whole part plus hundredths, so percentage 2 with
         * percentageDecimals 5 gives 2.05.
         */
        fun completePercentage(): Float =
            percentage.toFloat() + percentageDecimals.toFloat() / 100f

        fun setCompletePercentage(f: Float?) {
            // A null input stores 0 and 0. toInt truncates toward zero.
            percentage = f?.toInt() ?: 0
            // Rounding rather than truncating absorbs float error. For 2.57f the difference is
            // about 0.5699999, times 100 is 56.99999, and rounding gives 57 where truncation would
            // give 56.
            percentageDecimals = Math.round(((f
                ?: 0f) - percentage.toFloat()) * 100)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(brand)
            dest.writeInt(vgPercentage)
            dest.writeInt(pgPercentage)
            dest.writeInt(percentage)
            dest.writeInt(percentageDecimals)
            // Writes a presence flag before the optional value, because an Int cannot carry null.
            // createFromParcel reads the flag and the value in this same order.
            dest.writeInt(steeping.let { if (it != null) 1 else 0 })
            steeping?.let {
                dest.writeInt(it)
            }
            // Every field is written in the order FlavorCreator reads it back, and the two lists
            // must stay in step.
            dest.writeString(steepingLoc)
        }

        companion object {
            private const val STEEP_LOC_LOW: String = "low"

            const val STEEP_LOC_HIGH: String = "high"

            @JvmField
            val CREATOR: Parcelable.Creator<Flavor> = FlavorCreator()
        }

        class FlavorCreator : Parcelable.Creator<Flavor> {
            /**
             * The !! on name and brand throws if either string was written as null.
             */
            override fun createFromParcel(source: Parcel): Flavor = Flavor(
                name = source.readString()!!,
                brand = source.readString()!!,
                vgPercentage = source.readInt(),
                pgPercentage = source.readInt(),
                percentage = source.readInt(),
                percentageDecimals = source.readInt(),
                steeping = source.readInt().takeIf { it != 0 }?.let { source.readInt() },
                steepingLoc = source.readString()
            )

            override fun newArray(size: Int): Array<Flavor?> = arrayOfNulls(size)
        }
    }

    /**
     * @param flavor A Flavor object to refresh and persist
     */
    suspend fun updateFlavor(flavor: Flavor) {
        val standardFlavor =
            database.getPreinstalledFlavorDao().getFlavor(flavor.brand, flavor.name)
        val userFlavor =
            database.getFlavorDao()
                .findFlavorByBrandAndName(flavor.brand, flavor.name)
        // If neither row exists, nothing is persisted.
        if (standardFlavor != null) {
            refreshFlavorOverlay(standardFlavor, userFlavor, flavor)
        } else if (userFlavor != null){
            copyFlavorIntoUserFlavor(userFlavor, flavor)
        }
    }

    /**
     * Copies every field one to one. A null steeping or steepingLoc passes through unchanged.
     */
    fun fromPreinstalled(flavor: EJuicePreinstalledFlavor): Flavor {
        return Flavor(
            flavor.name,
            flavor.brand,
            flavor.vgPercentage,
            flavor.pgPercentage,
            flavor.percentage,
            flavor.percentageDecimals,
            flavor.steeping,
            flavor.steepingLoc
        )
    }

    /**
     * Same mapping as fromPreinstalled, but from a user row.
     */
    fun fromUserFlavor(flavor: EJuiceUserFlavor): Flavor {
        return Flavor(
            flavor.name,
            flavor.brand,
            flavor.vgPercentage,
            flavor.pgPercentage,
            flavor.percentage,
            flavor.percentageDecimals,
            flavor.steeping,
            flavor.steepingLoc
        )
    }

    companion object {
        /**
         * Unifies preinstalled and user flavors, based on the priority of
         * user flavors (they override preinstalled ones if same brand+name)
         */
        @JvmStatic
        fun combineFlavors(
            flavorModel: FlavorModel,
            userFlavors: List<EJuiceUserFlavor>,
            preinstalledFlavors: List<EJuicePreinstalledFlavor>
        ): MutableList<Flavor> {
            // Keys are the name followed directly by the brand, and a later put under the same key
            // replaces the earlier value.
            val allFlavors = mutableMapOf<String, Flavor>()
            // Start adding flavors to the map
            preinstalledFlavors.forEach { preinstalledFlavor ->
                val key = "${preinstalledFlavor.name}${preinstalledFlavor.brand}"
                allFlavors[key] = flavorModel.fromPreinstalled(preinstalledFlavor)
            }

            // User flavors should override any preinstalled with the same name and brand
            userFlavors.forEach { userFlavor ->
                val key = "${userFlavor.name}${userFlavor.brand}"
                // User rows are put after preinstalled ones, so they replace preinstalled entries
                // under the same key.
                allFlavors[key] = flavorModel.fromUserFlavor(userFlavor)
            }

            // The map's iteration order does not matter because the values are sorted here. The
            // caller gets a new mutable list.
            val allFlavorList = allFlavors.values.sortedWith(FlavorNameComparator()).toMutableList()
            return allFlavorList
        }
    }
}
