/*
 * Builds a course deep-link URI from a course id and an optional lesson id, wraps it in a
 * NavDeepLinkRequest and navigates with the fragment's NavController. Any exception thrown by
 * navigation is caught and logged instead of crashing. The object offers the same call for callers
 * that pass the fragment as an argument.
 */
package app.deeplink2

import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import android.net.Uri
import app.dialog.BaseFragment
import errors.logCrashlytics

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
                // Both lesson parameters are added together, and only when a lesson id is given.
                if (lessonId != null) {
                    appendQueryParameter("startLesson", "true")
                    appendQueryParameter("lessonId", lessonId)
                }
            }
    val link = builder.build()
    // No action or MIME type is set, so only the URI decides which destination matches.
    val request = NavDeepLinkRequest(link, null, null)

    val navigator = NavHostFragment.findNavController(this)
    // NavController throws when no destination matches the link, so the failure is logged here.
    try {
        // Navigator extras are passed only when supplied, always with null NavOptions.
        if (executionCallback != null) {
            navigator.navigate(request, null, executionCallback)
        } else {
            navigator.navigate(request)
        }
    } catch (e: Exception) {
        e.logCrashlytics()
    }
}

/** Entry used by callers that hold the fragment as an argument rather than as the receiver. */
object CourseDeepLinks {
    fun openCourse(
        fragment: BaseFragment,
        courseId: String,
        nextLessonId: String? = null,
        extras: FragmentNavigator.Extras? = null,
    ) = fragment.openCourse(courseId, nextLessonId, extras)
}
