/*
 * Holds a user-defined flavor with Gson key names and Parcelable support; the last three fields
 * are optional and default to null. writeToParcel and Creator.createFromParcel mirror each other
 * field for field, and the nullable Int steeping is carried as a presence flag followed by the
 * value when present.
 */
package com.taldarel.ejuicemasterdiy.db.entities

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

// Aromi utente
@Keep
data class EJuiceUserFlavor(
        @SerializedName("id") var id: Long,
        @SerializedName("name") var name: String,
        @SerializedName("brand") var brand: String,
        @SerializedName("vg_percentage") var vgPercentage: Int,
        @SerializedName("pg_percentage") var pgPercentage: Int,
        @SerializedName("percentage") var percentage: Int,
        @SerializedName("percentage_decimals") var percentageDecimals: Int,
        @SerializedName("flavors_file_name") var flavorsFileName: String? = null,
        @SerializedName("steeping") var steeping: Int? = null,
        @SerializedName("steeping_loc") var steepingLoc: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(brand)
        parcel.writeInt(vgPercentage)
        parcel.writeInt(pgPercentage)
        parcel.writeInt(percentage)
        parcel.writeInt(percentageDecimals)
        // writeString accepts null and readString returns it as null, so the nullable strings need
        // no flag.
        parcel.writeString(flavorsFileName)
        // Parcel has no nullable int, so a 1/0 marker comes first: steeping = 14 writes 1 then 14,
        // while null writes only 0.
        if (steeping != null) {
            parcel.writeInt(1)
            parcel.writeInt(steeping!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(steepingLoc)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EJuiceUserFlavor> = Creator()
    }

    class Creator : Parcelable.Creator<EJuiceUserFlavor> {

        override fun createFromParcel(parcel: Parcel): EJuiceUserFlavor {
            // Kotlin evaluates arguments left to right, so each read lines up with the matching
            // write in writeToParcel.
            return EJuiceUserFlavor(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EJuiceUserFlavor?> {
            return arrayOfNulls(size)
        }
    }

}
