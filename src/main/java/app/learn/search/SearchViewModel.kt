/*
 * Publishes one SearchState at a time for a learn search screen, switching among search history, a
 * chosen category's content, categories with trending items, and search results. Each view is fed
 * by a flow or coroutine stored in contentJob, and every subscribe method and search cancel the
 * previous job first, so a replaced source stops updating uiState. Back presses move between
 * views: from results or history to the remembered category or to categories and trending, from a
 * selected category to categories and trending, and from categories and trending out through a
 * history event. Use case failures are logged, not shown.
 */
package app.learn.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events2.LearnSearchNotFound
import app.learn2.LearnCourse
import app.mapscore.MapScoreUseCase
import app.search.SearchHistory
import app.search.SearchItem
import app.base.UiText
import app.util.createEventFlow
import app.util.emitUnit
import article.Article
import app.explore.ContentType
import app.learn.LearnItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import learn.DeleteOpenItemsFromSearchHistoryUseCase
import learn.DeleteQueriesFromSearchHistoryUseCase
import learn.DiscoverLearnUseCase
import learn.FetchLearnLessonsUseCase
import learn.FetchSearchHistoryUseCase
import learn.FetchTrendingContentUseCase
import learn.GetLearnCategoryUseCase
import learn.ObserveLearnArticlesUseCase
import learn.ObserveLearnCategoriesUseCase2
import learn.ObserveLearnLessonsUseCase
import learn.ObserveLearnTopicsUseCase
import learn.SaveOpenItemToSearchHistoryUseCase
import learn.SearchLearnUseCase
import learn2.OpenCategory
import learn2.SearchState
import logging.ErrorLogger
import analytics.Analytics

/**
 * ViewModel for Learn Search screen. Manages search, categories, trending, and recent searches.
 */
