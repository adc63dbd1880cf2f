/*
 * Turns a meal-plan builder restriction from the API into the app's NutritionRestriction. It
 * copies id and isActive directly and translates the restriction type enum case by case.
 */
package app.data.mapper

import app.ingredients.model.NutritionRestriction
import mapping.Mapper
import com.veltelio.uniwell.data.api.models.mealplan.builder.NutritionRestrictionApiModel

class NutritionRestrictionApiMapper : Mapper<NutritionRestrictionApiModel, NutritionRestriction>() {

    override fun map(from: NutritionRestrictionApiModel): NutritionRestriction {
        // Every API type has a matching kind, Unknown included, so no value is collapsed into
        // another.
        val kind = when (from.type) {
            NutritionRestrictionApiModel.RestrictionType.Unknown -> NutritionRestriction.PlanRestrictionKind.Unknown
            NutritionRestrictionApiModel.RestrictionType.Diet -> NutritionRestriction.PlanRestrictionKind.Diet
            NutritionRestrictionApiModel.RestrictionType.Allergic -> NutritionRestriction.PlanRestrictionKind.Allergic
        }
        // The API name becomes title and the API title becomes subtitle, so the two labels change
        // roles here.
        return NutritionRestriction(
            id = from.id,
            isActive = from.isActive,
            title = from.name,
            subtitle = from.title,
            kind = kind
        )
    }
}
