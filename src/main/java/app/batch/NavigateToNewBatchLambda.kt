/*
 * Navigates from the batches tabs fragment to the new-batch destination when called with a recipe.
 * It builds the bundle inline and stores the recipe under the same "eJuiceRecipe" key that
 * ActionNewBatch uses, with the same Parcelable-then-Serializable order.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.NavHostFragment
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import com.taldarel.ejuicemasterdiy.view.batch.BatchesTabsFragment
import java.io.Serializable

class NavigateToNewBatchLambda(
    private val listener: BatchesTabsFragment
): (EJuiceRecipe) -> Unit {
    /**
     * The nav controller is looked up from the fragment on each call, so the fragment must sit
     * inside a navigation host at that moment.
     */
    override fun invoke(recipe: EJuiceRecipe) {
        NavHostFragment
            .findNavController(listener)
            .navigate(
                R.id.action_newBatch,
                Bundle()
                    .apply {
                        if (Parcelable::class.java.isAssignableFrom(EJuiceRecipe::class.java)) {
                            putParcelable(
                                "eJuiceRecipe",
                                recipe as Parcelable
                            )
                        } else if (Serializable::class.java.isAssignableFrom(EJuiceRecipe::class.java)) {
                            putSerializable(
                                "eJuiceRecipe",
                                recipe as Serializable
                            )
                        } else {
                            // This branch is reached only if the recipe class is neither
                            // Parcelable nor Serializable, and the call then fails before
                            // navigating.
                            throw UnsupportedOperationException(EJuiceRecipe::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    },
                null
            )
    }
}
