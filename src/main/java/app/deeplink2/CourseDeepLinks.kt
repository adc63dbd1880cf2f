package app.deeplink2

import G4.V_2
import K4.c_2
import K4.k_2
import android.net.Uri
import app.dialog.BaseFragment
import errors.report

// Opens the course screen through its deep link, optionally starting the given lesson
fun BaseFragment.openCourse(
    courseId: String,
    lessonId: String? = null,
    executionCallback: k_2.c_2? = null,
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
    val request = V_2(null, null, link)

    val navigator = c_2.a(this)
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
