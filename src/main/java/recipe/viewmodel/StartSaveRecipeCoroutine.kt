/*
 * Saves the edited recipe through the save use case and routes the outcome to the view model's
 * channels. Saving is disabled first. The use case then gets the recipe id, the current name, the
 * ingredient and step params, and a recurrence chosen from forAll. On success the view model's
 * contentType becomes a recipe tab for the saved meal, and a save-result or open-recipe event is
 * sent depending on how many recipes the response lists. On failure the error is logged, the
 * can-save flag is restored from hasChanges, a snackbar message is sent and an analytics error
 * event is recorded.
 */
package recipe.viewmodel

import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.base.UiText
import app.recipe.model.ApplyScope
import app.recipe.model.RecipeControlsSettings
import app.usecase.mealplan.SaveCustomRecipeUseCase
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.R
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import java.util.concurrent.CancellationException

class StartSaveRecipeCoroutine(
    private val viewModel: RecipeEditViewModel,
    private val forAll: Boolean,
    private val recipeId: String,
    private val date: LocalDateArgWrapper,
    private val alteTor: AlteTor,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // send may suspend until the channel has room, so saving is disabled before the request
        // starts; later updates use trySend, which does not suspend and can fail when the channel
        // is full.
        viewModel.mutableCanSave.send(false)

        // Cancellation is propagated; any other failure is handled below
        val result = try {
            Result.success(
                viewModel.saveCustomRecipeUseCase.execute(
                    SaveCustomRecipeUseCase.Params(
                        recipeId = recipeId,
                        recipeName = viewModel.recipeName,
                        mealRecurrence = if (forAll) ApplyScope.ForAll.value else ApplyScope.Once.value,
                        ingredients = viewModel.ingredientParams(),
                        preparationSteps = viewModel.preparationStepParams(),
                    )
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        result
            .onSuccess { saved ->
                val contentType = with(saved) {
                    RecipeContentType.RecipeTab(
                        courseId = mealId,
                        courseCalculationId = courseCalculationId,
                        date = date,
                        controlsSettings = RecipeControlsSettings.enabledSettings,
                        successMsg = "",
                        alteTor = alteTor,
                        source = Event.SourceValue.Recipe,
                    )
                }
                viewModel.contentType = contentType

                // A response listing exactly one recipe sends only the save-result signal. Any
                // other count, zero included, opens the recipe tab with the new content type.
                if (saved.recipeListSize == 1) {
                    viewModel.mutableSaveResult.trySend(Unit)
                } else {
                    viewModel.mutableOpenRecipe.trySend(contentType)
                }
            }
            .onFailure { e ->
                ErrorLogger.log(e)

                // Saving is enabled again only if the view model still reports unsaved changes.
                viewModel.mutableCanSave.trySend(viewModel.hasChanges())
                viewModel.mutableSnackbar.trySend(UiText.Resource(R.string.common_something_went_wrong_title))
                viewModel.analytics.logEvent(
                    ErrorShownOnScreen(
                        errorType = ErrorType.Unknown,
                        screen = Screen.RecipeEdit,
                    )
                )
            }
    }
}
