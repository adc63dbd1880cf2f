/*
 * Suspending collector that passes each UiText it receives to the lesson fragment to show as a
 * snackbar message.
 */
package app.galdara

import app.base.UiText
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment

class LessonStateCollector(
    private val fragment: LessonFragment,
) : suspend (UiText) -> Unit {
    override suspend fun invoke(message: UiText) {
        fragment.showSnackbarMessage(message)
    }
}
