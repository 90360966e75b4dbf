/*
 * Holds one e-juice recipe's settings and its flavor list, with Gson key names for JSON and
 * Parcelable support for passing it between Android components. writeToParcel and
 * Creator.createFromParcel must use the same order: the scalar fields in declaration order, then a
 * flavor count, then each flavor's own parcel record. @Keep stops code shrinking from removing or
 * renaming the class and its members, so Gson's reflective field mapping keeps working.
 */
package com.taldarel.ejuicemasterdiy.db.entities

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.taldarel.ejuicemasterdiy.model.FlavorModel

import com.google.gson.annotations.SerializedName

@Keep
data class EJuiceRecipe(
        // Recipe
        @SerializedName("id") var id: Long,
        @SerializedName("category_id") var category_id: Long,
        @SerializedName("sortorder") var sortorder: Int,
        @SerializedName("name") var name: String,
        @SerializedName("note") var note: String,
        @SerializedName("nic_base_vg_percentage") var nicBaseVgPercentage: Float,
        @SerializedName("nic_base_pg_percentage") var nicBasePgPercentage: Float,
        @SerializedName("nic_base_strength") var nicBaseStrength: Float,
        @SerializedName("vg_percentage") var vgPercentage: Float,
        @SerializedName("pg_percentage") var pgPercentage: Float,
        @SerializedName("nic_strength") var nicStrength: Float,
        @SerializedName("amount_ml") var amountMl: Float,
        @SerializedName("steep_days") var steepDays: Int,
        @SerializedName("flavors_json") var flavors: List<FlavorModel.Flavor>
) : Parcelable {

    fun isNicotineFree(): Boolean {
        // Exact float comparison, so only a strength of exactly 0 counts as nicotine-free; 0.01F
        // returns false.
        return nicStrength == 0F
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Recipe
        parcel.writeLong(id)
        parcel.writeLong(category_id)
        parcel.writeInt(sortorder)
        parcel.writeString(name)
        parcel.writeString(note)
        parcel.writeFloat(nicBaseVgPercentage)
        parcel.writeFloat(nicBasePgPercentage)
        parcel.writeFloat(nicBaseStrength)
        parcel.writeFloat(vgPercentage)
        parcel.writeFloat(pgPercentage)
        parcel.writeFloat(nicStrength)
        parcel.writeFloat(amountMl)

        parcel.writeInt(steepDays)

        // The count goes first so the reader knows how many flavor records follow; an empty list
        // writes just 0.
        parcel.writeInt(flavors.size)
        for (item in flavors) {
            // Each flavor appends its fields inline in this same parcel, so its layout must match
            // what FlavorModel.Flavor.CREATOR reads back.
            item.writeToParcel(parcel, 0);
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EJuiceRecipe> = Creator()
    }

    class Creator : Parcelable.Creator<EJuiceRecipe> {

        override fun createFromParcel(parcel: Parcel): EJuiceRecipe {
            // Recipe
            val id = parcel.readLong()
            val category_id = parcel.readLong()
            val sortorder = parcel.readInt()
            // readString is nullable by signature; name and note come from non-null properties, so
            // the !! below holds for parcels produced by writeToParcel.
            val name: String? = parcel.readString()
            val note: String? = parcel.readString()
            val nicBaseVgPercentage: Float = parcel.readFloat()
            val nicBasePgPercentage: Float = parcel.readFloat()
            val nicBaseStrength: Float = parcel.readFloat()
            val vgPercentage: Float = parcel.readFloat()
            val pgPercentage: Float = parcel.readFloat()
            val nicStrength: Float = parcel.readFloat()
            val amountMl: Float = parcel.readFloat()

            val steepDays = parcel.readInt()

            // Flavors
            val sz = parcel.readInt()
            val flavors = mutableListOf<FlavorModel.Flavor>()
            // Runs sz times with the index unused, e.g. sz = 3 reads three flavors; a count of 0
            // or less reads none.
            for (i in sz downTo 1) {
                flavors.add(FlavorModel.Flavor.CREATOR.createFromParcel(parcel))
            }

            return EJuiceRecipe(id,
                    category_id,
                    sortorder,
                    name!!,
                    note!!,
                    nicBaseVgPercentage,
                    nicBasePgPercentage,
                    nicBaseStrength,
                    vgPercentage,
                    pgPercentage,
                    nicStrength,
                    amountMl,
                    steepDays,
                    flavors)
        }

        /**
         * Required by Parcelable.Creator for building typed arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<EJuiceRecipe?> {
            return arrayOfNulls(size)
        }
    }

}
