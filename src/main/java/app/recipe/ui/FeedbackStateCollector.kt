/*
 * Draws one feedback step from an AnswerItem onto the GiveFeedbackFragment binding. It sets the
 * step counter and back button from the view model's stepIndex and stepHistory size, then the
 * reason text and progress bar, then the answer buttons and detail groups. The view model's index
 * and list must already match the emitted item.
 */
package app.recipe.ui

import com.veltelio.uniwell.R

import android.view.View
import app.recipe.model.AnswerItem
import app.recipe.model.AnswerType

import com.veltelio.uniwell.presentation.recipe.fragments.GiveFeedbackFragment

internal class FeedbackStateCollector(private val fragment: GiveFeedbackFragment) {
    suspend operator fun invoke(value: AnswerItem?) {
        // A null item changes nothing on screen.
        if (value == null) return
        val binding = fragment.binding
        // The item shown is the one at stepIndex, so its 1-based position is stepIndex + 1.
        val current = fragment.viewModel.stepIndex + 1
        val total = fragment.viewModel.stepHistory.size
        binding.run {
            backButton.visibility = if (current > 1) View.VISIBLE else View.GONE
            stepCountView.text = "${current}/${total}"
            reasonView.text = when (value.reason) {
                AnswerItem.Reason.EasyShop -> fragment.getString(R.string.feedback_easy_shop)
                AnswerItem.Reason.LikeTaste -> fragment.getString(R.string.feedback_like_taste)
                AnswerItem.Reason.MistakeInReceipt -> fragment.getString(R.string.feedback_mistake_on_cooking_receipt)
            }
            // For example, step 2 of 5 gives 2f / 5 * 100 = 40, and step 3 of 3 gives 100.
            val nextProgress = (current.toFloat() / total * 100).toInt()
            // The animated update runs only when the value changes, so redrawing the same step
            // does not replay the animation.
            if (progressView.progress != nextProgress) {
                progressView.setProgressCompat(nextProgress, true)
            }
            // With no answer both buttons are deactivated, both details are cleared and the bottom
            // group is removed.
            when (val answerType = value.answer) {
                null -> {
                    negativeButton.isActivated = false
                    positiveButton.isActivated = false
                    negativeDetailsGroup.visibility = View.INVISIBLE
                    positiveDetailsGroup.visibility = View.GONE
                    positiveDetailsView.text = ""
                    negativeDetailsView.text = ""
                    bottomGroup.visibility = View.GONE
                }
                AnswerType.Positive -> {
                    positiveButton.isActivated = true
                    negativeButton.isActivated = false
                    // The details group shows only when value.answerType equals the chosen answer.
                    // The positive group is removed (GONE), while the negative group is kept
                    // INVISIBLE and holds its space.
                    positiveDetailsGroup.visibility = if (value.answerType == answerType) {
                        View.VISIBLE
                    } else View.GONE
                    negativeDetailsGroup.visibility = View.INVISIBLE
                    negativeDetailsView.text = value.details
                    positiveDetailsView.text = value.details
                    bottomGroup.visibility = View.VISIBLE
                }
                AnswerType.Negative -> {
                    negativeButton.isActivated = true
                    positiveButton.isActivated = false
                    // Both details views get the same text in either branch, whichever group is
                    // visible.
                    negativeDetailsGroup.visibility = if (value.answerType == answerType) {
                        View.VISIBLE
                    } else View.INVISIBLE
                    positiveDetailsGroup.visibility = View.GONE
                    negativeDetailsView.text = value.details
                    positiveDetailsView.text = value.details
                    bottomGroup.visibility = View.VISIBLE
                }
            }
        }
    }
}
