/*
 * A navigation action from the recipe screen to dish selection for a swap, carrying courseId, an
 * AlteTor and an optional LocalDateArgWrapper. arguments builds a new Bundle on each read. The
 * type checks on AlteTor and LocalDateArgWrapper happen only then, and they throw
 * UnsupportedOperationException if a type is neither Parcelable nor Serializable. Equality covers
 * all three values and treats two null dates as equal.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

class SwapSelectDishAction(
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper?,
    val courseId: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_recipe_fragment_to_swap_select_dish

    override val arguments: Bundle get() = Bundle().apply {
        putString("courseId", this@SwapSelectDishAction.courseId)
        // As in the other actions, Parcelable is tried first, so a type implementing both
        // interfaces is parcelled.
        if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java)) {
            putParcelable("alteTor", this@SwapSelectDishAction.alteTor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
            putSerializable("alteTor", this@SwapSelectDishAction.alteTor as Serializable)
        } else {
            throw UnsupportedOperationException(AlteTor::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null date still takes this branch: the nullable cast succeeds and "date" is written
        // with a null value, so the key is always present in the Bundle.
        if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
            putParcelable("date", this@SwapSelectDishAction.date as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
            putSerializable("date", this@SwapSelectDishAction.date as Serializable?)
        } else {
            throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwapSelectDishAction) return false
        if (courseId != other.courseId) return false
        if (alteTor != other.alteTor) return false
        if (date != other.date) return false
        return true
    }

    /**
     * Hash order (courseId, alteTor, date) follows equals; a null date contributes 0.
     */
    override fun hashCode(): Int {
        // For example, courseId "a" (hash 97), an alteTor hashing to 1 and a null date give
        // (97*31+1)*31+0 = 93248.
        var result = courseId.hashCode()
        result = 31 * result + alteTor.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionRecipeFragmentToSwapSelectDish(courseId=$courseId, alteTor=$alteTor, date=$date)"
    }
}
