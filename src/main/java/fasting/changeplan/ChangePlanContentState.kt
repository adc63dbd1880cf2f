/*
 * Holds one immutable snapshot of what the change-plan screen renders; use copy to change a field.
 */
package fasting.changeplan

import app.fasting4.FastingScreenState
import app.fasting4.FastingStep
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub

data class ChangePlanContentState(
    val plan: FastingStep.PlanStep,
    val confirmBottomButton: FastingScreenState.ButtonState,
    val isChangeTimeButtonVisible: Boolean,
    val activeFeatureStub: FeatureStub?
)
