/*
 * On a course click, opens that course from the fragment and passes navigator extras that pair the
 * clicked image with the transition name header_image for a shared element transition.
 */
package app.profile.nav

import android.widget.ImageView
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.deeplink2.openCourse
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileChallengesListFragment

class OpenCourseClickHandler(private val fragment: ProfileChallengesListFragment) : (String, ImageView) -> Unit {
    override fun invoke(courseId: String, imageView: ImageView) {
        fragment.openCourse(courseId, executionCallback = FragmentNavigatorExtras(
            imageView to "header_image"
        ))
    }
}
