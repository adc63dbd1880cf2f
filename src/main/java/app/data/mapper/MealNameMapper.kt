/*
 * Reduces a custom recipe draft to just its image, custom recipe id and name, as a
 * CustomRecipeQuariRix.
 */
package app.data.mapper

import mapping.Mapper
import app.meal.CustomRecipeQuariRix
import app.mealplan.model.CustomRecipeDraft

class MealNameMapper : Mapper<CustomRecipeDraft, CustomRecipeQuariRix>() {

    override fun map(from: CustomRecipeDraft): CustomRecipeQuariRix = from.run {
        CustomRecipeQuariRix(
            image = recipe.image,
            customRecipeId = recipe.customRecipeId,
            name = recipe.name,
        )
    }
}
