/*
 * Records whether the ingredient line with this calculationId is checked.
 */
package app.ingredients.model

data class IngredientCheckedEntity(
    val calculationId: String,
    val checked: Boolean
)
