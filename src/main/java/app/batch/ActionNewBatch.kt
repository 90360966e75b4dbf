/*
 * Describes navigation to the new-batch destination while carrying one recipe; navigation code
 * reads the action id and the argument bundle built from that recipe.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe
import java.io.Serializable

class ActionNewBatch(val recipe: EJuiceRecipe): NavDirections {
    override fun getActionId(): Int = R.id.action_newBatch

    override fun getArguments(): Bundle = Bundle().apply {
        // Both checks test the recipe class, not the instance, so every call takes the same
        // branch; Parcelable wins when both apply.
        if (Parcelable::class.java.isAssignableFrom(EJuiceRecipe::class.java)) {
            putParcelable("eJuiceRecipe", recipe as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EJuiceRecipe::class.java)) {
            putSerializable("eJuiceRecipe", recipe as Serializable)
        } else {
            throw UnsupportedOperationException(
                EJuiceRecipe::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

    /**
     * Equality and hashCode both depend only on the recipe.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is ActionNewBatch && recipe == other.recipe

    override fun hashCode(): Int = recipe.hashCode()

    override fun toString(): String = "ActionNewBatch(eJuiceRecipe=$recipe)"
}
