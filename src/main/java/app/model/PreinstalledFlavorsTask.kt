/*
 * Holds a flavor model and preinstalled flavor rows; invoking the task inserts all of them through
 * the preinstalled-flavor DAO.
 */
package app.model

import com.taldarel.ejuicemasterdiy.db.entities.EJuicePreinstalledFlavor
import com.taldarel.ejuicemasterdiy.model.FlavorModel

class PreinstalledFlavorsTask constructor(
    private val model: FlavorModel,
    private val flavors: List<EJuicePreinstalledFlavor>
) {

    /**
     * Suspending, so callers must run it inside a coroutine; the list goes to the DAO in one call.
     */
    suspend operator fun invoke() {
        // Insert pre-installed flavors into database.
        model.database.getPreinstalledFlavorDao().insertPreinstalledFlavors(flavors)
    }
}
