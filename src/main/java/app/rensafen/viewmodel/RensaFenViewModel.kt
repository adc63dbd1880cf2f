package app.rensafen.viewmodel

import analytics.Analytics
import reporting.ErrorReporter
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.usecases.mealplan.AskToRecalculateMealPlanUseCase
import app.usecases.mealplan.RecalculateMealPlanUseCase
import app.util.createEventFlow
import app.util.emitUnit
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow

class RensaFenViewModel(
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
