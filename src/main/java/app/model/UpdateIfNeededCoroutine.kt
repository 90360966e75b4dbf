/*
 * Reloads preinstalled flavors from the bundled JSON when its version is newer than the stored
 * one, deleting old rows first.
 */
package app.model

import com.taldarel.ejuicemasterdiy.db.entities.PreinstalledFlavorFile
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateIfNeeded(deps: AppDependencies) {
    val reader = deps.application.assets.open("flavors/flavors.json").bufferedReader()
    val flavorFile = Gson().fromJson(reader.use { it.readText() }, PreinstalledFlavorFile::class.java)
    val lastVersion = deps.sharedPreferences.getInt("PREF_KEY_FLAVORS_VERSION", -1)
    // With no stored version the default -1 lets any file version from 0 up through.
    if (flavorFile.version <= lastVersion) return
    val flavors = try { flavorFile.flavors.toList() } catch (e: Exception) { return }
    withContext(Dispatchers.IO) {
        deps.model.deleteAllPreinstalledFlavors()
    }
    withContext(Dispatchers.IO) {
        PreinstalledFlavorsTask(deps.model, flavors)()
    }
    // Saved last, so a failure above leaves the old version and a later call reloads.
    deps.sharedPreferences.edit().putInt("PREF_KEY_FLAVORS_VERSION", flavorFile.version).apply()
}
