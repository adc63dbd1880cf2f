package app.dynamicmeals.viewmodel

import analytics.Analytics
import reporting.ErrorReporter
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.usecases.mealplan.AskToRecalculateMealPlanUseCase
import app.usecases.mealplan.RecalculateMealPlanUseCase
import app.util.createEventFlow
import app.util.emitUnit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

class DynamicMealsViewModel(
    val analytics: Analytics,
    val askToRecalculateMealPlanUseCase: AskToRecalculateMealPlanUseCase,
    val recalculateMealPlanUseCase: RecalculateMealPlanUseCase,
) : ViewModel() {

    /**
     * Each pair is a channel plus a flow reading it; consumeAsFlow allows only one collector, so
     * collect each flow once.
     */
    val followMealPlanState: Channel<Unit> = createEventFlow()
    val followMealPlanFlow = followMealPlanState.consumeAsFlow()

    val notFollowMealPlanState: Channel<Unit> = createEventFlow()
    val notFollowMealPlanFlow = notFollowMealPlanState.consumeAsFlow()

    val recalculateState: Channel<Unit> = createEventFlow()
    val recalculateFlow = recalculateState.consumeAsFlow()

    val networkErrorState: Channel<Unit> = createEventFlow()
    val networkErrorFlow = networkErrorState.consumeAsFlow()

    /** The recalculation asked for; [onChosen] runs once it has ended, either way. */
    fun onRecalculateChosen(onChosen: () -> Any) {
        viewModelScope.launch { RecalculateChosenContinuation(this@DynamicMealsViewModel) { onChosen() }() }
    }

    /** Whether to be asked again after a weigh-in is saved, then the check-in goes on to its final screen. */
    fun onNotFollowingMealPlan(follow: Boolean) {
        viewModelScope.launch { NotFollowMealPlanContinuation(this@DynamicMealsViewModel, follow)() }
    }

    /** The same choice saved, then the check-in leads to the meal plan. */
    fun onFollowingMealPlan(follow: Boolean) {
        viewModelScope.launch { FollowMealPlanContinuation(this@DynamicMealsViewModel, follow)() }
    }

    suspend fun showNetworkError() {
        // Emits the UI event before reporting, so the screen reacts even if reporting is slow.
        networkErrorState.emitUnit()
        ErrorReporter.report(
            errorType = ErrorType.NoInternet,
            screen = Screen.RensaFen,
            analytics = analytics
        )
    }
}
