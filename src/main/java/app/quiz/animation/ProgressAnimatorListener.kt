/*
 * When the progress animation ends, swaps the title to the plan-ready text and fades it in, then,
 * in the dialog's view lifecycle scope, waits a second and tells the quiz view model the animation
 * finished.
 */
package app.quiz.animation

import com.veltelio.uniwell.R
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ui2.fadeIn
import com.veltelio.uniwell.presentation.quiz.dialog.CreateUserAnimationDialog
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.launch

class ProgressAnimatorListener(
    private val dialog: CreateUserAnimationDialog,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        dialog.binding.progressTitleView.text = dialog.getString(R.string.quiz_your_plan_is_ready)

        dialog.binding.progressTitleView.apply {
            fadeIn()
        }
        dialog.viewLifecycle.launch {
            dialog.navigateNext()
        }
    }
}
