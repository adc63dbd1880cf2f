/*
 * Routes one callback by a numeric id to a course info audio message, skipping guidance on the
 * learn screen, tracking the tallest measured card, or selecting a fasting plan. Receiver and id
 * are fixed at construction, and each call supplies only the argument. Every branch returns Unit,
 * and a receiver of the wrong type throws ClassCastException.
 */
package app.di.course

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import app.learn2.LessonType
import app.ui.util.pxToDp
import app.ui.extensions.hasMiniPlayer
import com.veltelio.uniwell.presentation.course.info.fragment.CourseInfoFragment
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment

/**
 * Single-argument lambda shared by several screens; [id] selects the action performed on [receiver].
 */
class ActionInvoker(val receiver: Any?, val id: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        return when (this.id) {
            0 -> {
                (this.receiver as CourseInfoFragment).viewModel.showMessage(message = LessonType.Audio)
                Unit
            }

            1 -> {
                val fragment = this.receiver as LearnFragment
                // Passes whether the fragment has a mini player at the moment of the call.
                fragment.viewModel.onGuidanceSkipped(hasMiniPlayer = fragment.hasMiniPlayer())
                Unit
            }

            2 -> {
                // For example, with 120.dp stored, a height that converts to 90 leaves 120.dp in
                // place, while one that converts to 150 replaces it.
                val size = argument as IntSize
                @Suppress("UNCHECKED_CAST")
                val maxCardHeight = this.receiver as MutableState<Dp>
                // Keeps the tallest card height seen so far.
                maxCardHeight.value = max(maxCardHeight.value, pxToDp(size.height).dp)
                Unit
            }

            else -> {
                (this.receiver as FastingOnboardDialog).viewModel.onPlanSelected(planId = argument as String)
                Unit
            }
        }
    }
}
