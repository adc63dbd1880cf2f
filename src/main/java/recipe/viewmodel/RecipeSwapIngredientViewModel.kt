/*
 * Loads replacement candidates for one ingredient, turns them into UI models and publishes the
 * result as a state flow, while taps reach the screen as one-shot channel events. loadData fills
 * proposedIngredients and onProductClick looks items up there, so a pick works only after a
 * successful load.
 */
package recipe.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events2.IngredientSwapScreenShownEvent
import app.base.UiText
import app.meal.RecipeChangeIngredient
import app.recipe.model.IngredientSectionState
import app.recipe.model.RecipeChangeIngredientUIModel
import app.usecase.mealplan.FetchIngredientsUseCase
import app.util.createEventFlow
import analytics.Analytics
import units.UnitSystemManager
import app.amounts.UnitFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class RecipeSwapIngredientViewModel constructor(
    internal val analytics: Analytics,
    private val unitSystemManager: UnitSystemManager,
    private val unitFormatter: UnitFormatter,
    private val getChangeIngredientsUseCase: FetchIngredientsUseCase
) : ViewModel() {

    /**
     * Stays Hidden until the first load finishes, and the screen reads it through
     * recipeSearchUiState.
     */
    private val _state = MutableStateFlow<IngredientSectionState>(IngredientSectionState.Hidden)
    val recipeSearchUiState = _state.asStateFlow()

    // The picked ingredient, delivered once to the screen that opens its portion dialog.
    private val _picked: Channel<RecipeChangeIngredientUIModel> = createEventFlow()
    val state = _picked.receiveAsFlow()

    // The search box was tapped: the screen opens the ingredient search.
    private val _events: Channel<Unit> = createEventFlow()
    val events = _events.receiveAsFlow()

    private val _ingredients: Channel<List<RecipeChangeIngredientUIModel>> = createEventFlow()
    val ingredients = _ingredients.receiveAsFlow()

    // The title's info button: the screen opens the swap's explanation.
    private val _alternatives: Channel<Unit> = createEventFlow()
    val alternativesState = _alternatives.receiveAsFlow()
    internal val mutableAlternatives get() = _alternatives

    /**
     * Holds the fetch that is still running, so a new call can cancel it before its result
     * overwrites newer state.
     */
    private var loadJob: Job? = null

    /**
     * Shared by the Section state and by onProductClick lookups, and cleared and refilled on each
     * successful load.
     */
    private val proposedIngredients = arrayListOf<RecipeChangeIngredientUIModel>()

    /**
     * trySend doesn't suspend, so it can be called straight from a click handler.
     */
    fun onSearchClick() {
        _events.trySend(Unit)
    }

    fun onInfoButtonClick() {
        mutableAlternatives.trySend(Unit)
    }

    // A proposed ingredient was tapped: it becomes the selected one and its portion is asked for.
    fun onProductClick(ingredientId: String) {
        // An unknown id, for example one tapped before any load has succeeded, returns without
        // sending anything.
        val picked = proposedIngredients.firstOrNull { it.id == ingredientId } ?: return
        // Marks only the matched item: with ids a and b, tapping b sets a to false and b to true.
        proposedIngredients.forEach { it.isSelected = it === picked }
        _picked.trySend(picked)
    }

    fun loadData(ingredientId: String) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Cancellation is rethrown; any other error becomes a failed result.
            val result = try {
                Result.success(
                    getChangeIngredientsUseCase.execute(
                        FetchIngredientsUseCase.FetchIngredientsParams(ingredientId)
                    )
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure<List<RecipeChangeIngredient>>(e)
            }
            result
                .onSuccess { ingredients ->
                    proposedIngredients.clear()
                    // Each portion is converted with toMetricPortion using that ingredient's own
                    // unit system.
                    proposedIngredients.addAll(
                        ingredients.map {
                            RecipeChangeIngredientUIModel(
                                id = it.id,
                                name = UiText.Simple(it.name),
                                imageUrl = it.imageUrl,
                                portion = unitFormatter.toMetricPortion(it.portion, it.unitSystem),
                                unitSystem = it.unitSystem
                            )
                        }
                    )
                    // Tracks the number of proposals, and zero is tracked too.
                    analytics.track(
                        event = IngredientSwapScreenShownEvent,
                        mapOf("proposedIngredients" to ingredients.size)
                    )

                    _state.value = if (ingredients.isEmpty()) {
                        IngredientSectionState.Loading
                    } else {
                        IngredientSectionState.Section(proposedIngredients)
                    }
                }
                .onFailure {
                    ErrorLogger.log(it)
                    // An UnknownHostException, which is thrown when the host name can't be
                    // resolved, shows Empty, and any other error shows Error.
                    _state.value = when (it) {
                        is UnknownHostException -> IngredientSectionState.Empty
                        else -> IngredientSectionState.Error
                    }
                }
        }
    }
}
