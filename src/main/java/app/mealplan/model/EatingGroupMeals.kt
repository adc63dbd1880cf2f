package app.mealplan.model

import app.ingredients.model.EatingGroup
import app.ingredients.model.Meal

/**
 * Pairs one eating group with the meals listed for it.
 */
class EatingGroupMeals(
    val entity: EatingGroup,
    val meals: List<Meal>,
)
