/*
 * Builds MealPlanSettings from an eating group profile. The group is delegated to MealMapper and
 * the restrictions to NutritionRestrictionDomainMapper.
 */
package app.data.mapper

import mapping.Mapper
import app.mapper3.MealMapper
import app.model4.MealPlanSettings
import app.mealplan.model.EatingGroupProfile

class MealPlanItemMapper(
    private val eatingGroupMapper: MealMapper,
    private val nutritionRestrictionMapper: NutritionRestrictionDomainMapper,
) : Mapper<EatingGroupProfile, MealPlanSettings>() {

    override fun map(from: EatingGroupProfile): MealPlanSettings = from.run {
        // Restrictions are placed in a new ArrayList, in the order the mapper returns them.
        MealPlanSettings(
            eatingGroup = eatingGroupMapper.toMealDomain(eatingGroup),
            restrictions = ArrayList(nutritionRestrictionMapper.mapList(nutritionRestrictions)),
        )
    }
}
