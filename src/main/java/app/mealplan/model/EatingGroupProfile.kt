/*
 * Combines an eating-group reference, kept private, with its meals and nutrition restrictions.
 */
package app.mealplan.model

import app.ingredients.model.EatingGroupRef
import app.ingredients.model.NutritionRestriction

class EatingGroupProfile(
    private val entity: EatingGroupRef,
    val eatingGroup: EatingGroupMeals,
    val nutritionRestrictions: List<NutritionRestriction>,
)
