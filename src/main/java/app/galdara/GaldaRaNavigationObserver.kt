/*
 * Handles a navigation event by popping back to the share popup, then reopening the same course
 * and source with a fresh API call and playback from position zero.
 */
package app.galdara

import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment
import kotlin.jvm.internal.Intrinsics

class GaldaRaNavigationObserver(private val fragment: GaldaRaFragment) {

    suspend fun emit(navigation: Any) {
        // Inclusive is false, so everything above the share popup is removed but the popup itself
        // stays on the back stack.
        fragment.findNavController().popBackStack(R.id.sharePopup, false)
        val courseId = fragment.args.courseId
        val source = fragment.args.source
        // Only the course id is a required argument here; the lesson id stays null
        Intrinsics.checkNotNullParameter(courseId, "courseId")
        fragment.navigateTo(
            SelfActionArgs(
                courseId = courseId,
                source = source,
                needApiCall = true,
                playerPosition = 0L,
            ),
            null,
        )
    }
}
