/*
 * Selects the first value rating icons and clears the rest. For example, value 3 with five icons
 * selects indices 0 to 2.
 */
package app.galdara

import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFeedbackDialog

class RatingStarsCollector(private val dialog: GaldaRaFeedbackDialog) {

    suspend fun emit(value: Int) {
        dialog.iconViews.forEachIndexed { index, imageView ->
            imageView.isSelected = (index + 1) <= value
        }
    }
}
