package app.galdara

import android.view.HapticFeedbackConstants
import android.view.View
import app.dialog.BaseBottomSheetFragment
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFeedbackDialog
import com.veltelio.uniwell.presentation.cylarex.fragment.CylaRexFragment

class FeedbackClickListener(
    private val target: BaseBottomSheetFragment,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    // kind 0 handles the audio lesson feedback dialog, any other value the feature satisfaction screen
    override fun onClick(view: View): Unit = when (kind) {
        // The cast throws if kind is 0 but the target is not an GaldaRaFeedbackDialog; the
        // same holds for the other branch.
        0 -> (target as GaldaRaFeedbackDialog).let {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            with(it.feedbackViewModel) {
                // Position is zero-based, so the rating is one-based: position 0 gives rating 1.
                changeRating(position + 1)
                submitRating(it.viewModel.courseId, it.viewModel.lessonId, position + 1)
            }
        }

        else -> (target as CylaRexFragment).let {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            with(it.viewModel) {
                rating.value = position + 1
                // With a non-negative position the rating is at least 1, so the dialog is always
                // made visible.
                dialogVisible.value = position + 1 > 0
            }
        }
    }
}
