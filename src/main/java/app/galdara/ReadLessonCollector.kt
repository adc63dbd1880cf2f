/*
 * Shows the read-lesson tooltip against its button once that button has been laid out. Any other
 * guidance value makes the guidance manager request guidance again.
 */
package app.galdara

import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment
import app.ui.util2.runWhenLaidOut
import app.guidance.Guidance

class ReadLessonCollector(private val fragment: GaldaRaFragment) {

    suspend fun emit(guidance: Guidance) {
        when (guidance) {
            Guidance.ReadLesson -> {
                val hint = fragment.binding.readLessonButton
                hint.runWhenLaidOut(GaldaRaTooltipAction(fragment, guidance, hint))
            }

            else -> fragment.guidanceManager.requestGuidance()
        }
    }
}
