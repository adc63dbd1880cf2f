/*
 * One-shot listener: when a slide transition ends, it asks the lesson view model to try showing
 * the tooltip for the current slide, then detaches itself from the transition set.
 */
package app.galdara

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionSet
import app.lesson.LessonViewState
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment

class LessonTransitionEndListener(
    private val fragment: LessonFragment,
    private val transitionSet: TransitionSet
) : TransitionListenerAdapter() {

    override fun onTransitionEnd(transition: Transition) {
        with(fragment.viewModel) {
            when (val state = slidesState.value) {
                is LessonViewState.Lesson -> {
                    // No tooltip is tried on the last slide or in any state other than Lesson.
                    if (state.isLastSlide.not()) {
                        // slideNumber is used directly as an index, so it must lie within 0 until
                        // slides.size.
                        val slide = state.slides[state.slideNumber]

                        tryShowTooltip(slide, true)
                    }
                }
                else -> Unit
            }
        }
        // Removal happens in every case, so the listener fires once per registration.
        transitionSet.removeListener(this)
    }
}
