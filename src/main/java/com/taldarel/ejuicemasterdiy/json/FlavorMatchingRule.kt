/*
 * Pairs a base string with a matching string that Gson reads from JSON and that can be passed
 * between Android components as a Parcelable.
 */
package com.taldarel.ejuicemasterdiy.json

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class FlavorMatchingRule(

    @SerializedName("base")
    val base: String,

    @SerializedName("matching")
    val matching: String

) : Parcelable