class SearchViewModel internal constructor(
    internal val analytics: Analytics,
    internal val fetchTrendingContentUseCase: FetchTrendingContentUseCase,
    internal val searchLearnUseCase: SearchLearnUseCase,
    internal val fetchLearnCategoriesUseCase: DiscoverLearnUseCase,
    internal val fetchLearnDiscoveryUseCase: FetchLearnLessonsUseCase,
    private val subscribeCategorizedDiscoverGroupUseCase: GetLearnCategoryUseCase,
    private val subscribeLearnCategoriesUseCase: ObserveLearnArticlesUseCase,
    private val subscribeLearnTrendingContentUseCase: ObserveLearnCategoriesUseCase2,
    private val fetchSearchHistoryUseCase: FetchSearchHistoryUseCase,
    private val subscribeRecentSearchItemsUseCase: ObserveLearnLessonsUseCase,
    private val subscribeRecentSearchQueriesUseCase: ObserveLearnTopicsUseCase,
    private val deleteOpenItemsFromSearchHistoryUseCase: DeleteOpenItemsFromSearchHistoryUseCase,
    internal val deleteQueriesFromSearchHistoryUseCase: DeleteQueriesFromSearchHistoryUseCase,
    internal val saveOpenItemToSearchHistoryUseCase: SaveOpenItemToSearchHistoryUseCase,
    internal val mapScoreUseCase: MapScoreUseCase
) : ViewModel() {

    /**
     * Starts as Idle until a subscription or a search replaces it.
     */
    private val _uiState = MutableStateFlow<SearchState>(SearchState.Idle)
    val uiState = _uiState.asStateFlow()

    /**
     * Carries one-shot back events. Because it is exposed through receiveAsFlow, each event
     * reaches a single collector and is not replayed.
     */
    private val _historyEvents = createEventFlow<Unit>()
    val historyEvents = _historyEvents.receiveAsFlow()

    internal val _queryEvents = createEventFlow<UiText>()
    val queryEvents = _queryEvents.receiveAsFlow()


    /**
     * The job feeding the current view. Each view switch cancels it before assigning the new one,
     * and onCleared cancels it.
     */
    internal var contentJob: Job? = null
    internal var initialized = false

    private var secondaryJob: Job? = null

    fun subscribeSearchHistory() {
        contentJob?.cancel()
        val recentItemsFlow = subscribeRecentSearchItemsUseCase()
        val recentQueriesFlow = subscribeRecentSearchQueriesUseCase()

        // combine emits only after both flows have emitted once, then again on each change of
        // either.
        contentJob = combine(recentItemsFlow, recentQueriesFlow) { recentItems, recentQueries ->
            SearchHistory(recentItems, recentQueries)
        }
            .onEach { state ->
                if (state.recentItems.isEmpty() && state.recentQueries.isEmpty()) {
                    // With no recent items and no recent queries, an empty result list is shown
                    // instead of an empty RecentSearches view.
                    _uiState.value = SearchState.SearchResults(emptyList())
                } else {
                    _uiState.value = SearchState.RecentSearches(
                        recentQueries = state.recentQueries,
                        recentViewedContent = state.recentItems
                    )
                }
            }.catch { throwable ->
                ErrorLogger.log(throwable)
            }.launchIn(viewModelScope)
    }

    fun subscribeCategoryContent(categoryId: String, categoryTitle: String) {
        // Cancelling first stops the previous view's flow from overwriting the category state.
        contentJob?.cancel()

        // As with the other subscriptions, an error from the use case is logged here.
        contentJob = subscribeCategorizedDiscoverGroupUseCase(
            GetLearnCategoryUseCase.Params(
                learnCategoryId = categoryId
            )
        ).onEach { learnItems ->
            _uiState.value = SearchState.CategorySelected(
                categoryId = categoryId,
                titleSelectedCategory = categoryTitle,
                content = learnItems
            )
        }.catch { throwable ->
            ErrorLogger.log(throwable)
        }.launchIn(viewModelScope)
    }

    fun subscribeTrendsAndCategories() {
        contentJob?.cancel()
        // distinctUntilChanged drops a state equal to the last one, so an unchanged emission
        // neither republishes nor repeats the history fetch below.
        contentJob = combine(
            subscribeLearnCategoriesUseCase(),
            subscribeLearnTrendingContentUseCase()
        ) { categoriesLessons, trendingLessons ->
            SearchState.CategoriesAndTrending(
                categories = categoriesLessons,
                trends = trendingLessons
            )
        }
            .distinctUntilChanged()
            .onEach { state ->
                _uiState.value = state
                // A trending article was read or a trending course is fully completed
                val item = state.trends.firstOrNull {
                    (it is Article && it.isRead == true) || (it is LearnCourse && it.progress == 100)
                }
                // The history fetch is launched outside contentJob, so it keeps running when the
                // subscription is replaced. For example, trends of [Article with isRead false,
                // LearnCourse with progress 100] match on the course and start one fetch. Each
                // later distinct state that still has a match starts another.
                if (item != null) {
                    viewModelScope.launch { collectDiscoverHistory() }
                }

            }
            .catch { throwable ->
                ErrorLogger.log(throwable)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Runs independently of contentJob. A failed delete is logged and the current state stays as
     * it is.
     */
    fun deleteItemFromHistory(itemIds: List<String>) {
        viewModelScope.launch {
            try {
                deleteOpenItemsFromSearchHistoryUseCase.execute(DeleteOpenItemsFromSearchHistoryUseCase.Params(itemIds))
            } catch (e: Throwable) {
                ErrorLogger.log(e)
            }
        }
    }

    fun onBackPressed() {
        // Idle, SearchResults and RecentSearches all fall into the else branch.
        when (val state = _uiState.value) {
            is SearchState.CategoriesAndTrending -> {
                viewModelScope.launch {
                    // Emitting is done in a coroutine because sending an event may suspend.
                    _historyEvents.emitUnit()
                }
            }

            is SearchState.CategorySelected -> {
                // Forgets the category, so a later back press from results leads to categories and
                // trending rather than back into it.
                _pendingCategory = null
                subscribeTrendsAndCategories()
            }

            else -> {
                // Returns to the category opened before the search, if there is one.
                val pending = _pendingCategory
                if (pending != null) {
                    subscribeCategoryContent(pending.categoryId, pending.categoryTitle)
                } else subscribeTrendsAndCategories()
            }
        }
    }

    /**
     * Set by onCategoryClicked and cleared only when backing out of a selected category.
     */
    private var _pendingCategory: OpenCategory? = null

    /**
     * Opening a category remembers it (back from a search returns to it), shows its stored content
     * and refreshes that content from the first page.
     */
    fun onCategoryClicked(categoryId: String, categoryTitle: String) {
        _pendingCategory = OpenCategory(categoryId, categoryTitle)
        subscribeCategoryContent(categoryId, categoryTitle)
        // The refresh is launched outside contentJob, so switching views does not cancel it.
        viewModelScope.launch { fetchCategoryContent(refresh = true, categoryId = categoryId) }
    }


    internal suspend fun collectDiscoverHistory() {
        try {
            // The fetch is scoped to the Discover content type.
            fetchSearchHistoryUseCase.execute(FetchSearchHistoryUseCase.FetchSearchHistoryParams(ContentType.Discover))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the enclosing coroutine still stops when cancelled. Only
            // other failures are logged.
            throw e
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
    }

    override fun onCleared() {
        super.onCleared()
        contentJob?.cancel()
    }

    /**
     * The last text searched or cleared. onQueryChanged compares new input against it to skip
     * repeats.
     */
    internal var searchQuery = ""

    /** Opening an article from the list saves it to the search history. */
    fun onNavigateToArticle(articleId: String) {
        // Runs in its own coroutine in viewModelScope, not as contentJob, so a later view switch
        // does not cancel it.
        viewModelScope.launch { onArticleClicked(articleId) }
    }

    /** Opening a course from the list saves it to the search history. */
    fun onNavigateToCourse(courseId: String) {
        viewModelScope.launch { CourseClickedLambda(this@SearchViewModel, courseId)() }
    }

    /** Focusing the search field loads the search history and then shows it. */
    fun onShowHistoryState() {
        // Not stored in contentJob, so this launch does not cancel a running search by itself.
        viewModelScope.launch { loadRecentContent() }
    }

    /** Clearing the search text drops the query and shows the search history again. */
    fun onClearSearchClicked(isManual: Boolean) {
        // Resetting the query lets the same text be searched again after clearing.
        searchQuery = ""
        onShowHistoryState()
    }

    /** The typed query (the screen debounces it): a new text is searched; clearing the text shows the history again. */
    fun onQueryChanged(query: String) {
        // A repeated text is ignored. For example, "kot" after a search for "kot" does nothing.
        if (query == searchQuery) return
        // A blank text such as "  " counts as cleared and shows history instead of searching.
        if (query.isBlank()) onClearSearchClicked(isManual = true) else search(query)
    }

    /**
     * Searches for the query; the search runs as the content job, so a newer search or subscription
     * replaces it.
     */
    fun search(query: String) {
        // Stored before launching, so a change to the same text arriving while this search runs is
        // skipped.
        searchQuery = query
        contentJob?.cancel()
        // Replacing contentJob cancels any running search or subscription, so a slower earlier
        // search cannot publish over this one.
        contentJob = viewModelScope.launch { contentSearch(query) }
    }

    /**
     * An empty result logs LearnSearchNotFound and shows an empty result list. A non-empty list is
     * published as SearchResults.
     */
    internal fun publishSearchResults(learnSearchResults: List<SearchItem>) {
        // Both branches publish SearchResults, and only the empty case also logs the not-found
        // event.
        when {
            learnSearchResults.isEmpty() -> {
                analytics.logEvent(LearnSearchNotFound)
                _uiState.value = SearchState.SearchResults(emptyList())
            }

            else -> _uiState.value = SearchState.SearchResults(learnSearchResults)
        }
    }
}
