package app.recipe.model

import app.base.UiText
import app.units2.UnitSystem
import app.meal.IngredientPortion

/**
 * Row in the ingredient swap list; only isSelected is mutable, so toggling happens in place.
 */
data class RecipeChangeIngredientUIModel(
  val id: String,
  val name: UiText.Simple,
  val imageUrl: String?,
  val portion: IngredientPortion,
  var isSelected: Boolean,
  val unitSystem: UnitSystem,
) {
  // A freshly created item always starts unselected.
  constructor(
    id: String,
    name: UiText.Simple,
    imageUrl: String?,
    portion: IngredientPortion,
    unitSystem: UnitSystem,
  ) : this(id, name, imageUrl, portion, false, unitSystem)
}

/**
 * The portion sheet's data for swapping the ingredient [originalIngredientId] of a recipe for this one: the amount starts
 * at the swapped ingredient's [selectedTypeUnits], in this ingredient's own unit, and the sheet's result goes to the
 * screen [navDestinationId].
 */
fun RecipeChangeIngredientUIModel.toSwapPortionScreenData(
    courseCalculationId: String,
    customRecipeId: String?,
    originalIngredientId: String,
    originalIngredientCalories: Int,
    selectedTypeUnits: Float,
    navDestinationId: Int,
) = com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData(
    courseCalculationId, customRecipeId, IngredientAction.Swap(originalIngredientId, id), portion.portionAmount.type,
    selectedTypeUnits,
    portion.portionAmount.let { AmountPortion(it.type, it.grammePerUnit, it.caloriesPerUnit) },
    portion.portionExtraAmount?.let { AmountPortion(it.type, it.grammePerUnit, it.caloriesPerUnit) },
    name.text, id, originalIngredientCalories, imageUrl, unitSystem, navDestinationId,
)
