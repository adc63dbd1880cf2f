/*
 * An ingredient section is either a titled list or one of four states without data.
 */
package app.recipe.model

import app.base.UiText
import com.veltelio.uniwell.R

sealed class IngredientSectionState {
    /**
     * Callers pass a title only to override the generic ingredients heading.
     */
    class Section(
        val ingredients: ArrayList<RecipeChangeIngredientUIModel>,
        // Default title is a string resource id
        val title: UiText = UiText.Resource(R.string.recipe_ingredients_section_title)
    ) : IngredientSectionState()

    object Loading : IngredientSectionState()
    object Empty : IngredientSectionState()
    object Error : IngredientSectionState()
    object Hidden : IngredientSectionState()
}
