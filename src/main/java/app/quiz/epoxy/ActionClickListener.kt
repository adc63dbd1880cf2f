/*
 * Click listener that routes by type: 0 passes the lessonId of a LessonShort argument to a
 * CongratulationsModel's onLessonClick, and any other type passes a LocalDate argument to a
 * MonthView's daySelectedListener.
 */
package app.quiz.epoxy

import android.view.View
import app.learn2.LessonShort
import com.veltelio.uniwell.presentation.calendar.view.MonthView
import java.time.LocalDate

class ActionClickListener(
    val type: Int,
    val owner: Any,
    val argument: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Owner and argument must have the types the chosen branch casts to, or the click throws
        // ClassCastException.
        when (type) {
            0 -> {
                val viewModel = owner as CongratulationsModel
                val lesson = argument as LessonShort

                viewModel.onLessonClick?.invoke(lesson.lessonId)
            }
            else -> {
                val view = owner as MonthView
                view.daySelectedListener?.invoke(argument as LocalDate)
            }
        }
    }

}
