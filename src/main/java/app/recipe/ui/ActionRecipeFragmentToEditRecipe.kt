/*
 * Describes the navigation from the recipe screen to recipe editing, carrying a course calculation
 * id, an AlteTor, a wrapped date and optional ingredient data. Each read of arguments builds a new
 * Bundle with one entry per property. For each non-string property it picks Parcelable or
 * Serializable storage from the declared class. If any class implements neither, the getter throws
 * and the partly filled Bundle is dropped.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.recipe.models.RecipeEditIngredientData
import java.io.Serializable

data class ActionRecipeFragmentToEditRecipe(
    val courseCalculationId: String,
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper,
    val ingredientData: RecipeEditIngredientData?
) : NavDirections {
    override val actionId: Int = R.id.action_recipeFragment_to_editRecipe
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("courseCalculationId", this.courseCalculationId)
        if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java)) {
            result.putParcelable("alteTor", this.alteTor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
            result.putSerializable("alteTor", this.alteTor as Serializable)
        } else {
            throw UnsupportedOperationException(AlteTor::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule as alteTor: Parcelable is tried before Serializable, so a wrapper implementing
        // both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
            result.putParcelable("date", this.date as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
            result.putSerializable("date", this.date as Serializable)
        } else {
            throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The branch is picked by class, not by value, so a null ingredientData still goes through
        // here. The Bundle then gets the "ingredientData" key mapped to null rather than no key at
        // all.
        if (Parcelable::class.java.isAssignableFrom(RecipeEditIngredientData::class.java)) {
            result.putParcelable("ingredientData", this.ingredientData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RecipeEditIngredientData::class.java)) {
            result.putSerializable("ingredientData",
                    this.ingredientData as Serializable?)
        } else {
            throw UnsupportedOperationException(RecipeEditIngredientData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
