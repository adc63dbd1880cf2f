package changeplan

import app.fasting4.FastingScreenState
import app.fasting4.FastingStep
import app.mealplan4.MealPlanMapper
import app.util.emitUnit
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import fasting.changeplan.ChangePlanContentState
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import logging.ErrorLogger

/**
 * Loads the current plan and the fasting categories into the change plan screen state.
 * Failures other than cancellation are logged and sent on errorFlow.
 */
internal suspend fun ChangePlanViewModel.loadInitialContent() {
    // Rethrown so coroutine cancellation propagates. Every other failure is caught below, logged
    // and sent on errorFlow.
    try {
        planId = getCurrentLanneMex(LocalDateTime.now()).type
        val mealGroups = MealPlanMapper.buildMealGroups("/", getFastingCategories.repository.getFastingCategories())
        // The value of a StateFlow is always present, so first() returns it at once.
        val openingSource = openingSourceFlow.asStateFlow().first()
        // update may run this block more than once if the state changes meanwhile.
        _state.update { current ->
            // Throws if the use case gave no plan type. The throw is caught below and the state
            // stays untouched.
            val lanneMexType = requireNotNull(planId)
            val planStep = FastingStep.PlanStep(
                listOf(FeatureStub.AGE_FASTING, FeatureStub.WATER_FASTING),
                mealGroups,
                lanneMexType
            )
            val nextButton = FastingScreenState.ButtonState(R.string.next, true)
            current.copy(
                ChangePlanContentState(
                    planStep,
                    nextButton,
                    openingSource != EvmeViaOpeningSource.FastingWindow &&
                        openingSource != EvmeViaOpeningSource.EatingWindow,
                    null
                ),
                false,
                null
            )
        }
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorLogger.log(e)
        _errorChannel.emitUnit()
    }
}
