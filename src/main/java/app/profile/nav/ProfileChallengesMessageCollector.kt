/*
 * For each emitted pair, opens a course through CourseDeepLinks, taking the first element as the
 * course id and the second as the next lesson id.
 */
package app.profile.nav

import app.deeplink2.CourseDeepLinks
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileChallengesListFragment

class ProfileChallengesMessageCollector(
    private val fragment: ProfileChallengesListFragment
) : suspend (Pair<String, String>) -> Unit {


    override suspend fun invoke(value: Pair<String, String>) {
        val (courseId, lessonId) = value
        CourseDeepLinks.openCourse(
            fragment = fragment,
            courseId = courseId,
            nextLessonId = lessonId,
        )
    }
}
