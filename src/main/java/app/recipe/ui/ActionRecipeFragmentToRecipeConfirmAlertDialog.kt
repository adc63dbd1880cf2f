/*
 * Describes the navigation from the recipe screen to the confirmation alert dialog, carrying an
 * alert type, a recipe source and two ids. As a plain class rather than a data class, it spells
 * out equals, hashCode and toString over the four constructor properties, and actionId takes part
 * in none of them. arguments writes courseId first, then type and recipeSource by Parcelable or
 * Serializable, then ingredientId.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.models.RecipeAlertType
import com.veltelio.uniwell.presentation.recipe.models.RecipeSource
import java.io.Serializable

class ActionRecipeFragmentToRecipeConfirmAlertDialog(
    val type: RecipeAlertType,
    val recipeSource: RecipeSource,
    val courseId: String,
    val ingredientId: String
) : NavDirections {
    override val actionId: Int = R.id.action_recipeFragment_to_recipeConfirmAlertDialog
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        if (Parcelable::class.java.isAssignableFrom(RecipeAlertType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipeAlertType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(RecipeAlertType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(RecipeSource::class.java)) {
            result.putParcelable("recipeSource", this.recipeSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipeSource::class.java)) {
            result.putSerializable("recipeSource", this.recipeSource as Serializable)
        } else {
            throw UnsupportedOperationException(RecipeSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("ingredientId", this.ingredientId)
        return result
    }

    /**
     * Two actions are equal when all four properties match. The same four feed hashCode, so adding
     * a property means updating equals, hashCode and toString together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRecipeFragmentToRecipeConfirmAlertDialog) return false
        if (courseId != other.courseId) return false
        if (type != other.type) return false
        if (recipeSource != other.recipeSource) return false
        return ingredientId == other.ingredientId
    }

    /**
     * Each step multiplies by 31 before adding. With hashes 1, 2, 3 and 4 the result is
     * ((1*31+2)*31+3)*31+4 = 31810, and large values wrap around Int without error.
     */
    override fun hashCode(): Int {
        var result = courseId.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + recipeSource.hashCode()
        return result * 31 + ingredientId.hashCode()
    }

    override fun toString(): String =
        "ActionRecipeFragmentToRecipeConfirmAlertDialog(courseId=" + courseId + ", type=" + type +
                ", recipeSource=" + recipeSource + ", ingredientId=" + ingredientId + ")"
}
