/*
 * Reads the bundled JSON list of flavor matching rules and replaces the shared brandFlavors cache
 * with a map sorted by base.
 */
package app.model

import android.content.Context
import com.taldarel.ejuicemasterdiy.json.FlavorMatchingRule
import com.google.gson.Gson
import java.util.concurrent.Callable

class FlavorMatchingLoader(private val appContext: Context) : Callable<Unit> {
    override fun call() {
        val inputStream = appContext.assets.open("flavors_matching/flavor-matching-extended.json")
        val reader = inputStream.bufferedReader()
        val gson = Gson()
        val flavorMatchingSuggestionsArray = gson.fromJson(reader.use { it.readText() }, Array<FlavorMatchingRule>::class.java).toList()

        FlavorCache.brandFlavors = LinkedHashMap<String, List<String>>()
        // Each rule's comma-separated matching text becomes a list of trimmed names keyed by base;
        // a repeated base keeps only its last rule.
        FlavorCache.brandFlavors = flavorMatchingSuggestionsArray
            .associateBy ({ it.base }, { it.matching.split(",").map { it.trim() }
        }).toSortedMap()
    }
}
