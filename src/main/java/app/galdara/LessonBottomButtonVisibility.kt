/*
 * Suspending collector that shows or hides the lesson's bottom button container each time a
 * Boolean arrives; false sets the view to GONE.
 */
package app.galdara

import androidx.core.view.isVisible
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment

class LessonBottomButtonVisibility(
    private val fragment: LessonFragment,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        fragment.binding.bottomButtonContainer.isVisible = visible
    }
}
