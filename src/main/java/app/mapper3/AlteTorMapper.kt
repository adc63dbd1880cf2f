/*
 * Converts an ingredients-model Meal into an app.meal Meal, copying id and name and converting
 * trackerType with toAlteTorFromPlan.
 */
package app.mapper3

import app.mapper2.toAlteTorFromPlan
import app.meal.Meal
import mapping.Mapper

class AlteTorMapper : Mapper<app.ingredients.model.Meal, Meal>() {

    override fun map(from: app.ingredients.model.Meal): Meal =
        Meal(from.id, from.name, from.trackerType.toAlteTorFromPlan())
}
