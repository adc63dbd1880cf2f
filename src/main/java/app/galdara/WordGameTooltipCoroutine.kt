package app.galdara

import android.view.View
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import app.guidance.Guidance
import app.form.FormBuilder
import app.database.MealPlanDaysFunction

/**
 * This coroutine requests a guidance tooltip for
 * the word game flow.
 */
suspend fun WordGameTooltipCoroutine(
    fragment: LessonFragment,
    tooltipGuidance: Guidance,
    letterView: View,
    readButtonView: View
) {
    // The request is emitted before subscribing, so a result that arrives between the two calls is
    // not seen by this subscriber.
    fragment.guidanceManager.apply {
        requests.emit(
            requireNotNull(
                FormBuilder().apply {
                    // The trailing 1 is passed as given; requireNotNull throws
                    // IllegalArgumentException if the builder yields no result.
                    setItem(
                        MealPlanDaysFunction(
                            tooltipGuidance,
                            letterView,
                            readButtonView,
                            1
                        )
                    )
                }.item
            )
        )

        // Once the tooltip reports a result, ask for the next guidance
        subscribeForResult(tooltipGuidance) { _ ->
            fragment.guidanceManager.requestGuidance()
        }
    }
}
