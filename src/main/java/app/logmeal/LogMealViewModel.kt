/*
 * Drives the screen for logging foods into one meal on one day. Typed or spoken text goes through
 * updateSearchQuery, which debounces it into searchFoods. Those results, empty results and extra
 * pages from fetchMoreItems all pass through changeState, which reports analytics and publishes
 * SearchState. Tracking and untracking call the use cases, report through buildTrackEventParams
 * and reload the plan's recommendations with loadSearchResults. Each caught failure ends in
 * handleError, which emits an ErrorWithRetry whose closure repeats the failed call. onAddFoodClick
 * uses mealDate and mealPlanDay, so loadMeals or refreshMeals should run before it.
 */
package app.logmeal

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import channels.eventChannel
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import conversion.toTrackerFoodEntry
import app.ui.extensions.daysUntil
import diary.state.ErrorWithRetry
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.analytics2.AlteTorMapper
import app.factories.GetTrackerFoodsUseCase
import mealsource.MealSourceMapper
import app.tracker.calculateTrackerValue
import tracker.food.models.TrackedFoodRecord
import reporting.ErrorReporter
import scanmeal.onboarding.usecase.IsScanMealAiOnboardedUseCase
import app.tracker.ui.CustomEntryButtonState
import app.tracker.ui.InputType
import app.tracker.ui.OpenTrackFood
import app.tracker.ui.SearchQueryState
import app.tracker.ui.SearchState
import app.domain.trackers.FetchTrackedFoodUseCase
import app.domain.trackers.ObserveTrackedFoodsByMealUseCase
import app.domain.trackers.RemoveTrackedFoodUseCase2
import app.domain.trackers.SearchFoodUseCase
import app.domain.trackers.TrackFoodUseCase
import app.amounts.UnitFormatter
import app.ui2.LoadResult
import app.ui2.toIsoString
import app.ui2.toLoadResult
import java.time.LocalDate
import logmealstate.MealTabsState
import logmealstate.SearchBarMode
import logmealstate.SearchTrailingIcon
import java.util.concurrent.CancellationException

/**
 * Each use case is held as a constructor dependency. Search paging state lives in the use case
 * itself, as searchFood.hasMore shows, so this class only tracks which job is running.
 */
