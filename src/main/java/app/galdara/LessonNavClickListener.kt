/*
 * Logs a SwitchedToText event with the fragment's course, lesson and source, then navigates with
 * ToLessonActionArgs built from those same three values. The event is logged first, so it is
 * recorded before navigation can fail.
 */
package app.galdara

import app.analytics.events2.SwitchedToText
import android.view.View
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment

class LessonNavClickListener(private val fragment: GaldaRaFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment
            .analytics
            .logEvent(
                SwitchedToText,
                mapOf(
                    "courseId" to fragment.args.courseId,
                    "lessonId" to fragment.args.lessonId,
                    "source" to fragment.args.source,
                ),
            )
        fragment.navigateTo(
            fragment.args.run {
                ToLessonActionArgs(
                    courseId = courseId,
                    lessonId = lessonId,
                    source = source,
                )
            },
            null,
        )
    }
}
