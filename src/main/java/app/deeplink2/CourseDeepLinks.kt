package app.deeplink2

import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import android.net.Uri
import app.dialog.BaseFragment
import errors.report

// Opens the course screen through its deep link, optionally starting the given lesson
fun BaseFragment.openCourse(
    courseId: String,
    lessonId: String? = null,
    executionCallback: FragmentNavigator.Extras? = null,
) {
    val builder =
        Uri.Builder()
            .scheme("exampleapp")
            .authority("course")
            .appendPath(courseId)
            .appendQueryParameter("source", "Learn")
            .appendQueryParameter("playWhenReady", "true")
            .appendQueryParameter("transitionName", "course_image_me_$courseId")
            .apply {
                // Both lesson parameters are added together, so startLesson is never sent without
                // a lessonId.
                if (lessonId != null) {
                    appendQueryParameter("startLesson", "true")
                    appendQueryParameter("lessonId", lessonId)
                }
            }
    val link = builder.build()
    val request = NavDeepLinkRequest(null, null, link)

    val navigator = NavHostFragment.findNavController(this)
    // Navigation failures are reported rather than thrown, so a bad link never crashes the calling
    // fragment.
    try {
        if (executionCallback != null) {
            navigator.b.m(request, executionCallback)
        } else {
            navigator.b.m(request, null)
        }
    } catch (e: Exception) {
        e.report()
    }
}