class LogMealViewModel(
    internal val analytics: Analytics,
    private val trackFood: TrackFoodUseCase,
    private val unitFormatter: UnitFormatter,
    private val searchFood: SearchFoodUseCase,
    private val removeTrackedFood: RemoveTrackedFoodUseCase2,
    private val fetchTrackedFood: FetchTrackedFoodUseCase,
    private val getRecommendedMeals: GetTrackerFoodsUseCase,
    private val subscribeTrackedFoods: ObserveTrackedFoodsByMealUseCase,
    private val isUserOnboardedInScanMealAi: IsScanMealAiOnboardedUseCase,
) : ViewModel() {

    /** Running search or load-more request. */
    internal var searchJob: Job? = null
    private var fetchMoreJob: Job? = null

    /**
     * Starts at Init, which is also the state that onBackPressed returns to and that clears the
     * query.
     */
    private val _searchState = MutableStateFlow<SearchState>(SearchState.Init)

    val searchState: StateFlow<SearchState> = _searchState.asStateFlow()

    /**
     * Holds the raw text as typed, untrimmed, together with how it was entered; the UI reads it
     * back from searchQuery.
     */
    private val _searchQuery = MutableStateFlow(SearchQueryState(query = "", inputType = InputType.Keyboard))

    val searchQuery: StateFlow<SearchQueryState> = _searchQuery.asStateFlow()

    /**
     * Written only by the collector that loadMeals starts, so fetchTrackedFoodsFor never sets this
     * list directly.
     */
    private val _trackedFoods = MutableStateFlow<List<TrackerFood>>(emptyList())

    val trackedFoods: StateFlow<List<TrackerFood>> = _trackedFoods.asStateFlow()

    private val _customFoods = MutableStateFlow<List<TrackerFood>>(emptyList())

    val customFoods: StateFlow<List<TrackerFood>> = _customFoods.asStateFlow()

    /**
     * Carries either an error with its retry or null; changeState sends null so that a shown error
     * is dismissed when the screen moves to another state.
     */
    private val _errorEvents = eventChannel<ErrorWithRetry?>()
    val errorEvents = _errorEvents.receiveAsFlow()

    /**
     * Fired when food info is dismissed, so the list shows its top again.
     */
    private val _scrollToTopEvents = eventChannel<Unit>()

    val scrollToTopEvents = _scrollToTopEvents.receiveAsFlow()

    private val _customEntryButtonState = MutableStateFlow(value = CustomEntryButtonState.OpenCustomEntry)

    val customEntryButtonState: StateFlow<CustomEntryButtonState> = _customEntryButtonState.asStateFlow()

    private val _trackSuccessEvents = eventChannel<Unit>()

    val trackSuccessEvents = _trackSuccessEvents.receiveAsFlow()

    private val _partialTrackFailedEvents = eventChannel<Unit>()

    val partialTrackFailedEvents = _partialTrackFailedEvents.receiveAsFlow()

    private val _trackErrorEvents = eventChannel<Unit>()

    val trackErrorEvents = _trackErrorEvents.receiveAsFlow()

    private val _trackErrorAnalyticsEvents = eventChannel<Unit>()

    val trackErrorAnalyticsEvents = _trackErrorAnalyticsEvents.receiveAsFlow()

    private val _retrySearchEvents = eventChannel<Unit>()

    val retrySearchEvents = _retrySearchEvents.receiveAsFlow()
    private val _scanMealOnboardedEvents = eventChannel<Unit>()

    val scanMealOnboardedEvents = _scanMealOnboardedEvents.receiveAsFlow()

    /** Ids of meal calculations to open, sent when one is clicked. */
    val mealCalculationSender = eventChannel<String>()

    /** Foods to open in food info, sent when an untracked item is clicked. */
    val openTrackFoodSender = eventChannel<OpenTrackFood>()

    val backPressedChannel = eventChannel<Unit>()

    val customEntryChannel = eventChannel<Unit>()

    /** Query of the last reported search results. */
    private var lastSearchQuery = ""

    /**
     * Recommended plan meals. An entry is removed at once when it is tracked, and the list is
     * replaced only by a successful loadSearchResults.
     */
    private val _recommendedMeals = MutableStateFlow<List<TrackerFood>>(emptyList())

    /**
     * True while a search or a load-more request is in flight. fetchMoreItems refuses to start
     * while it is set, and updateSearchQuery sets it before a fresh search so paging cannot mix
     * with the new query.
     */
    internal var isFetchingMore = false

    /**
     * Loads the next page of the current query. refresh = false asks the use case for more
     * results, whereas searchFoods passes true to start over.
     */
    fun fetchMoreItems(alteTor: AlteTor) {
        // Nothing is done for a blank query, when the use case reports no more pages, or when a
        // request is already running. Because of the last check, repeated scroll-end calls start
        // only one request.
        if (searchQuery.value.query.isBlank() || !searchFood.hasMore.get() || isFetchingMore) return
        isFetchingMore = true
        // Any pending debounced search is cancelled here, so only the page request can update the
        // results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val result = try {
                Result.success(
                    searchFood.execute(
                        SearchFoodUseCase.SearchFoodParams(query = searchQuery.value.query, refresh = false)
                    )
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown rather than wrapped, so a job cancelled by a newer
                // search ends quietly instead of being shown as an error.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            val success = result.getOrNull()
            if (success != null) {
                // The use case returns the items along with the total count, and that count is
                // what analytics reports as resultNumber.
                val (items, totalResults) = success
                if (items.isEmpty()) {
                    changeState(
                        state = SearchState.NoResults(searchQuery = searchQuery.value.query),
                        alteTor = alteTor,
                    )
                } else {
                    changeState(
                        state = SearchState.SearchResults(
                            searchQuery = searchQuery.value.query,
                            results = items,
                            totalResults = totalResults,
                        ),
                        alteTor = alteTor,
                    )
                }
            }
            val exception = result.exceptionOrNull()
            if (exception != null) {
                // The retry calls fetchMoreItems again. By the time the retry runs, isFetchingMore
                // has been reset below, so the guard lets it through.
                handleError(
                    error = exception.toLoadResult(),
                    onRetry = { fetchMoreItems(alteTor) },
                )
            }
            // This is reached on both success and failure. Without it, every later page request
            // would be ignored.
            isFetchingMore = false
        }
    }

    /**
     * Publishes a new search state and reports analytics for it. Setting a state equal to the
     * current one does nothing, so no duplicate events are sent.
     */
    fun changeState(state: SearchState, alteTor: AlteTor) {
        if (state == _searchState.value) return

        when {
            state == SearchState.OpenSearch -> {
                analytics.track(
                    Event.TrackerSearchPressed,
                    mapOf("alteTor" to AlteTorMapper.map(alteTor)),
                )
            }

            state is SearchState.SearchResults -> {
                val totalResults = state.totalResults
                // A results event is sent once per query. For example, the first page for "apple"
                // is reported; a later page, or a tab switch for "apple", arrives with
                // lastSearchQuery already "apple" and is skipped.
                if (lastSearchQuery != state.searchQuery || lastSearchQuery.isEmpty()) {
                    analytics.track(
                        Event.TrackerSearchResultShown,
                        mapOf(
                            "resultNumber" to totalResults,
                            "alteTor" to AlteTorMapper.map(alteTor),
                        ),
                    )
                }
                lastSearchQuery = state.searchQuery
            }

            else -> {}
        }

        // The state is set inside a launched coroutine, after the error reset is sent. It may
        // therefore not be visible right after changeState returns.
        viewModelScope.launch {
            if (state == SearchState.Init) {
                // Returning to Init stops any running search and empties the query, so the bar and
                // the results reset together.
                searchJob?.cancel()
                _searchQuery.value = SearchQueryState(query = "", inputType = InputType.Keyboard)
            }
            // A null event resets the error event
            _errorEvents.send(null)
            _searchState.value = state
        }
    }

    /**
     * Logs and reports a failed Result. The value is returned unchanged so callers can go on using
     * it; a success passes through with no side effects.
     */
    suspend fun <T> runWithErrorHandling(value: Result<T>, onRetry: () -> Unit): Result<T> {
        val error = value.exceptionOrNull()
        if (error != null) {
            ErrorLogger.logError(error)
            handleError(error.toLoadResult(), onRetry)
        }
        return value
    }

    /**
     * Tracks a food to the meal on the given day. searchResultCount is passed to loadSearchResults
     * as its plan day.
     */
    fun onTrackClicked(
        food: TrackerFood,
        alteTor: AlteTor,
        date: LocalDate,
        searchResultCount: Int,
        onSuccess: () -> Unit,
    ) {
        viewModelScope.launch {
            try {
                if (food.isNutritionPlan) {
                    // A plan meal is removed from the recommendations before the request is made,
                    // so the card disappears at once.
                    _recommendedMeals.update { current -> current.filter { it.id != food.id } }
                }
                val response = trackFood.execute(
                    TrackFoodUseCase.TrackFoodParams(
                        alteTor,
                        food.toTrackerFoodEntry(alteTor == AlteTor.ExtraMeal),
                        date,
                    ),
                )
                // Any response that is not a Success makes this cast throw. That lands in the
                // catch below and is reported like any other failure.
                val trackedFood = (response as app.model5.Result.Success<TrackedFoodRecord>).value
                onSuccess()
                analytics.track(
                    Event.TrackerMealAdded,
                    buildTrackEventParams(
                        trackerFood = trackedFood.toTrackerFoodEntry(alteTor == AlteTor.ExtraMeal),
                        date = date,
                        alteTor = alteTor,
                        source = null,
                        event = Event.TrackerMealAdded,
                    ),
                )
                if (food.isNutritionPlan) {
                    // Reloads the plan's recommendations only after a plan meal changes. A value
                    // below 1 makes loadSearchResults return without loading.
                    loadSearchResults(this@LogMealViewModel, alteTor, searchResultCount)
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                runWithErrorHandling(
                    value = Result.failure<Unit>(e),
                    onRetry = {
                        onTrackClicked(food, alteTor, date, searchResultCount) {}
                    },
                )
            }
        }
    }

    /**
     * Removes a tracked food from the meal. query, empty when null, is the key the removal uses;
     * onMealSelected passes the tracked record id here.
     */
    fun onUntrackClicked(
        query: String?,
        food: TrackerFood,
        alteTor: AlteTor,
        date: LocalDate,
        searchResultCount: Int,
    ) {
        viewModelScope.launch {
            try {
                val cleanQuery = query.orEmpty()
                removeTrackedFood.execute(
                    RemoveTrackedFoodUseCase2.RemoveTrackedFoodParams(
                        cleanQuery,
                        alteTor,
                        date,
                    ),
                )
                // Custom entries are reported with their own source. With null,
                // buildTrackEventParams picks plan or search from the food.
                val source = if (food.isCustom) Event.SourceValue.TrackNutritionCustomEntry else null
                analytics.track(
                    Event.TrackerMealRemoved,
                    buildTrackEventParams(
                        trackerFood = food.toTrackerFoodEntry(alteTor == AlteTor.ExtraMeal),
                        date = date,
                        alteTor = alteTor,
                        source = source,
                        event = Event.TrackerMealRemoved,
                    ),
                )
                if (food.isNutritionPlan) {
                    loadSearchResults(this@LogMealViewModel, alteTor, searchResultCount)
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                runWithErrorHandling(
                    value = Result.failure<Unit>(e),
                    onRetry = {
                        onUntrackClicked(query, food, alteTor, date, searchResultCount)
                    },
                )
            }
        }
    }

    /**
     * Emits the error with its retry for the UI, then reports it. NoInternet and Unknown map to
     * their own types; every other LoadResult is reported as Unsupported.
     */
    suspend fun handleError(
        error: LoadResult,
        onRetry: () -> Unit,
    ) {
        _errorEvents.send(ErrorWithRetry(error, onRetry))
        val errorType = when (error) {
            LoadResult.NoInternet -> ErrorType.NoInternet
            LoadResult.Unknown -> ErrorType.Unknown
            else -> ErrorType.Unsupported
        }
        ErrorReporter.report(errorType, Screen.LogMeal, analytics)
    }

    /**
     * Stores the text at once, then searches once the trimmed text has 3 or more characters. For
     * example, " ap " trims to "ap" and only reopens search, while "app" searches with the text as
     * typed.
     */
    fun updateSearchQuery(query: String, inputType: InputType, alteTor: AlteTor) {
        viewModelScope.launch {
            _searchQuery.value = SearchQueryState(query.toString(), inputType = inputType)
            if (query.trim().length >= 3) {
                // Typed queries are debounced, voice queries run at once
                val delay = when (inputType) {
                    // Each keystroke cancels the previous searchJob before launching a new one.
                    // Only text left unchanged for 500 ms reaches searchFoods.
                    InputType.Keyboard -> 500L
                    InputType.Voice -> 0L
                }
                searchJob?.cancel()
                isFetchingMore = true
                searchJob = viewModelScope.launch {
                    kotlinx.coroutines.delay(delay)
                    // The search runs in its own job on viewModelScope, so cancelling searchJob
                    // stops both the delay and the request.
                    searchFoods(this@LogMealViewModel, query, alteTor)
                }
            } else {
                // A too-short query drops any pending search and goes back to the empty
                // open-search state.
                searchJob?.cancel()
                changeState(SearchState.OpenSearch, alteTor)
            }
        }
    }

    /**
     * Loads the plan's recommended meals for plan day startFrom. Values below 1, such as the
     * default mealPlanDay of 0, return at once without loading or reporting anything.
     */
    suspend fun loadSearchResults(vm: LogMealViewModel, alteTor: AlteTor, startFrom: Int) {
        if (startFrom < 1) return
        val result = try {
            Result.success(vm.getRecommendedMeals.execute(GetTrackerFoodsUseCase.Params(alteTor, startFrom)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // On failure the list is left as it was; only the error is reported through
        // runWithErrorHandling.
        val items = result.getOrNull() ?: emptyList()
        if (result.isSuccess) {
            vm._recommendedMeals.value = items
        }
        vm.runWithErrorHandling(
            value = result,
            onRetry = { vm.viewModelScope.launch { vm.loadSearchResults(vm, alteTor, startFrom) } },
        )
    }

    /**
     * Asks the server for the meal's tracked foods. Only success or failure is kept here; the list
     * itself reaches the screen through the flow that loadMeals observes.
     */
    suspend fun fetchTrackedFoodsFor(vm: LogMealViewModel, alteTor: AlteTor, date: LocalDate) {
        val tracked = try {
            vm.fetchTrackedFood.execute(FetchTrackedFoodUseCase.Params(alteTor, date))
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        vm.runWithErrorHandling(
            value = tracked,
            onRetry = { vm.viewModelScope.launch { vm.fetchTrackedFoodsFor(vm, alteTor, date) } },
        )
    }

    /**
     * Runs a fresh search for the query, with refresh = true, and publishes either NoResults or
     * SearchResults through changeState, which also handles the analytics.
     */
    suspend fun searchFoods(vm: LogMealViewModel, query: String, alteTor: AlteTor) {
        val result = try {
            Result.success(vm.searchFood.execute(SearchFoodUseCase.SearchFoodParams(query, refresh = true)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.getOrNull()?.let { (items, totalResults) ->
            if (items.isEmpty()) {
                vm.changeState(SearchState.NoResults(query), alteTor)
            } else {
                vm.changeState(
                    SearchState.SearchResults(query, items, totalResults),
                    alteTor,
                )
            }
        }
        result.exceptionOrNull()?.let { error ->
            vm.handleError(
                error.toLoadResult(),
                { vm.viewModelScope.launch { searchFoods(vm, query, alteTor) } },
            )
        }
        // This clears the flag that updateSearchQuery set before the search, after both success
        // and failure, so that paging can start.
        vm.isFetchingMore = false
    }

    val recommendedMeals: StateFlow<List<TrackerFood>> = _recommendedMeals.asStateFlow()

    /**
     * Holds the selected meal tab, which is changed only by onTabSelected.
     */
    private val _tabsState = MutableStateFlow(MealTabsState())

    val tabsState: StateFlow<MealTabsState> = _tabsState.asStateFlow()

    /**
     * Raised by onScanMealAiClick and lowered once the permission answer arrives, so the request
     * is made once per click.
     */
    private val _requestCameraPermission = MutableStateFlow(false)

    /** True while the screen should ask for the camera permission. */
    val requestCameraPermission: StateFlow<Boolean> = _requestCameraPermission.asStateFlow()

    /**
     * Carries the permission answer to openScanMealAi.
     */
    private val scanMealAiChannel = eventChannel<Boolean>()

    /** Opens the photo scan, with whether the camera permission was granted. */
    val openScanMealAi = scanMealAiChannel.receiveAsFlow()

    private val barcodeScannerChannel = eventChannel<Unit>()

    val openBarcodeScanner = barcodeScannerChannel.receiveAsFlow()

    /** Day of the meal being logged, set by loadMeals and refreshMeals. */
    private var mealDate: LocalDate = LocalDate.now()

    /** Plan day of the meal's recommendations, set by refreshMeals. Below 1, no reload is made. */
    private var mealPlanDay: Int = 0

    /**
     * The collector of the meal's tracked foods. It is kept so that loadMeals can replace it
     * instead of stacking collectors.
     */
    private var trackedFoodsJob: Job? = null

    fun trackScreenShown(alteTor: AlteTor) {
        analytics.track(Event.TrackerMealShown, mapOf("alteTor" to AlteTorMapper.map(alteTor)))
    }

    /** Keeps the meal's tracked foods current and fetches them once from the server. */
    fun loadMeals(date: LocalDate, alteTor: AlteTor, daysFromToday: Int) {
        mealDate = date
        // Cancelling first means only one meal and date is observed at a time; otherwise an old
        // collector could overwrite _trackedFoods.
        trackedFoodsJob?.cancel()
        trackedFoodsJob = viewModelScope.launch {
            subscribeTrackedFoods.execute(
                ObserveTrackedFoodsByMealUseCase.ObserveTrackedFoodsByMealParams(alteTor, date)
            ).collect { items -> _trackedFoods.value = items.map { it.food } }
        }
        // The server fetch runs separately from the observation; its result arrives through the
        // collector above.
        viewModelScope.launch { fetchTrackedFoodsFor(this@LogMealViewModel, alteTor, date) }
    }

    /** Logging is open for today and past days; a future day opens with the actions closed. */
    fun shouldOpenExtraMealActions(daysFromToday: Int): Boolean = daysFromToday <= 0

    /** Fetches the meal's tracked foods and the plan's recommendations for the given plan day again. */
    fun refreshMeals(alteTor: AlteTor, mealPlanDay: Int, date: LocalDate) {
        mealDate = date
        // Stored so that onAddFoodClick later reloads recommendations for this plan day.
        this.mealPlanDay = mealPlanDay
        // The two fetches run in parallel, and each reports its own failure with its own retry.
        viewModelScope.launch { fetchTrackedFoodsFor(this@LogMealViewModel, alteTor, date) }
        viewModelScope.launch { loadSearchResults(this@LogMealViewModel, alteTor, mealPlanDay) }
    }

    /** Back from food info: the list is scrolled to its top, where anything just logged shows. */
    fun onTrackerFoodInfoDismissed() {
        viewModelScope.launch { _scrollToTopEvents.send(Unit) }
    }

    fun onTabSelected(tab: Int) {
        _tabsState.update { it.copy(selectedTab = tab) }
    }

    fun onResultsTabSelected(tab: Int, alteTor: AlteTor) {
        // Applies only while results are shown. The copy keeps the same query, so changeState
        // sends no second results event.
        val results = _searchState.value as? SearchState.SearchResults ?: return
        changeState(results.copy(selectedTab = tab), alteTor)
    }

    /** Opens food info for a food of the lists (or its own screen for a meal calculation). */
    fun onFoodItemClick(item: TrackerFood, alteTor: AlteTor) {
        // The item is handed to OnUntrackedItemClickedCoroutine, and alteTor is not passed on.
        viewModelScope.launch(block = OnUntrackedItemClickedCoroutine(item, this, 0))
    }

    /** Logs a search result at once to the meal's day. */
    fun onAddFoodClick(item: TrackerFood, alteTor: AlteTor) {
        // Uses the day and plan day stored by loadMeals or refreshMeals rather than values from
        // the caller.
        onTrackClicked(item, alteTor, mealDate, mealPlanDay) {}
    }

    /** The photo scan needs the camera, so its permission is asked first. */
    fun onScanMealAiClick(alteTor: AlteTor) {
        _requestCameraPermission.value = true
    }

    fun onScanMealCameraPermission(isGranted: Boolean) {
        // Lowered before sending, so the permission request is not shown again while the scan
        // opens.
        _requestCameraPermission.value = false
        viewModelScope.launch { scanMealAiChannel.send(isGranted) }
    }

    fun onBarcodeScanClick(alteTor: AlteTor) {
        // Sent from a coroutine because sending on the event channel suspends.
        viewModelScope.launch { barcodeScannerChannel.send(Unit) }
    }

    /** A click on the inactive bar opens search; one on the active bar changes nothing. */
    fun onSearchBarClick(mode: SearchBarMode, alteTor: AlteTor) {
        if (mode == SearchBarMode.Inactive) changeState(SearchState.OpenSearch, alteTor)
    }

    /** Clear empties the query; voice opens search, and the spoken query arrives by intent. */
    fun onTrailingIconClick(icon: SearchTrailingIcon, alteTor: AlteTor) {
        when (icon) {
            // Clearing passes a short query, so it goes to OpenSearch and cancels any pending
            // search.
            SearchTrailingIcon.Clear -> updateSearchQuery("", InputType.Keyboard, alteTor)
            SearchTrailingIcon.Voice -> changeState(SearchState.OpenSearch, alteTor)
        }
    }

    /**
     * A meal card was tapped: a food not logged yet (no record id) is logged, a logged one is
     * removed by its record id. mealPlanDay reloads the plan's recommendations after the change.
     */
    fun onMealSelected(trackedRecordId: String?, food: TrackerFood, alteTor: AlteTor, date: LocalDate, mealPlanDay: Int) {
        if (trackedRecordId == null) {
            onTrackClicked(food, alteTor, date, mealPlanDay) {}
        } else {
            onUntrackClicked(trackedRecordId, food, alteTor, date, mealPlanDay)
        }
    }

    /** Back closes an open search first, and leaves the screen from its default state. */
    fun onBackPressed(alteTor: AlteTor) {
        // Any state other than Init, such as open search or results, is closed first.
        // changeState(Init) also clears the query and stops the search.
        if (_searchState.value != SearchState.Init) {
            changeState(SearchState.Init, alteTor)
        } else {
            // From Init the press is passed to OnBackPressedCoroutine.
            viewModelScope.launch { OnBackPressedCoroutine(this@LogMealViewModel).invoke() }
        }
    }

    companion object {

        /** Builds the analytics params for a tracked or untracked food. */
        private fun buildTrackEventParams(
            trackerFood: TrackedItem,
            date: LocalDate,
            alteTor: AlteTor,
            source: Event.SourceValue?,
            event: Event,
        ): Map<String, Any?> {
            // Keys are fixed strings read by analytics. tab is always "diary", and module is
            // always Tracker.
            return buildMap {
                put("module", Event.Module.Tracker)
                // Each macro is computed with calculateTrackerValue, using a selector for that
                // nutrient.
                put("calories", trackerFood.calculateTrackerValue { calories })
                put("proteins", trackerFood.calculateTrackerValue { protein })
                put("carbs", trackerFood.calculateTrackerValue { carbs })
                put("fats", trackerFood.calculateTrackerValue { fats })
                put("date", date.toIsoString())
                put("alteTor", AlteTorMapper.map(alteTor))
                put("mealSource", MealSourceMapper.toString(trackerFood.food.source))
                put("tab", "diary")
                put(
                    "source",
                    source ?: (if (trackerFood.food.isNutritionPlan) {
                        Event.SourceValue.TrackNutritionPlan
                    } else {
                        Event.SourceValue.TrackNutritionSearch
                    }).toString(),
                )
                // daysFromToday is sent only for additions, never for removals.
                if (event == Event.TrackerMealAdded) {
                    put("daysFromToday", date.daysUntil())
                }
                // Only plan meals carry their id, under mealID.
                if (trackerFood.food.isNutritionPlan) {
                    put("mealID", trackerFood.food.id)
                }
            }
        }
    }
}
