/*
 * Loads one recipe's details into RecipeEditViewModel and seeds its edit state from them. The
 * course detail use case is called once. A non-null result sets the view model's recipe and
 * display name, fills its ingredient list and step-text store only while they are still empty, and
 * then passes ingredientData to applyIngredientEdit. Because filled lists are kept, running this
 * again after edits leaves those edits in place, although the recipe and name are reassigned.
 * Failures other than cancellation are only logged, and nothing is written to the view model.
 */
package recipe.viewmodel

import app.base.UiText
import app.recipe.model.AmountPortion
import app.recipe.model.EditIngredientModel
import app.usecase.mealplan.FetchCourseUseCase
import com.veltelio.uniwell.presentation.recipe.models.RecipeEditIngredientData
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import java.util.concurrent.CancellationException

class InitLoadRecipeDetailsCoroutine(
    private val viewModel: RecipeEditViewModel,
    private val recipeId: String,
    private val prefix: String,
    private val ingredientData: RecipeEditIngredientData?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Cancellation is propagated; any other failure is logged below
        val result = try {
            Result.success(viewModel.getCourseDetailUseCase.execute(FetchCourseUseCase.FetchCourseParams(recipeId)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        result
            .onSuccess {
                // A null result still counts as success but changes nothing: no field is set and
                // applyIngredientEdit is not called.
                if (it != null) {
                    viewModel.recipe = it
                    // Recipes without a custom id get the prefix in front of their name
                    viewModel.recipeName = if (it.customRecipeId.isNullOrBlank()) {
                        "${prefix} ${it.name}"
                    } else {
                        it.name
                    }

                    // Seeded only on the first load; a non-empty list means ingredients are
                    // already present, and it is kept as it is.
                    if (viewModel.ingredients.isEmpty()) {
                        viewModel.ingredients.addAll(it.allIngredients.value.map { ingredient ->
                            val amount = ingredient.amount
                            // The primary portion is one of the ingredient's own amount unit,
                            // priced with caloriesPerAmount.
                            val primaryPortion = AmountPortion(amount.unit, 1.0f, ingredient.caloriesPerAmount())
                            val alternativeAmount = ingredient.extraAmount
                            val secondaryPortion = if (alternativeAmount != null) {
                                // The factor is the ratio of the main amount to the extra amount,
                                // e.g. an amount of 200 with an extraAmount of 2 gives 200 / 2 =
                                // 100.
                                AmountPortion(
                                    alternativeAmount.unit,
                                    amount.value / alternativeAmount.value,
                                    ingredient.caloriesPerExtraAmount(),
                                )
                            } else {
                                null
                            }
                            val nameText = UiText.Simple(ingredient.name)
                            val amountText = UiText.Simple(viewModel.unitFormatter.formatAmount(amount, ignoreEnough = true).formatValue())
                            val unitSystem = viewModel.unitSystemManager.unitSystem
                            // Positional arguments: the amount is passed whole and again as its
                            // unit and value, and ingredient.calories fills two slots, so each
                            // paired field starts out equal.
                            EditIngredientModel(
                                ingredient.ingredientId,
                                nameText,
                                amountText,
                                ingredient.imageUrl,
                                amount,
                                ingredient.extraAmount,
                                amount.unit,
                                amount.value,
                                null,
                                ingredient.calories,
                                ingredient.calories,
                                primaryPortion,
                                secondaryPortion,
                                unitSystem,
                            )
                        })
                    }

                    // Each step's description is stored at its index in position order, so stored
                    // indexes run from 0 whatever the positions are, e.g. positions 3, 1, 2 give
                    // indexes 0, 1, 2 for the steps at positions 1, 2, 3.
                    if (viewModel.ingredientTexts.isEmpty()) {
                        it.preparationSteps
                            .sortedWith(SortOrderComparator())
                            .forEachIndexed { index, step ->
                                viewModel.ingredientTexts[index] = step.description
                            }
                    }
                    // Runs last, after both stores are seeded, and only when details were found.
                    viewModel.applyIngredientEdit(ingredientData)
                }
            }
            .onFailure {
                // Nothing else happens on failure, so the view model keeps its earlier values.
                ErrorLogger.log(it)
            }
    }
}
