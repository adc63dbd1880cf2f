/*
 * Searches ingredients for a recipe's ingredient and exposes the query, the list state and the
 * picked ingredient as flows. loadMore stores the ingredient id and event type, and
 * getRecentlyIngredients reuses them to repeat the search with the current query. A new query
 * cancels the running search and resets the list, while the same query waits on a running one.
 * Results become UI models with metric portions, and each outcome is tracked in analytics.
 */
package viewmodel

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.amounts.UnitFormatter
import app.analytics.events2.IngSearchNotFoundEvent
import app.analytics.events2.IngSearchResultShownEvent
import app.base.UiText
import app.recipe.model.IngredientListState
import app.recipe.model.RecipeChangeIngredientUIModel
import app.usecase.mealplan.RecipeSearchIngredientUseCase
import app.util.createEventFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class RecipeSearchIngredientViewModel(
    internal val analytics: Analytics,
    private val unitFormatter: UnitFormatter,
    private val searchIngredientUseCase: RecipeSearchIngredientUseCase,
) : ViewModel() {

    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery.asStateFlow()

    private val _recipeSearchUiState = MutableStateFlow<IngredientListState>(IngredientListState.Hidden)
    val recipeSearchUiState = _recipeSearchUiState.asStateFlow()

    // The picked ingredient, delivered once to the screen that opens its portion dialog.
    private val _state: Channel<RecipeChangeIngredientUIModel> = createEventFlow()
    val state = _state.receiveAsFlow()

    /**
     * Remembered from the last loadMore so getRecentlyIngredients can repeat that search; empty
     * until loadMore first runs.
     */
    private var ingredientId = ""
    private var eventType = ""
    /**
     * Only one search runs at a time.
     */
    private var loadJob: Job? = null

    fun onProductClick(ingredient: RecipeChangeIngredientUIModel) {
        _state.trySend(ingredient)
    }

    fun getRecentlyIngredients() {
        // The query is the stored one, so this starts a search only when none is running.
        loadMore(ingredientId, _searchQuery.value, eventType)
    }

    fun loadMore(ingredientId: String, query: String, eventType: String) {
        this.ingredientId = ingredientId
        this.eventType = eventType
        val newQuery = query != _searchQuery.value
        _searchQuery.value = query
        // Example: with "egg" stored, loadMore("eggs") cancels the "egg" search and starts a new
        // one; a second loadMore("egg") returns while that search is still active, so repeated
        // calls don't launch duplicate searches.
        if (newQuery) loadJob?.cancel() else if (loadJob?.isActive == true) return
        // A shown list is kept while the same query is searched again; any other state, or a new
        // query, resets the list first.
        if (_recipeSearchUiState.value !is IngredientListState.Ingredients || newQuery) {
            _recipeSearchUiState.value = IngredientListState.Reset
        }
        loadJob = viewModelScope.launch {
            val ingredients = try {
                searchIngredientUseCase.execute(
                    RecipeSearchIngredientUseCase.SearchParams(ingredientId, query)
                )
            } catch (e: CancellationException) {
                // Cancellation by a newer query is rethrown, so the cancelled search neither logs
                // an error nor overwrites the state.
                throw e
            } catch (e: Throwable) {
                ErrorLogger.log(e)
                // A failed host lookup shows the empty state; every other failure shows the error
                // state.
                _recipeSearchUiState.value = when (e) {
                    is UnknownHostException -> IngredientListState.Empty
                    else -> IngredientListState.Error
                }
                return@launch
            }
            // Either outcome is tracked with the query, and with the stored event type as the
            // source.
            if (ingredients.isEmpty()) {
                analytics.track(IngSearchNotFoundEvent, mapOf("query" to query, "source" to eventType))
                _recipeSearchUiState.value = IngredientListState.Loading
            } else {
                analytics.track(IngSearchResultShownEvent, mapOf("query" to query, "source" to eventType))
                _recipeSearchUiState.value = IngredientListState.Ingredients(
                    ingredients.mapTo(arrayListOf()) {
                        // Portions are converted to metric by the unit formatter, while the model
                        // keeps the item's own unit system.
                        RecipeChangeIngredientUIModel(
                            id = it.id,
                            name = UiText.Simple(it.name),
                            imageUrl = it.imageUrl,
                            portion = unitFormatter.toMetricPortion(it.portion, it.unitSystem),
                            unitSystem = it.unitSystem
                        )
                    }
                )
            }
        }
    }
}
