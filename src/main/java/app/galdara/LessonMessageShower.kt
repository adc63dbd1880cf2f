/*
 * Suspending handler that navigates the lesson fragment along the show-message action for each
 * Unit it receives. The value carries no data, only the signal to navigate.
 */
package app.galdara

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment

class LessonMessageShower(
    private val fragment: LessonFragment,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_lesson_show_message))
    }
}
