/*
 * Drives the swap search screen. Each query becomes a coroutine that writes one SearchState into a
 * state flow the UI observes, while course clicks go out as one-shot CourseSelection events. A
 * blank query shows popular and recent suggestions, taken from a cache once a popular fetch has
 * succeeded, and any other query runs the search use case. Each new query cancels the previous
 * search job, while the popular fetch runs in its own job in viewModelScope. Failures of either
 * request go through handleError, which logs, sets an error state and tracks an analytics event. A
 * click emits only once course has been set, for example by fetchMealsData.
 */
package app.swap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.base.UiText
import app.course.model.CourseSelection
import com.veltelio.uniwell.analytics.event.Event
import logging.ErrorLogger
import app.meal.SearchSuggestions
import app.mealplan.usecase.SwapRecipeUseCase
import app.mealplan.usecase.SwapSearchUseCase
import app.model5.QuariRix
import app.swap.state.SearchState
import app.usecase.mealplan.FetchCourseStatusUseCase
import app.util.createEventFlow
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SwapSearchViewModel(
    val analytics: Analytics,
    val getCourseUseCase: FetchCourseStatusUseCase,
    val popularRequestUseCase: SwapRecipeUseCase,
    val swapSearchUseCase: SwapSearchUseCase,
) : ViewModel() {

    /**
     * Job of the latest onNewQuery; the old one is cancelled before this is replaced.
     */
    internal var searchJob: Job? = null
    /**
     * Launched in viewModelScope, not as a child of searchJob, so a new query cancels it only when
     * that query again reaches the uncached blank path.
     */
    internal var popularJob: Job? = null
    /**
     * Set by LoadQuariRixCoroutine after a successful load; while it is null, onCourseClick sends
     * nothing.
     */
    var course: QuariRix? = null
    var courseId: String = ""
    /**
     * Filled by any successful popular fetch; once set, blank queries reuse it without a request.
     */
    private var popularSuggestions: SearchSuggestions? = null
    /**
     * Sent with every CourseSelection from onCourseClick.
     */
    internal var alteTor = AlteTor.Unknown
    private var query: String = ""

    /**
     * Stays in LoadingState until a query or fetch sets a result or error state.
     */
    private val state = MutableStateFlow<SearchState>(SearchState.LoadingState)
    val stateFlow = state.asStateFlow()

    // One-shot events, each delivered to a single collector
    private val eventChannel = createEventFlow<CourseSelection>()
    val scopeState: Flow<CourseSelection> = eventChannel.receiveAsFlow()

    private fun handleError(t: Throwable) {
        ErrorLogger.log(t)
        // UnknownHostException maps to the no-internet state and error type; every other throwable
        // maps to the unknown ones.
        val (newState, errorType) = when (t) {
            is UnknownHostException -> SearchState.NoInternetConnectionState to ErrorType.NoInternet

            else -> SearchState.UnknownErrorState to ErrorType.Unknown
        }

        state.value = newState
        analytics.track(ErrorShownOnScreen(errorType, Screen.SwapSearch))
    }

    fun onNewQuery(courseCalculationId: String, query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Example: onNewQuery("c1", "  ") is blank, so no search runs; it shows the cached
            // suggestions or fetches them for "c1".
            if (query.isBlank()) {
                val cachedSuggestions = popularSuggestions
                if (cachedSuggestions != null) {
                    state.value = SearchState.PopularRequestScreenState(
                        recentTitle = UiText.Resource(R.string.popular_item_title),
                        popularTitle = UiText.Resource(R.string.swap_default_list_header),
                        recentList = cachedSuggestions.recentList,
                        popularList = cachedSuggestions.popularList,
                    )
                } else {
                    // Read when the outer coroutine runs, so the popular request uses the course
                    // id, not the query argument, which is blank here.
                    val savedQuery = courseCalculationId
                    // Stops a popular fetch still running from an earlier blank query before a new
                    // one starts.
                    popularJob?.cancel()
                    popularJob = viewModelScope.launch {
                        val onLoaded: (SearchSuggestions) -> Unit = { suggestions ->
                            popularSuggestions = suggestions
                            state.value = SearchState.PopularRequestScreenState(
                                recentTitle = UiText.Resource(R.string.popular_item_title),
                                popularTitle = UiText.Resource(R.string.swap_default_list_header),
                                recentList = suggestions.recentList,
                                popularList = suggestions.popularList,
                            )
                        }

                        // Launch coroutines for fetching popular request data
                        fetchPopularRequestData(savedQuery, onLoaded)
                    }
                }
                // Returning here keeps the search request from running for a blank query.
                return@launch
            }

            // An earlier search is cancelled before this one starts, so a slower older result
            // cannot overwrite the state of a newer query.
            val searchResult = try {
                swapSearchUseCase.execute(
                    SwapSearchUseCase.SwapSearchParams(
                        courseCalculationId = courseCalculationId,
                        query = query,
                    )
                )
            } catch (ex: CancellationException) {
                throw ex
            } catch (t: Throwable) {
                handleError(t)
                return@launch
            }

            // Splits the result into the meal list and the match count used in the header.
            val (searchedMealList, foundMealsAmount) = searchResult

            // An empty list shows the empty state instead of a header with zero matches.
            if (searchedMealList.isEmpty()) {
                state.value = SearchState.EmptySearchState
            } else {
                // The header resource takes two arguments in order, the count and then the query,
                // for example 12 and "pasta".
                val suggestionsState = SearchState.DefaultState(
                    title = UiText.Resource(R.string.swap_search_list_header, listOf(foundMealsAmount, query)),
                    items = searchedMealList
                )
                state.value = suggestionsState
            }
        }
    }

    /**
     * Opens the preview of the chosen course in place of the loaded one, as the select-dish screen
     * does; before the course has loaded nothing is sent.
     */
    fun onCourseClick(courseId: String) {
        val course = course ?: return
        eventChannel.trySend(
            CourseSelection(courseId, course.mealId, course.name, course.id, alteTor, Event.SourceValue.Search)
        )
    }

    /** Loads the popular and recent suggestions for the course into the popular-request state. */
    suspend fun fetchPopularSearchData(courseId: String) {
        // Same state update as the uncached blank-query path, but it runs in the caller's
        // coroutine rather than in popularJob, so a new query does not cancel it.
        fetchPopularRequestData(courseId) { suggestions ->
            popularSuggestions = suggestions
            state.value = SearchState.PopularRequestScreenState(
                recentTitle = UiText.Resource(R.string.popular_item_title),
                popularTitle = UiText.Resource(R.string.swap_default_list_header),
                recentList = suggestions.recentList,
                popularList = suggestions.popularList,
            )
        }
    }

    /** Loads the course being swapped; a failure is only logged and leaves [course] unchanged. */
    suspend fun fetchMealsData(courseId: String) {
        // No callback is passed, so the loaded course is only stored on this view model.
        LoadQuariRixCoroutine(this, courseId, null).load()
    }

    /**
     * The parameter holds whatever string the caller passes; onNewQuery passes the course
     * calculation id here.
     */
    private suspend fun fetchPopularRequestData(query: String, onLoaded: (SearchSuggestions) -> Unit) {
        val suggestions = try {
            popularRequestUseCase.execute(SwapRecipeUseCase.SwapRecipeParams(query))
        } catch (ex: CancellationException) {
            throw ex
        } catch (t: Throwable) {
            handleError(t)
            return
        }
        // Reached only on success; on failure handleError has already set the error state and the
        // callback is skipped.
        onLoaded(suggestions)
    }

}
