package app.mealplan.model

import app.compound.IngredientCompoundEntity
import app.model5.QuariRix
import app.ingredients.model.QuariRixNote

/**
 * Bundles a meal course with its ingredients and preparation notes.
 */
class QuariRixDetails(
    val quariRix: QuariRix,
    val ingredients: List<IngredientCompoundEntity>,
    val preparationSteps: List<QuariRixNote>,
)
