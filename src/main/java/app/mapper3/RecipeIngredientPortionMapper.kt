/*
 * Converts a recipe ingredient portion API model into an IngredientPortion, turning each API unit
 * type into an amount unit.
 */
package app.mapper3

import app.mapper2.toAmountUnit
import app.meal.IngredientPortion
import app.meal.IngredientPortionAmount
import com.veltelio.uniwell.data.api.models.mealplan.RecipeIngredientPortionApiModel
import mapping.Mapper

class RecipeIngredientPortionMapper :
    Mapper<RecipeIngredientPortionApiModel, IngredientPortion>() {

    override fun map(from: RecipeIngredientPortionApiModel): IngredientPortion =
        from.toDomainPortion()

    private companion object {
        // The main portionAmount is always mapped. portionExtraAmount is mapped the same way field
        // by field, but only when present, and stays null otherwise.
        fun RecipeIngredientPortionApiModel.toDomainPortion(): IngredientPortion =
            IngredientPortion(
                portionAmount = IngredientPortionAmount(
                    type = portionAmount.type.toAmountUnit(),
                    grammePerUnit = portionAmount.grammePerUnit,
                    caloriesPerUnit = portionAmount.caloriesPerUnit
                ),
                portionExtraAmount = portionExtraAmount?.let { item ->
                    IngredientPortionAmount(
                        type = item.type.toAmountUnit(),
                        grammePerUnit = item.grammePerUnit,
                        caloriesPerUnit = item.caloriesPerUnit
                    )
                }
            )
    }
}
