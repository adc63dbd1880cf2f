/*
 * Routes a (String, Any?) callback to one of three targets by kind. Kind 0 hands two strings to
 * the learn controller. Kind 1 forwards two strings to the profile controller's continue-challenge
 * listener. Any other kind opens a course from the profile fragment, animating the given ImageView
 * as a shared element.
 */
package app.callbacks7

import android.widget.ImageView
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.deeplink2.CourseDeepLinks
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.LearnController
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.ProfileController
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment

class LearnOrProfileHeaderCallback(
    private val receiver: Any,
    private val kind: Int
) : (String, Any?) -> Any {
    override fun invoke(p1: String, p2: Any?): Any {
        return when (kind) {
            // Returns whatever handleCourseContinue returns, whereas kind 1 always returns Unit.
            0 -> (receiver as LearnController).handleCourseContinue(
                p1,
                p2 as String
            )
            1 -> { (receiver as ProfileController).onContinueChallengeClickListener?.invoke(p1, p2 as String); Unit }
            else -> {
                // The ImageView is paired with the transition name "header_image", so the
                // destination must use that same name for the shared-element transition to match.
                CourseDeepLinks.openCourse(
                    receiver as ProfileFragment,
                    p1,
                    extras = FragmentNavigatorExtras((p2 as ImageView) to "header_image")
                )
            }
        }
    }
}
