/*
 * Click callback that launches the word-game tooltip coroutine in the lesson fragment's view
 * lifecycle scope. It passes the guidance type, the clicked view and the first letter card.
 */
package app.galdara

import android.view.View
import app.guidance.Guidance
import fragment.lifecycle.viewLifecycle
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import kotlinx.coroutines.launch

class GuidanceClickAction(
    private val fragment: LessonFragment,
    private val guidanceType: Guidance,
    private val firstLetterCard: View,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewLifecycle.launch {
            wordGameTooltipCoroutine(fragment, guidanceType, it, firstLetterCard)
        }
    }
}
