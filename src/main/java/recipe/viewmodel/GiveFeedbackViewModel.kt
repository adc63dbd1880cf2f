/*
 * Holds a multi-step feedback form: a list of answer items, the index of the one on screen, and
 * the typed details. The current item is published through a state flow. One-shot channels carry
 * the continue-line text, the finish signal and text-input events. The top-level coroutine
 * functions in this package drive forward steps and submission through these internal members.
 */
package recipe.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.UiText
import app.notifications2.InnerNotificationManager
import app.recipe.model.AnswerItem
import app.recipe.model.AnswerItem.Reason
import app.recipe.model.AnswerType
import app.recipe.model.FeedbackEvent
import app.recipe.model.ToggleState
import app.usecase.mealplan.SendCourseFeedbackUseCase
import app.util.createEventFlow
import app.util.emitUnit
import analytics.Analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class GiveFeedbackViewModel(
    internal val sendCourFeedbackUseCase: SendCourseFeedbackUseCase,
    internal val analytics: Analytics,
    internal val innerNotificationManager: InnerNotificationManager
) : ViewModel() {
    /**
     * Index into stepHistory of the shown step; onPreviousStep and NextStepSubmitCoroutine keep it
     * between 0 and stepHistory.size - 1.
     */
    internal var stepIndex: Int = 0
    /**
     * Sent as the feedback text by NextStepSubmitCoroutine.
     */
    internal var detailsText: String = ""
    /**
     * Answer items, one per step; the index-based reads below need an entry at stepIndex and throw
     * IndexOutOfBoundsException otherwise.
     */
    internal val stepHistory = ArrayList<AnswerItem>()

    /**
     * Null until a step is published.
     */
    internal val currentStepState = MutableStateFlow<AnswerItem?>(null)
    val currentStepFlow = currentStepState.asStateFlow()

    /**
     * Text under the continue action: an empty UiText.Simple hides it, a resource text shows an
     * error.
     */
    internal val nextStepChannel = createEventFlow<UiText>()
    val nextStepFlow = nextStepChannel.receiveAsFlow()

    internal val submitChannel = createEventFlow<Unit>()
    val submitFlow = submitChannel.receiveAsFlow()

    internal val textInputChannel = createEventFlow<FeedbackEvent>()
    val textInputFlow = textInputChannel.receiveAsFlow()

    companion object {
        // A fixed answer set with ids 1 to 3; only the second starts toggled on, with count 1.
        internal val defaultOptions = listOf(
            AnswerItem(
                id = 1,
                reason = Reason.EasyShop,
                answerType = AnswerType.Negative,
                toggleState = ToggleState(isEnabled = false, count = 0)
            ),
            AnswerItem(
                id = 2,
                reason = Reason.MistakeInReceipt,
                answerType = AnswerType.Positive,
                toggleState = ToggleState(isEnabled = true, count = 1)
            ),
            AnswerItem(
                id = 3,
                reason = Reason.LikeTaste,
                answerType = AnswerType.Negative,
                toggleState = ToggleState(isEnabled = false, count = 0)
            )
        )

        // Maps Positive to true and Negative to false, and keeps a missing answer as null rather
        // than folding it into false.
        internal fun AnswerType?.toBoolean(): Boolean? {
            return when (this) {
                AnswerType.Negative -> false
                AnswerType.Positive -> true
                null -> null
            }
        }
    }

    /**
     * Stores the details in a copy of the current item, because items are replaced rather than
     * mutated. Only when that item's toggle is enabled is a Normal event with an empty message
     * sent.
     */
    fun onDetailsUpdated(details: String) {
        stepHistory[stepIndex] = stepHistory[stepIndex].copy(details = details)
        val data = stepHistory[stepIndex]
        if (data.toggleState.isEnabled) {
            viewModelScope.launch {
                textInputChannel.send(
                    FeedbackEvent(
                        message = UiText.Simple(),
                        answerType = data.answerType,
                        kind = FeedbackEvent.Kind.Normal
                    )
                )
            }
        }
    }

    /** The error line's tap: an empty message hides it. */
    fun onContinueDismissError() {
        viewModelScope.launch { nextStepChannel.send(UiText.Simple()) }
    }

    /**
     * Stepping back republishes the stored item. At index 0 it emits the finish signal instead, so
     * going back from the first step leaves the flow.
     */
    fun onPreviousStep() {
        if (stepIndex > 0) {
            stepIndex--
            currentStepState.value = stepHistory[stepIndex]
        } else {
            viewModelScope.launch {
                submitChannel.emitUnit()
            }
        }
    }
}
