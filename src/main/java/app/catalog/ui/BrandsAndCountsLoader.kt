/*
 * Builds the brand list with each brand's short name and saved-flavor count, then publishes it.
 * load wraps BrandNamesFlow in a flow builder. BrandFlowMapper then pipes each brand name through
 * BrandFlowCollector, which derives the short name, counts the saved flavors on the IO dispatcher
 * and emits a Brand. All results are collected, sorted by count and sent to brandsRelay at once.
 */
package app.catalog.ui

import app.model.FlavorAbbreviations
import app.model.getSavedFlavorsByBrand
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.BrandsViewModel
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.BrandsViewModel.Brand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toCollection
import java.util.Locale
import kotlin.math.min

class BrandsAndCountsLoader(private val viewModel: BrandsViewModel) {

    class BrandFlowMapper(
        private val upstream: Flow<String>,
        private val loader: BrandsAndCountsLoader
    ) : Flow<Brand> {

        override suspend fun collect(collector: FlowCollector<Brand>) {
            // Each upstream name is turned into a Brand as it arrives, so only one brand is
            // processed at a time.
            upstream.collect(BrandFlowCollector(collector, this))
        }

        private class BrandFlowCollector(
            private val downstream: FlowCollector<Brand>,
            private val mapper: BrandFlowMapper
        ) : FlowCollector<String> {

            override suspend fun emit(value: String) {
                val brand = value
                val model = mapper.loader.viewModel.flavorModel

                // Known abbreviation, else the initials of several words or the first three letters of one word
                val shortName = FlavorAbbreviations.abbreviations[brand.lowercase(Locale.getDefault())]
                    ?: if (brand.isNotBlank() && brand.isNotEmpty()) {
                        val sanitized = model.whitespaceRegex.replace(brand.trim(), " ")
                        val words = sanitized.split(" ")
                        if (words.size > 1) {
                            // A lookup in the abbreviation map wins first. Otherwise several words
                            // give their initials, so "Blue Sky" becomes "BS", and a single word
                            // gives at most three letters, so "Orchard" becomes "ORC".
                            words.joinToString(separator = "") { it.first().toString() }
                        } else {
                            words[0].substring(0, min(words[0].length, 3))
                        }.uppercase(Locale.getDefault())
                    } else {
                        "???"
                    }

                // Only the size of this list is kept, and one query runs per brand.
                val flavors = withContext(Dispatchers.IO) {
                    model.getSavedFlavorsByBrand(brand)
                }

                downstream.emit(Brand(brand, shortName, flavors.size))
            }
        }
    }

    private class BrandCountComparator : Comparator<Brand> {
        /**
         * Counts sort ascending, so brands with the fewest saved flavors come first. Because
         * sortedWith is stable, equal counts keep their alphabetical upstream order.
         */
        override fun compare(a: Brand, b: Brand) = compareValues(a.count, b.count)
    }

    suspend fun load() {
        val brandFlow = BrandNamesFlow(viewModel)

        val flow = flow<String> {
            brandFlow.collectInto(this)
        }

        val brandsWithCounts = (
            BrandFlowMapper(flow, this)
                .toCollection(mutableListOf())
                .sortedWith(BrandCountComparator())
        ).toList()

        // Observers get one complete sorted list, never partial results.
        viewModel.brandsRelay.value = brandsWithCounts
    }
}
