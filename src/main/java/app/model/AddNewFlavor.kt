/*
 * Inserts the flavor, converted with toUserFlavor, through the flavor DAO and returns the insert's
 * Long result.
 */
package app.model

import app.development.toUserFlavor
import com.taldarel.ejuicemasterdiy.model.FlavorModel

suspend fun FlavorModel.addNewFlavor(flavor: FlavorModel.Flavor):Long {
        database.getFlavorDao().insert(flavor.toUserFlavor()).also {
            return it
        }
    }
