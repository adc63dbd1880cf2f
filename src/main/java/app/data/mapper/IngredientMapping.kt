/*
 * Converts a stored ingredient compound into the Ingredient model. Its main amount and optional
 * extra amount are built through the caller's getAmount.
 */
package app.data.mapper

import app.compound.IngredientCompoundEntity
import app.model5.Amount
import app.model5.Category
import app.model5.Ingredient

fun IngredientCompoundEntity.toIngredientModel(
    getAmount: (Float, Amount.AmountUnit) -> Amount,
): Ingredient {
    val mainAmount = getAmount(ingredient.amount, ingredient.amountType.toAmountUnit())
    // An extra amount exists only when extraAmount is non-null. If extraAmountType is missing, the
    // Unknown unit is used instead. For example, an extraAmount of 2 with no type gives
    // getAmount(2.0f, Unknown).
    val extraAmount = ingredient.extraAmount?.let {
        getAmount(
            it.toFloat(),
            ingredient.extraAmountType?.toAmountUnit() ?: Amount.AmountUnit.Unknown,
        )
    }

    return Ingredient(
        calculationId = ingredient.calculationId,
        ingredientId = ingredient.ingredientId,
        name = ingredient.name,
        calories = ingredient.calories,
        amount = mainAmount,
        extraAmount = extraAmount,
        brandName = ingredient.brandName,
        isReadyToEat = ingredient.isReadyToEat,
        category = amount?.let {
            // The compound's own nullable amount property, not ingredient.amount, supplies the
            // Category's id and name. When that property is null, category is null.
            Category(
                id = it.id,
                name = it.name,
            )
        },
        imageUrl = ingredient.imageUrl,
    )
}
