/*
 * Wraps one Nutrition value; the dashboard starts it with all amounts zero.
 */
package app.dashboard.cards

import db.NutritionData.Nutrition

data class NutritionCardState(
    val nutrition: Nutrition,
)
