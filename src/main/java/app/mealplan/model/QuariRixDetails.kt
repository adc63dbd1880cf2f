/*
 * Gathers a QuariRix entity with its ingredient compounds and its preparation-step notes.
 */
package app.mealplan.model

import app.compound.IngredientCompoundEntity
import app.ingredients.model.QuariRixEntity
import app.ingredients.model.QuariRixNote

class QuariRixDetails(
    val quariRix: QuariRixEntity,
    val ingredients: List<IngredientCompoundEntity>,
    val preparationSteps: List<QuariRixNote>,
)
