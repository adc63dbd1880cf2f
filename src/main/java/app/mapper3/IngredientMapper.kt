/*
 * Converts a meal plan API ingredient into a shopping list entity; map only delegates to the
 * companion function, so calls without an instance give the same result.
 */
package app.mapper3

import app.ingredients.model.ShoppingListIngredientEntity
import app.mapper2.toNullableAmountUnit
import com.veltelio.uniwell.data.api.models.mealplan.IngredientApiModel
import mapping.Mapper

class IngredientMapper : Mapper<IngredientApiModel, ShoppingListIngredientEntity>() {

    override fun map(from: IngredientApiModel): ShoppingListIngredientEntity {
        return mapIngredient(from)
    }

    companion object {
        /**
         * A missing ready flag becomes false, and a missing meal calculation id or image becomes
         * an empty string; without extraAmount both extra fields are null.
         */
        fun mapIngredient(from: IngredientApiModel): ShoppingListIngredientEntity = with(from) {
            ShoppingListIngredientEntity(
                calculationId = calculationId,
                ingredientId = id,
                name = name,
                calories = calories,
                amount = amount.value,
                amountUnitType = amount.type.toNullableAmountUnit(),
                extraAmount = extraAmount?.value,
                extraAmountUnitType = extraAmount?.type?.toNullableAmountUnit(),
                brandName = brandName,
                isReadyToEat = isReadyToEat ?: false,
                courseId = mealCalculationId ?: "",
                imageUrl = media?.imageUrl ?: ""
            )
        }
    }
}
