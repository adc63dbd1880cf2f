package app.diary.viewmodel

import app.diary.domain.FetchDiaryFlowUseCase
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import mealplan.SubscribeMealPlanDaysUseCase
import feature.factory.SubscribeProductAccessUseCase.ProductAccessParams
import products.Product.Entitlement
import kotlinx.coroutines.flow.onStart

/**
 * Builds the update stream for one date; each call wires fresh subscriptions and hands their
 * results to the collector.
 */
internal class DateResubscribeFlow(
    private val viewModel: DiaryViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Unit>,
        date: LocalDate
    ) {
        viewModel.currentChallengeFlow.g(null)
        // combine emits nothing until all four sources have emitted at least once.
        val combinedFlow = combine(
            viewModel.subscribeProductAccessUseCase(ProductAccessParams(Entitlement.Consultations)),
            viewModel.subscribeBillingLifecycle(),
            viewModel.subscribeToLanteRelOnboardingCompleteUseCase(),
            viewModel.subscribeConversationsUseCase(),
        ) { access, billing, onboardingCompleted, conversations ->
            viewModel.buildResetsState(access, billing, onboardingCompleted, conversations)
        }
        val uiState = viewModel.getDayState(date)
        val diaryFlow = viewModel.subscribeDiaryUseCase(FetchDiaryFlowUseCase.Params(date))
        val mealPlanDaysFlow =
            viewModel.subscribeMealPlanDaysUseCase(SubscribeMealPlanDaysUseCase.Params(date, date))
        // Runs the action once, on the first emission, and passes every value on.
        val healthResetFlow = flow {
            // The flag lives inside the flow block, so every new collector triggers its own meal
            // plan fetch.
            var isFirst = true
            mealPlanDaysFlow.collect { days ->
                if (isFirst) {
                    isFirst = false
                    viewModel.fetchMealPlanDays(date)
                }
                emit(days)
            }
        }.map { days -> days.firstOrNull() }
        // Diary updates start only after all four inputs have emitted, so one silent source holds
        // back the whole screen.
        val updatesFlow = combine(
            diaryFlow,
            viewModel.daysDetailsFlow,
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
                    // The reload runs after the first update is built but before it is emitted
                    // downstream.
                    DiaryDateRefresh(uiState, viewModel, date)()
                }
                emit(value)
            }
        }
        collector.emitAll(refreshedFlow.onStart { viewModel.onDiaryUpdatesStarted(uiState) })
    }
}
