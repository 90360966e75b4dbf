/*
 * Describes a recipe category with its display order, icon, deletability and the way its recipes
 * are sorted, and converts it to and from a Parcel. Writing and reading must keep the same field
 * order, since the Parcel holds only values.
 */
package com.taldarel.ejuicemasterdiy.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EJuiceCategory(
    @SerializedName("id") var id: Long,
    @SerializedName("name") var name: String = "",
    @SerializedName("sort_order") var sortorder: Int = 0,
    @SerializedName("icon_id") var iconid: Int = 0,
    @SerializedName("deletable") var deletable: Boolean = true,
    @SerializedName("recipe_sorting_criteria") var recipesSortingCriteria: RecipesSortingCriteria = RecipesSortingCriteria.SORT_BY_NAME
): Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(sortorder)
        parcel.writeInt(iconid)
        // deletable is written as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (deletable) 1 else 0)
        // Stores the sorting criteria by its constant name, and createFromParcel rebuilds it with
        // valueOf, which throws if the name matches no constant.
        parcel.writeString(recipesSortingCriteria.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EJuiceCategory> {
            override fun createFromParcel(`in`: Parcel): EJuiceCategory {
                return EJuiceCategory(
                    `in`.readLong(),
                    `in`.readString(),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt() != 0,
                    RecipesSortingCriteria.valueOf(`in`.readString())
                )
            }

            override fun newArray(size: Int): Array<EJuiceCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

}
