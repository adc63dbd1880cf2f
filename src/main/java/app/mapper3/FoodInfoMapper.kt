/*
 * Converts an API food info record into CourseNutrition, building the calories, proteins, fats and
 * carbs amounts through UnitSystemManager.createAmount. Each amount is built from its value and
 * its unit type, converted with toAmountUnit. map only casts the untyped source;
 * convertFoodInfoApiModelToDomain holds the logic and can be called with a typed model.
 */
package app.mapper3

import units.UnitSystemManager
import mapping.Mapper
import app.mapper2.toAmountUnit
import app.model2.CourseNutrition
import com.veltelio.uniwell.data.api.models.mealplan.CPFFoodInfoApiModel

class FoodInfoMapper(
    private val unitSystemManager: UnitSystemManager
) : Mapper<Any?, CourseNutrition>() {

    override fun map(source: Any?): CourseNutrition {
        return convertFoodInfoApiModelToDomain(source as CPFFoodInfoApiModel)
    }

    fun convertFoodInfoApiModelToDomain(from: CPFFoodInfoApiModel): CourseNutrition {
        // Every nutrient follows the same value-plus-unit pattern with null as the last
        // createAmount argument, so a new nutrient would repeat it. The isTracked flag is stored
        // as isLocked.
        return from.run {
            CourseNutrition(
                id = id,
                courseId = courseId,
                calories = unitSystemManager.createAmount(
                    caloriesAmount.value,
                    caloriesAmount.type.toAmountUnit(),
                    null
                ),
                proteins = unitSystemManager.createAmount(
                    proteinsAmount.value,
                    proteinsAmount.type.toAmountUnit(),
                    null
                ),
                fats = unitSystemManager.createAmount(
                    fatsAmount.value,
                    fatsAmount.type.toAmountUnit(),
                    null
                ),
                carbs = unitSystemManager.createAmount(
                    carbsAmount.value,
                    carbsAmount.type.toAmountUnit(),
                    null
                ),
                isLocked = isTracked
            )
        }
    }
}
