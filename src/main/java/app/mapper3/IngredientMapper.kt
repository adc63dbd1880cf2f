package app.mapper3

import app.ingredients.model.ShoppingListIngredient
import app.mapper2.toNullableAmountUnit
import com.veltelio.uniwell.data.api.models.mealplan.IngredientApiModel
import mapping.Mapper

class IngredientMapper : Mapper<IngredientApiModel, ShoppingListIngredient>() {

    override fun map(from: IngredientApiModel): ShoppingListIngredient {
        return mapIngredient(from)
    }

    companion object {
        /**
         * Lives in the companion so it can be called without an instance.
         */
        fun mapIngredient(from: IngredientApiModel): ShoppingListIngredient = with(from) {
            ShoppingListIngredient(
                amountId = calculationId,
                ingredientId = id,
                name = name,
                calories = calories,
                amount = amount.amount,
                amountUnit = amount.unit.toNullableAmountUnit(),
                extraAmount = extraAmount?.amount,
                extraAmountUnit = extraAmount?.unit?.toNullableAmountUnit(),
                brandName = brandName,
                isReadyToEat = isReadyToEat ?: false,
                courseId = mealCalculationId ?: "",
                imageLink = media?.imageUrl ?: ""
            )
        }
    }
}
