package app.data.mapper

import mapping.Mapper
import app.meal.CustomRecipeQuariRix
import app.mealplan.model.CustomRecipeDraft

/**
 * Keeps only the image, id and name that a course entry needs.
 */
class MealNameMapper : Mapper<CustomRecipeDraft, CustomRecipeQuariRix>() {

    override fun map(from: CustomRecipeDraft): CustomRecipeQuariRix = from.run {
        CustomRecipeQuariRix(
            imageUrl = entity.image,
            customRecipeId = entity.customRecipeId,
            name = entity.recipeName,
        )
    }
}
