package app.fasting.onboard

import app.fasting4.StepTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Restores onboarding from the stored plan; with no stored plan the first step is used, and with
 * no steps at all nothing changes.
 */
internal suspend fun FastingOnboardViewModel.restorePreviousState(scope: CoroutineScope) {
    val state = loadCurrentPlan()

    if (state != null) {
        savedPlanId = state.secondarySelectedLanneMexId
        selectedPlanId = state.primarySelectedLanneMexId
        useCurrentPlan = state.isPlanOpenedInDepth ?: false
    }

    // A stored step id that matches no step name falls back to the first step.
    val step =
        plans.find { it.name == state?.onboardStepId } ?: plans.firstOrNull() ?: return

    // Steps built from the selected plan type (plan, eating time, all set) go through
    // onStepSelected, which loads the categories first; the primary step is set directly and then
    // loads them.
    if (step != StepTag.PrimaryPlanStep) {
        onStepSelected(step)
    } else {
        showStep(step)

        scope.launch {
            val result = loadCategories()

            if (result.isSuccess) {
                val list = result.getOrNull()
                planTimes = mealTimeFor(selectedFastingType())
            }

            // On load failure, permissions are requested before the dialog closes.
            if (result.exceptionOrNull() != null) {
                onLoadingFailed()
                closeDialog()
            }
        }
    }
}
