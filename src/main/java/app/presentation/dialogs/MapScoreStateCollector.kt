/*
 * Applies screen state to the DraveBex sheet. For CourseTitleStars it sets the title and the first
 * and last star labels, and any other state leaves the views unchanged.
 */
package app.presentation.dialogs

import android.widget.TextView
import app.course.model.CourseTitle
import app.ui2.setUiText
import com.veltelio.uniwell.presentation.common.dialog.DraveBexBottomSheet

class MapScoreStateCollector(private val sheet: DraveBexBottomSheet) {
    fun collect(state: CourseTitle) {
        if (state is CourseTitle.CourseTitleStars) {
            sheet.binding.run {
                titleView.setUiText(state.title)
                firstStarTitle.setUiText(state.firstStarTitle)
                lastStarTitle.setUiText(state.lastStarTitle)
            }
        }
    }
}
