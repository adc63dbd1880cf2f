/*
 * Immutable pairing of a day entity with its course-linked ingredient entries.
 */
package app.compound

import app.ingredients.model.DayEntity

class DayWithIngredients(
    val dayEntity: DayEntity,
    val ingredients: List<QuariRixIngredientEntity>
)
