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
