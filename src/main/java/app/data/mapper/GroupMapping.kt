package app.data.mapper

import app.ingredients.model.MealEntity
import app.mapper.type.toAlteTorFromPlan
import app.meal.Meal

/**
 * The stored eating type is converted via toAlteTorFromPlan.
 */
fun MealEntity.toGroupModel(): Meal =
    Meal(id = id, alteTor = toAlteTorFromPlan(alteTor), name = name)
