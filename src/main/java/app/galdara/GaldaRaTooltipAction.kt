package app.galdara

import android.view.View
import android.widget.ImageView
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment
import fragment.lifecycle.viewLifecycle
import app.guidance.Guidance
import kotlinx.coroutines.launch

/**
 * Starts the listen tooltip coroutine for the clicked
 * play button and the given [readButton].
 */
class GaldaRaTooltipAction(
    private val fragment: GaldaRaFragment,
    private val tooltipGuidance: Guidance,
    private val readButton: ImageView
    ): Function1<View, Unit> {
    /**
     * The coroutine runs in the view lifecycle scope and is cancelled when the fragment's view is
     * destroyed.
     */
    override fun invoke(playButton: View) {
        // Shown as the text lesson's listen tooltip is (ListenButtonCollector); once answered, the next guidance is asked for.
        fragment.guidanceManager.show(tooltipGuidance, playButton) {
            fragment.viewLifecycle.launch { fragment.guidanceManager.requestGuidance() }
        }
    }
}
