/*
 * Turns explore-workouts data into screen state and one-off click events. At construction it
 * starts collecting the observe use case, mapping each emitted list into Content items with
 * formatted duration and calories, and then triggers the first fetch. A fetch failure is handled
 * according to what is on screen: a non-empty list stays and gains a retryable no-internet message
 * in fetchState, and otherwise the whole state becomes Error. Retry clears that message and
 * fetches again. Workout clicks travel through a channel that is exposed as the workouts flow.
 */
package exploreworkouts

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.error.ErrorMessageWithAction
import app.journal.FilterType
import app.ui2.LoadResult
import app.workout.ui.LoadMoreFunction
import app.util.createEventFlow
import explore.FetchExploreWorkoutsUseCase
import explore.ObserveExploreWorkoutsUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.extensions.logError
import app.amounts.UnitFormatter
import workoutmodels.ExploreWorkoutItem
import workoutmodels.ExploreWorkoutsState

internal class ExploreWorkoutsViewModel(
    private val analytics: Analytics,
    subscribeExploreWorkoutsUseCase: ObserveExploreWorkoutsUseCase,
    internal val fetchExploreWorkoutsUseCase: FetchExploreWorkoutsUseCase,
    private val unitFormatter: UnitFormatter,
) : ViewModel() {
    /**
     * Reset to false at the end of every fetch, whether the fetch succeeded or failed.
     */
    internal var isLoading = false
    private val _workoutsState: MutableStateFlow<ExploreWorkoutsState> = MutableStateFlow(ExploreWorkoutsState.Loading)

    val workoutsState: StateFlow<ExploreWorkoutsState> = _workoutsState.asStateFlow()

    /**
     * Holds the retryable error message shown over loaded content; null means no message is shown.
     */
    internal val _fetchState: MutableStateFlow<ErrorMessageWithAction?> = MutableStateFlow(null)
    val fetchState: StateFlow<ErrorMessageWithAction?> = _fetchState.asStateFlow()

    /**
     * Channel-backed event source: receiveAsFlow hands each sent pair to a single collector, so a
     * click is consumed once rather than replayed.
     */
    internal val workoutsSource = createEventFlow<Pair<String, Int>>()
    internal val workouts: Flow<Pair<String, Int>> = workoutsSource.receiveAsFlow()

    init {
        subscribeExploreWorkoutsUseCase.execute()
            .onEach { list->
                val isError = _workoutsState.value is ExploreWorkoutsState.Error
                _workoutsState.value = ExploreWorkoutsState.Content(
                    list.map { workoutInfo ->
                        ExploreWorkoutItem(
                            id = workoutInfo.id,
                            name = workoutInfo.name,
                            imageUrl = workoutInfo.imageUrl,
                            duration = unitFormatter.formatAmount(workoutInfo.duration, true).toString(),
                            calories = unitFormatter.formatAmount(workoutInfo.calories, true).toString(),
                            exercisesCount = workoutInfo.exercisesCount,
                            // The level badge shows the workout's difficulty property.
                            level = workoutInfo.workoutProperties.firstOrNull { it.type == FilterType.Difficulty }?.name.orEmpty(),
                        )
                    }
                )
                // When this emission replaces an Error screen, the no-internet message with a
                // retry action is raised as well, alongside the new content.
                if (isError) {
                    _fetchState.value = ErrorMessageWithAction(LoadResult.NoInternet, ::onRetryClicked)
                }
            }.launchIn(viewModelScope)

        // The first fetch passes true for shouldShowLoading, while retries pass false.
        fetchWorkouts(true)
    }

    internal fun fetchWorkouts(shouldShowLoading: Boolean) {
        viewModelScope.launch {
            // Cancellation is rethrown; any other failure is handled below
            val result = try {
                fetchExploreWorkoutsUseCase.execute(FetchExploreWorkoutsUseCase.Params(shouldShowLoading))
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onFailure {
                it.logError()

                val loadingState = _workoutsState.value

                // Example: if three workouts are already shown, a failure keeps them and adds the
                // message plus an analytics event. With Loading, Error or an empty list, the whole
                // state becomes Error instead.
                if (loadingState is ExploreWorkoutsState.Content && loadingState.workouts.isNotEmpty()) {
                    viewModelScope.launch {
                        _fetchState.value = ErrorMessageWithAction(LoadResult.NoInternet, ::onRetryClicked)
                    }
                    analytics.trackEvent(
                        ErrorShownOnScreen(
                            errorType = ErrorType.NoInternet,
                            screen = Screen.NorreLor
                        )
                    )
                } else {
                    _workoutsState.value = ExploreWorkoutsState.Error
                }
            }
            isLoading = false
        }
    }

    /**
     * The current message is cleared first so it is gone while the refetch runs; a new failure
     * sets it again.
     */
    fun onRetryClicked() {
        _fetchState.value = null
        fetchWorkouts(false)
    }

    /**
     * The next page, when there is one; calls while a page is loading are dropped.
     */
    fun tryLoadMore() = LoadMoreFunction()()

    /**
     * Emits the id paired with 0 into the event channel. This runs in a coroutine because send is
     * a suspending call.
     */
    fun onWorkoutClicked(workoutId: String) {
        viewModelScope.launch {
            workoutsSource.send(workoutId to 0)
        }
    }
}
