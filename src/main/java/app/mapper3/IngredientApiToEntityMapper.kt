/*
 * Turns an ingredient API model into an Ingredient from app.ingredients.model, filling fixed
 * defaults wherever the API leaves a field null.
 */
package app.mapper3

import app.ingredients.model.Ingredient
import app.mapper2.toNullableAmountUnit
import com.veltelio.uniwell.data.api.models.mealplan.IngredientApiModel
import mapping.Mapper

class IngredientApiToEntityMapper : Mapper<IngredientApiModel, Ingredient>() {

    override fun map(from: IngredientApiModel): Ingredient =
        from.toDomainIngredient()

    private companion object {
        // A null extraAmount gives null for both extra fields. A null isReadyToEat becomes false,
        // and a null mealCalculationId or missing media becomes an empty string. type is set to
        // Unknown on every call, whatever the input holds.
        fun IngredientApiModel.toDomainIngredient(): Ingredient =
            Ingredient(
                calculationId = calculationId,
                ingredientId = id,
                name = name,
                calories = calories,
                amount = amount.value,
                amountType = amount.type.toNullableAmountUnit(),
                extraAmount = extraAmount?.value,
                extraAmountType = extraAmount?.type?.toNullableAmountUnit(),
                brandName = brandName,
                isReadyToEat = isReadyToEat ?: false,
                type = Ingredient.IngredientKind.Unknown,
                courseId = mealCalculationId ?: "",
                imageUrl = media?.imageUrl ?: ""
            )
    }
}
