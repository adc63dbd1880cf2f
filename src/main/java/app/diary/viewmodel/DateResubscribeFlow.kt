/*
 * Builds the stream that drives the diary screen for one date. Consultation card inputs, the
 * diary, the billing flow and the day's meal plan are combined, and each combined value is handed
 * to DiaryUpdatesSubscriber. On each new collection, MealPlanFetchIfNeeded runs on the first meal
 * plan list and DiaryDateRefresh runs on the first combined update. The refreshing flag is set
 * when collection starts, and DiaryUpdatesSubscriber clears it. emitAll suspends until the stream
 * ends or is cancelled.
 */
package app.diary.viewmodel

import app.diary.domain.FetchDiaryFlowUseCase
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.meal.DayMealPlan
import app.usecases.mealplan.GetMealPlanRangeUseCase
import feature.factory.SubscribeProductAccessUseCase.ProductAccessParams
import availability.Entitlement
import kotlinx.coroutines.flow.onStart

internal class DateResubscribeFlow(
    private val viewModel: DiaryViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Unit>,
        date: LocalDate
    ) {
        // Null goes into the challenge stream before any upstream below is subscribed.
        viewModel.currentChallengeFlow.send(null)
        // combine waits until each of the four sources has emitted once; after that, any new value
        // from one source recomputes the card state with the latest values of the others.
        val combinedFlow = combine(
            viewModel.subscribeProductAccessUseCase(ProductAccessParams(Entitlement.AccessType.Consultations)),
            // The chat's unread count, 0 until the chat reports one.
            viewModel.intercomChatIntegration.getEvents().onStart { emit(0) },
            viewModel.subscribeToOneToOneOnboardingCompleteUseCase(),
            viewModel.subscribeConversationsUseCase(),
        ) { access, billing, onboardingCompleted, conversations ->
            ConsultationCardStateCombiner(viewModel).combine(access == true, billing, onboardingCompleted, conversations)
        }
        // The same state object goes to the subscriber, the refresh and the onStart below, so all
        // of them write one day's fields.
        val uiState = viewModel.getDayState(date)
        val diaryFlow = viewModel.subscribeDiaryUseCase(FetchDiaryFlowUseCase.Params(date))
        // Any value that is not a list becomes an empty list, so the meal plan stage always
        // receives a list.
        @Suppress("UNCHECKED_CAST")
        val mealPlanDaysFlow = viewModel.subscribeMealPlanDaysUseCase(GetMealPlanRangeUseCase.GetMealPlanRangeParams(date, date))
            .map { days -> days as? List<DayMealPlan> ?: emptyList() }
        // Runs the action once, on the first emission, and passes every value on.
        val healthResetFlow = flow {
            // The flag lives inside the flow block, so every new collector triggers its own meal
            // plan fetch (made only while the day has no plan).
            var isFirst = true
            mealPlanDaysFlow.collect { days ->
                if (isFirst) {
                    isFirst = false
                    MealPlanFetchIfNeeded(viewModel, date)(days)
                }
                emit(days)
            }
        }.map { days -> days.firstOrNull() }
        // Nothing reaches the collector until diary, billing, consultation state and meal plan
        // have each emitted at least once.
        val updatesFlow = combine(
            diaryFlow,
            viewModel.billingFlow,
            combinedFlow,
            healthResetFlow
        ) { diary, daysDetails, resets, healthResetReports ->
            DiaryUpdatesSubscriber(viewModel, uiState)(diary, daysDetails, resets, healthResetReports)
        }
        // Reloads the diary once, on the first combined update.
        val refreshedFlow = flow {
            var isFirst = true
            updatesFlow.collect { value ->
                if (isFirst) {
                    isFirst = false
                    DiaryDateRefresh(uiState, viewModel, date)()
                }
                emit(value)
            }
        }
        collector.emitAll(refreshedFlow.onStart { uiState.isRefreshing.value = true })
    }
}
