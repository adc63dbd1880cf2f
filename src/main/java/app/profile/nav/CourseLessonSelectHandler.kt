/*
 * Routes a course-and-lesson selection on the profile screen to the challenges view model as a
 * course continue click.
 */
package app.profile.nav

import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment

class CourseLessonSelectHandler(
    private val fragment: ProfileFragment
) : (String, String) -> Unit {

    override fun invoke(courseId: String, nextLessonIdFromBackend: String) {
        with(fragment) {
            // Both ids are passed through unchanged.
            challengesViewModel().handleCourseContinueClick(
                courseId = courseId,
                nextLessonIdFromBackend = nextLessonIdFromBackend,
            )
        }
    }
}
