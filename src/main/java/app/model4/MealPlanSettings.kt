/*
 * Holds a meal plan's eating group together with a list of restrictions whose element type is left
 * open.
 */
package app.model4

import app.model2.EatingGroup

data class MealPlanSettings(
    val eatingGroup: EatingGroup,
    val restrictions: ArrayList<*>
)
