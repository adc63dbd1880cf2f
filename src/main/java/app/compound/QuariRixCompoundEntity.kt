package app.compound

import app.ingredients.model.Meal
import app.ingredients.model.QuariRixEntity

/**
 * `alteTor` may be null when a course has no matching meal; fields are mutable despite
 * data-class equality.
 */
data class QuariRixCompoundEntity(
    var quariRix: QuariRixEntity,
    var alteTor: Meal?
)
