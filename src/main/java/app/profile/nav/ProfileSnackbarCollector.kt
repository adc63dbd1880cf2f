/*
 * For each emitted pair, opens a course from the profile fragment through CourseDeepLinks, reading
 * the course id first and the next lesson id second.
 */
package app.profile.nav

import app.deeplink2.CourseDeepLinks
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment

class ProfileSnackbarCollector(
    private val fragment: ProfileFragment
) : suspend (Pair<String, String>) -> Unit {

    override suspend fun invoke(value: Pair<String, String>) {
        val (courseId, lessonId) = value
        CourseDeepLinks.openCourse(
            fragment = fragment,
            courseId = courseId,
            nextLessonId = lessonId
        )
    }
}
