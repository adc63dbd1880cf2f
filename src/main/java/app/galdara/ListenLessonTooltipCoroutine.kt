/*
 * Sends a tooltip request for a guidance item, anchor view and image view to the lesson fragment's
 * guidance manager, then waits for that item's result. When the result arrives, it asks the
 * manager for the next guidance. invoke must run in a coroutine, since emitting the request may
 * suspend.
 */
package app.galdara

import android.view.View
import android.widget.ImageView
import app.database.SwitchFunction
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import app.guidance.Guidance
import app.form.FormBuilder
import workout.guidance.WorkoutGuidance

class ListenLessonTooltipCoroutine(
    private val fragment: LessonFragment,
    private val tooltipItem: Guidance,
    private val anchorView: View,
    private val imageView: ImageView
) {
    suspend operator fun invoke() {
        val builder = FormBuilder()
        builder.setItem(SwitchFunction(tooltipItem, anchorView, imageView, 2))
        // requireNotNull throws IllegalArgumentException if the builder holds no item after
        // setItem.
        fragment.guidanceManager.requests.emit(requireNotNull(builder.item))
        fragment.guidanceManager.subscribeForResult(tooltipItem, TooltipDelayCollector(fragment))
    }

    /**
     * Ignores the received guidance value and only triggers the next guidance request.
     */
    class TooltipDelayCollector(private val fragment: LessonFragment) {

        suspend fun emit(value: WorkoutGuidance) {
            fragment.guidanceManager.requestGuidance()
        }
    }
}
