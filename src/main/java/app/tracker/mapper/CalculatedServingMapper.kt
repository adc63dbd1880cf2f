/*
 * Turns a MacroAmounts row into a FoodItem. It splits the row id into serving and food ids, then
 * builds each of the four macro amounts through UnitSystemManager, with the unit type converted by
 * toAmountUnit.
 */
package app.tracker.mapper

import app.data.mapper.toAmountUnit
import units.UnitSystemManager
import mapping.Mapper
import app.tracker.model.MacroAmounts
import db.FoodItem
import db.NutritionKind

class CalculatedServingMapper(
    private val unitSystemManager: UnitSystemManager
) : Mapper<MacroAmounts, FoodItem>() {

    override fun map(source: MacroAmounts): FoodItem {
        // The id holds the serving id and the food id joined by "_"
        val kind = try {
            // Example: "s1_f9" gives servingId s1 and foodId f9, and "a_b_c" gives a and b and
            // drops c. An id without "_" has no it[1], and that throws.
            source.id.split("_").let {
                NutritionKind(servingId = it[0], foodId = it[1])
            }
        } catch (e: Exception) {
            // Any failure in splitting sets both ids to "noId" rather than failing the whole
            // mapping.
            NutritionKind(servingId = "noId", foodId = "noId")
        }
        val calories = unitSystemManager.createAmount(value = source.caloriesAmount, unit = source.caloriesAmountType.toAmountUnit(), null)
        val carbs = unitSystemManager.createAmount(value = source.carbsAmount, unit = source.carbsAmountType.toAmountUnit(), null)
        val fats = unitSystemManager.createAmount(value = source.fatsAmount, unit = source.fatsAmountType.toAmountUnit(), null)
        val protein = unitSystemManager.createAmount(value = source.proteinsAmount, unit = source.proteinsAmountType.toAmountUnit(), null)
        return FoodItem(
            kind = kind,
            calories = calories,
            carbs = carbs,
            fats = fats,
            protein = protein,
            label = source.label,
            selected = source.selected
        )
    }
}
