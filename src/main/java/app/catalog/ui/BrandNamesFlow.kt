/*
 * Loads all brand names, already sorted, on the IO dispatcher and then emits them one by one into
 * a flow collector passed in by the caller.
 */
package app.catalog.ui

import app.model.getAllBrandsSorted
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.BrandsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class BrandNamesFlow(private val model: BrandsViewModel) {

    suspend fun collectInto(collector: FlowCollector<String>) {
        val brands = withContext(Dispatchers.IO) {
            model.flavorModel.getAllBrandsSorted()
        }
        // Emission starts only after the whole list has loaded, and it runs in the caller's
        // context rather than on IO.
        brands.forEach { collector.emit(it) }
    }
}
