/*
 * Navigation directions out of the lesson screen.
 */
package app.galdara

import androidx.navigation.NavDirections
import com.veltelio.uniwell.analytics.event.LessonSource

class LessonFragmentDirections private constructor() {
    companion object {
        /**
         * Rates a lesson by packing its four arguments into RateLessonActionArgs.
         */
        fun actionLessonFragmentToRateLessonFragment(
            courseId: String,
            lessonId: String,
            rating: Int,
            source: LessonSource,
        ): NavDirections = RateLessonActionArgs(courseId, lessonId, rating, source)
    }
}
