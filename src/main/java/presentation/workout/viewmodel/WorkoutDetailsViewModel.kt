/*
 * Holds workout details, product access, a loading flag and a stream of error messages. init
 * subscribes to product access for the view model's lifetime. fetchWorkoutDetails launches
 * FetchWorkoutDetailsCoroutine, which drives requests and mutableLoading. The fetch result is not
 * stored, so workout only leaves Loading through onDetailsUpdated.
 */
package presentation.workout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.error.ErrorMessage
import reporting.ErrorReporter
import availability.Entitlement
import app.ui2.LoadResult
import app.util.createEventFlow
import app.model2.WorkoutDetails
import app.workout.state2.WorkoutDetailsState
import app.workouts.FetchWorkoutDetailsUseCase
import app.workouts.WorkoutDetailsFlowUseCase
import feature.factory.SubscribeProductAccessUseCase.ProductAccessParams
import feature.factory.SubscribeProductAccessUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class WorkoutDetailsViewModel(
    private val analytics: Analytics,
    internal val fetchWorkoutDetailsUseCase: FetchWorkoutDetailsUseCase,
    internal val subscribeWorkoutDetailsUseCase: WorkoutDetailsFlowUseCase,
    subscribeProductAccessUseCase: SubscribeProductAccessUseCase,
) : ViewModel() {

    private val mutableWorkout = MutableStateFlow<WorkoutDetailsState>(WorkoutDetailsState.Loading)
    val workout = mutableWorkout.asStateFlow()

    /**
     * Null until the access subscription delivers its first value.
     */
    private val mutableProductAccess = MutableStateFlow<Boolean?>(null)
    val productAccess = mutableProductAccess.asStateFlow()

    /**
     * Nullable because null is sent ahead of each fetch. receiveAsFlow hands each sent message to
     * a single collector, so a message is consumed once.
     */
    internal val requests = createEventFlow<ErrorMessage?>()
    internal val requestFlow = requests.receiveAsFlow()

    internal val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    init {
        val productAccessParams = ProductAccessParams(Entitlement.AccessType.MealPlan)
        // distinctUntilChanged drops repeated values, so productAccess changes only when access
        // actually flips.
        subscribeProductAccessUseCase(productAccessParams)
            .distinctUntilChanged()
            .onEach { isPremium ->
                mutableProductAccess.value = isPremium
            }
            .launchIn(viewModelScope)
    }

    fun fetchWorkoutDetails(workoutId: String) {
        // Each call launches its own fetch in viewModelScope, which is cancelled when the view
        // model is cleared.
        viewModelScope.launch { FetchWorkoutDetailsCoroutine(this@WorkoutDetailsViewModel, workoutId)() }
    }

    fun onDetailsUpdated(details: WorkoutDetails) {
        mutableWorkout.value = WorkoutDetailsState.Loaded(details)
    }

    /**
     * Suspends because send can wait on the channel. The analytics report follows the message, so
     * a send that is still waiting delays the report.
     */
    internal suspend fun showNoInternetError() {
        requests.send(ErrorMessage(LoadResult.NoInternet))
        ErrorReporter.report(ErrorType.NoInternet, Screen.WorkoutDetails, analytics)
    }
}
