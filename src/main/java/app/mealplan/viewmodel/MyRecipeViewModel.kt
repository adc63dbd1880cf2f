/*
 * Loads the user's custom recipe meals and exposes the result as a meal plan screen state, with
 * errors sent as one-off events. Each call to updateMyRecipeScreen does two things. It starts a
 * one-shot fetch in the background, and it restarts the subscription whose emissions decide
 * whether the screen is empty or shows content. The state reads ErrorState until the subscription
 * emits for the first time.
 */
package app.mealplan.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.error.ErrorMessage
import logging.ErrorLogger
import app.mealplan3.MealPlanState
import app.ui2.LoadResult
import app.usecases.mealplan.FetchCustomRecipesMealsUseCase
import app.usecases.mealplan.ObserveMealPlansUseCase
import app.util.createEventFlow
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class MyRecipeViewModel(
    private val analytics: Analytics,
     private val subscribeCustomRecipesUseCase: ObserveMealPlansUseCase,
     private val fetchCustomRecipesMealsUseCase: FetchCustomRecipesMealsUseCase,
     ) : ViewModel() {
    /**
     * Holds the current subscription so that a repeated update cancels the old collector, and only
     * one stream writes the state at a time.
     */
    private var updateJob: Job? = null

     private val eventChannel: Channel<ErrorMessage?> = createEventFlow()
     val eventsFlow: Flow<ErrorMessage?> = eventChannel.receiveAsFlow()

    private val stateFlow = MutableStateFlow<MealPlanState>(MealPlanState.ErrorState)
    val state: StateFlow<MealPlanState> = stateFlow.asStateFlow()

    fun updateMyRecipeScreen() {
        viewModelScope.launch {
            // Sending null first clears any error the screen is still showing before the new fetch
            // is tried.
            eventChannel.trySend(null)
            try {
                fetchCustomRecipesMealsUseCase.execute()
            } catch (c: CancellationException) {
                // Rethrown so that cancelling viewModelScope is not swallowed by the Throwable
                // catch below.
                throw c
            } catch (e: Throwable) {
                ErrorLogger.logError(e)

                // Only a host lookup failure reaches the user, as a NoInternet message plus an
                // analytics event; every other failure is only logged.
                if (e is UnknownHostException) {
                    eventChannel.trySend(ErrorMessage(LoadResult.NoInternet))
                    analytics.trackEvent(
                        ErrorShownOnScreen(
                            errorType = ErrorType.NoInternet,
                            screen = Screen.MealPlan
                        )
                    )
                }
            }
        }

        // The subscription is replaced straight away without waiting for the fetch, so fresh data
        // reaches the state through the observed stream.
        updateJob?.cancel()
        updateJob = subscribeCustomRecipesUseCase()
            .onEach { state ->
                stateFlow.value = if (state.isEmpty()) {
                    MealPlanState.EmptyState
                } else {
                    MealPlanState.Default(state)
                }
            }
            .launchIn(viewModelScope)
    }
}
