/*
 * Routes a click to one of several unrelated targets, chosen by the integer type code fixed at
 * construction. Branch 0 passes the course model's item and next-lesson ids to its continue
 * callback. Any unknown code falls through to the fragment's back request.
 */
package app.ui.models

import android.view.View
import app.epoxy.models.TitleMediumModel
import app.epoxy.models2.ExerciseDownloadErrorModel
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaIncompatibleDialog
import com.veltelio.uniwell.presentation.quiz.fragment.QuizResultsFragment

class ActionClickListener(
    val target: Any,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch casts target without a check, so a type code paired with the wrong target
        // class throws ClassCastException on click.
        when (type) {
            0 -> {
                target as BaseCourseEpoxyModel
                target.onContinueClick?.invoke(target.itemId, target.nextLessonId)
            }

            1 -> {
                target as GaldaRaIncompatibleDialog
                target.dismiss()
            }

            2 -> {
                target as TitleMediumModel
                target.clickListener?.invoke()
            }

            3 -> {
                target as ExerciseDownloadErrorModel
                target.onRetryClick?.invoke()
            }

            else -> {
                target as QuizResultsFragment
                target.onBackRequested()
            }
        }
    }
}
