package app.recipe.ui

import android.view.View
import app.recipe.model.AnswerType
import com.veltelio.uniwell.presentation.home.screens.profile.view.WeightLostAchievementView
import com.veltelio.uniwell.presentation.recipe.fragments.GiveFeedbackFragment
import com.veltelio.uniwell.presentation.workout.fragment.DailyWorkoutFragment

/**
 * One listener class is shared by several screens. type picks the branch, and proxy must be the
 * matching receiver or the cast throws ClassCastException.
 */
internal class ClickDispatcher2(private val proxy: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = proxy as GiveFeedbackFragment
                val viewModel = fragment.viewModel
                val answers = viewModel.stepHistory
                // The changed answer is written back to the list and also published through
                // currentStepState, so both hold the same value.
                val answer = answers[viewModel.stepIndex].copy(answer = AnswerType.Negative)
                answers[viewModel.stepIndex] = answer
                viewModel.currentStepState.value = answer
            }
            1 -> {
                val fragment = proxy as DailyWorkoutFragment
                val viewModel = fragment.viewModel
                // The pending load is cancelled and its reference dropped before the exit dialog
                // is shown.
                viewModel.downloadJob?.cancel(null)
                viewModel.downloadJob = null
                fragment.showExitDialog()
            }
            2 -> {
                proxy as WeightLostAchievementView
                proxy.onFinishListener?.invoke()
            }
            // Was the Zendesk article viewer's attachment cell click (ArticleAttachmentCarouselCellView), a library not served here.
            else -> error("ClickDispatcher2 kind $type: the Zendesk article attachment cell is not in this program")
        }
    }
}
