/*
 * Describes a flavor with its name, brand, VG and PG percentages, a percentage with a separate
 * decimals field, and optional steeping data, and converts it to and from a Parcel. Writing and
 * reading must use the same field order, and the nullable steeping value is carried behind a
 * presence flag.
 */
package com.taldarel.ejuicemasterdiy.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EJuicePreinstalledFlavor(
    @SerializedName("id") var id: Long,
    @SerializedName("name") var name: String,
    @SerializedName("brand") var brand: String,
    @SerializedName("vg_percentage") var vgPercentage: Int,
    @SerializedName("pg_percentage") var pgPercentage: Int,
    @SerializedName("percentage") var percentage: Int,
    @SerializedName("percentage_decimals") var percentageDecimals: Int,
    @SerializedName("steeping") var steeping: Int? = null,
    @SerializedName("steeping_loc") var steepingLoc: String? = null
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(brand)
        parcel.writeInt(vgPercentage)
        parcel.writeInt(pgPercentage)
        parcel.writeInt(percentage)
        parcel.writeInt(percentageDecimals)
        // steeping
        if(steeping != null) {
            parcel.writeInt(1)
            parcel.writeInt(steeping!!)
        }
        else {
            parcel.writeInt(0)
        }
        // steepingLoc is nullable, and writeString can carry null directly, so no flag is needed
        // here.
        parcel.writeString(steepingLoc)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EJuicePreinstalledFlavor> {
            override fun createFromParcel(`in`: Parcel): EJuicePreinstalledFlavor {
                // Reads the arguments in exactly the order writeToParcel wrote them.
                return EJuicePreinstalledFlavor(
                    `in`.readLong(), // id
                    `in`.readString(), // name
                    `in`.readString(), // brand
                    `in`.readInt(), // vgPercentage
                    `in`.readInt(), // pgPercentage
                    `in`.readInt(), // percentage
                    `in`.readInt(), // percentageDecimals
                    if (`in`.readInt() != 0) {`in`.readInt()} else {null}, // steeping
                    `in`.readString() // steepingLoc
                )
            }

            override fun newArray(size: Int): Array<EJuicePreinstalledFlavor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
