/*
 * Runs the lesson fragment's back handling for every Unit event; the value carries nothing.
 */
package app.galdara

import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment

class LessonNavigationCollector(private val fragment: LessonFragment) {

    suspend fun emit(value: Unit) {
        fragment.onBackRequested()
    }
}
