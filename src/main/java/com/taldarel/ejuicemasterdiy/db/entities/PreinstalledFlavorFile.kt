/*
 * Gson target for a JSON file holding a version number and an array of preinstalled flavors.
 */
package com.taldarel.ejuicemasterdiy.db.entities

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PreinstalledFlavorFile(
    @SerializedName("version")
    val version: Int,
    @SerializedName("flavors")
    val flavors: Array<EJuicePreinstalledFlavor>
)
