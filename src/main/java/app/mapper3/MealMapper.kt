package app.mapper3

import mapping.Mapper
import app.mealplan.model.EatingGroupMeals
import app.model2.EatingGroup

class MealMapper(
    private val mealMapper: AlteTorMapper
) : Mapper<Any?, EatingGroup>() {

    override fun map(source: Any?): EatingGroup {
        return toMealDomain(source as EatingGroupMeals)
    }

    /**
     * Meals are mapped in order through AlteTorMapper, while the group fields are copied from
     * the eating group.
     */
    fun toMealDomain(from: EatingGroupMeals): EatingGroup {
        val eatingGroup = from.entity

        return EatingGroup(
            id = eatingGroup.id,
            name = eatingGroup.name,
            meals = mealMapper.mapList(from.meals),
            description = eatingGroup.description,
            active = eatingGroup.isEnabled
        )
    }
}
