package app.data.mapper

import app.ingredients.model.Meal as MealEntity
import app.mapper2.toAlteTorFromPlan
import app.meal.Meal

/**
 * The stored eating type is converted via toAlteTorFromPlan.
 */
fun MealEntity.toGroupModel(): Meal =
    Meal(id = id, trackerType = trackerType.toAlteTorFromPlan(), name = name)
