/*
 * Takes a course id and the next lesson id, packs them into a Pair with the course first, and
 * hands that Pair to the fragment's view model continueCourse.
 */
package app.profile.nav

import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileChallengesListFragment

class MarkNextLessonHandler(private val fragment: ProfileChallengesListFragment) : (String, String) -> Unit {
    override fun invoke(courseId: String, nextLessonIdFromBackend: String) {
        with(fragment.viewModel) {
            continueCourse(
                courseId to
                nextLessonIdFromBackend
            )
        }
    }
}
