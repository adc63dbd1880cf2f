/*
 * Shows each received Int as a string-resource snackbar message on the lesson fragment's root
 * view.
 */
package app.galdara

import app.ui2.showSnackbarMessage
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment

class LessonProgressCollector(private val fragment: LessonFragment) {

    suspend fun emit(value: Int) {
        fragment.binding.root.showSnackbarMessage(value)
    }
}
