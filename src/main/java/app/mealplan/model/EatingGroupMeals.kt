package app.mealplan.model

import app.model2.EatingGroup
import app.meal.Meal

/**
 * Pairs one eating group with the meals listed for it.
 */
class EatingGroupMeals(
    val entity: EatingGroup,
    val meals: List<Meal>,
)
