/*
 * Sends each feedback event to the fragment's positive or negative details layout, picked by the
 * event's answer type.
 */
package app.recipe.ui

import app.recipe.model.AnswerType
import app.recipe.model.FeedbackEvent
import com.veltelio.uniwell.presentation.recipe.fragments.GiveFeedbackFragment

class GiveFeedbackInputCoroutine(
    private val fragment: GiveFeedbackFragment,
) : suspend (FeedbackEvent) -> Unit {
    override suspend fun invoke(p1: FeedbackEvent) {
        // The layout chosen here is the one showFeedbackEvent fills with the event.
        when (p1.answerType) {
            AnswerType.Positive -> {
                fragment.showFeedbackEvent(
                    fragment.binding.positiveDetailsLayout,
                    p1,
                )
            }
            AnswerType.Negative -> {
                fragment.showFeedbackEvent(
                    fragment.binding.negativeDetailsLayout,
                    p1,
                )
            }
            else -> {
                // Any answer type other than Positive or Negative throws
                // NoWhenBranchMatchedException instead of being dropped.
                throw kotlin.NoWhenBranchMatchedException()
            }
        }
    }
}
