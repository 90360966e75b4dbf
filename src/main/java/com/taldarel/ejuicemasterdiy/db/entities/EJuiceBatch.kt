/*
 * Holds one batch made from a recipe, with its creation date and notification flags, and converts
 * it to and from a Parcel. writeToParcel and CREATOR write and read the fields in one fixed order,
 * because a Parcel stores values without field names.
 */
package com.taldarel.ejuicemasterdiy.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
data class EJuiceBatch (
    @SerializedName("id") var id: Long,
    @SerializedName("recipe") var recipe: EJuiceRecipe,
    @SerializedName("creation_date") var creationDate: Date,
    @SerializedName("notify_when_ready") var notifyWhenReady: Boolean,
    @SerializedName("notification_done") var notificationDone: Boolean = false
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Writes the recipe's fields inline here, so createFromParcel must read them back through
        // EJuiceRecipe.CREATOR at this same position.
        recipe.writeToParcel(parcel, 0)
        parcel.writeSerializable(creationDate)
        // Booleans are written as 1 or 0, and on reading any nonzero value counts as true.
        parcel.writeInt(if (notifyWhenReady) 1 else 0)
        parcel.writeInt(if (notificationDone) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EJuiceBatch> {
            override fun createFromParcel(`in`: Parcel): EJuiceBatch {
                return EJuiceBatch(
                    `in`.readLong(),
                    EJuiceRecipe.CREATOR.createFromParcel(`in`),
                    `in`.readSerializable() as Date,
                    `in`.readInt() != 0,
                    `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EJuiceBatch?> {
                return arrayOfNulls(size)
            }
        }
    }
}
