/*
 * A navigation action from the recipe screen to cooking mode, carrying five non-null arguments:
 * three Strings plus an AlteTor and a LocalDateArgWrapper. arguments writes them into a new Bundle
 * on each read, and equals, hashCode and toString cover all five. Construction never fails. The
 * AlteTor and LocalDateArgWrapper type checks run only when arguments is read, and they throw
 * UnsupportedOperationException there if either type is neither Parcelable nor Serializable.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

class RecipeToCookingModeAction(
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper,
    val mealCalculationId: String,
    val courseId: String,
    val tab: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_recipe_to_cooking_mode

    /**
     * Strings go in directly; AlteTor and LocalDateArgWrapper pass through the
     * Parcelable/Serializable check, Parcelable first. The key names must match the cooking mode
     * destination's arguments.
     */
    override val arguments: Bundle get() = Bundle().apply {
        // Bundle entries are looked up by key, so the order of these puts has no effect; only the
        // key strings matter.
        putString("mealCalculationId", this@RecipeToCookingModeAction.mealCalculationId)
        putString("courseId", this@RecipeToCookingModeAction.courseId)
        if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java)) {
            putParcelable("alteTor", this@RecipeToCookingModeAction.alteTor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
            putSerializable("alteTor", this@RecipeToCookingModeAction.alteTor as Serializable)
        } else {
            throw UnsupportedOperationException(AlteTor::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
            putParcelable("date", this@RecipeToCookingModeAction.date as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
            putSerializable("date", this@RecipeToCookingModeAction.date as Serializable)
        } else {
            throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        putString("tab", this@RecipeToCookingModeAction.tab)
    }

    /**
     * The fields are compared in a different order from the constructor's parameters. That order
     * only decides which mismatch ends the check first, not the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipeToCookingModeAction) return false
        if (mealCalculationId != other.mealCalculationId) return false
        if (courseId != other.courseId) return false
        if (alteTor != other.alteTor) return false
        if (date != other.date) return false
        if (tab != other.tab) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, if all five values hash to 1, the result is 31^4+31^3+31^2+31+1 = 954305.
        // Larger hashes wrap on Int overflow and do not throw.
        var result = mealCalculationId.hashCode()
        result = 31 * result + courseId.hashCode()
        result = 31 * result + alteTor.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + tab.hashCode()
        return result
    }

    override fun toString(): String {
        // The label uses the navigation action's name rather than the class name, so log searches
        // must use this label.
        return "ActionRecipeToCookingMode(mealCalculationId=$mealCalculationId, courseId=$courseId, alteTor=$alteTor, date=$date, tab=$tab)"
    }
}
