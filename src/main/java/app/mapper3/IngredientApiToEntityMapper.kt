package app.mapper3

import app.ingredients.model.Ingredient
import app.mapper2.toNullableAmountUnit
import com.veltelio.uniwell.data.api.models.mealplan.IngredientApiModel
import mapping.Mapper

/**
 * Builds the stored ingredient form, keeping raw amounts and units without unit-system conversion.
 */
class IngredientApiToEntityMapper : Mapper<IngredientApiModel, Ingredient>() {

    override fun map(from: IngredientApiModel): Ingredient =
        from.toDomainIngredient()

    private companion object {
        // Missing optional fields get defaults: false, an empty meal calculation id and an empty
        // image URL. The kind is always Unknown because the API model carries no kind.
        fun IngredientApiModel.toDomainIngredient(): Ingredient =
            Ingredient(
                calculationId = portion,
                id = id,
                name = name,
                calories = calorie,
                amount = amount.amount,
                amountUnit = amount.type.toNullableAmountUnit(),
                extraAmount = extraAmountInfo?.amount,
                extraAmountUnit = extraAmountInfo?.type?.toNullableAmountUnit(),
                brand = barcode,
                isReadyToEat = isReadyToEat ?: false,
                ingredientKind = Ingredient.IngredientKind.Unknown,
                mealCalculationId = mealCalculationId ?: "",
                imageURL = allergyWarnings?.imageUrl ?: ""
            )
    }
}
