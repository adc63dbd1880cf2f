/*
 * Pairs a main portion amount with an optional extra amount.
 */
package app.meal

data class IngredientPortion(
    val portionAmount: IngredientPortionAmount,
    val portionExtraAmount: IngredientPortionAmount?
)
