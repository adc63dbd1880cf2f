/*
 * Groups the arguments a recipe edit screen receives: a course calculation id, an AlteTor, a
 * wrapped date and optional ingredient edit data.
 */
package app.recipe.model

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.recipe.models.RecipeEditIngredientData

data class RecipeEditScreenData(
  val courseCalculationId: String,
  val alteTor: AlteTor,
  val date: LocalDateArgWrapper,
  val editIngredientData: RecipeEditIngredientData?,
)
