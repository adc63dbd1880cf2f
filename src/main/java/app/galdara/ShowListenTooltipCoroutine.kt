/*
 * Shows the listen tooltip. It builds a guidance button with ConfigOrDecayLambda at arity 0, which
 * snapshots anchorView and locates icon, and emits it to the fragment's guidance flow. It then
 * subscribes so that a result for item asks the manager for the next guidance.
 */
package app.galdara

import android.view.View
import android.widget.ImageView
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment
import app.guidance.Guidance
import app.form.FormBuilder

class ShowListenTooltipCoroutine(
    private val fragment: GaldaRaFragment,
    private val item: Guidance,
    private val anchorView: View,
    private val icon: ImageView
) {
    suspend fun run() {
        with(fragment) {
            val builder = FormBuilder()
            builder.button(ConfigOrDecayLambda(0, item, anchorView, icon))
            // requireNotNull throws IllegalArgumentException if the builder produced no item, so
            // nothing is emitted in that case.
            guidanceManager.guidanceFlow.emit(requireNotNull(builder.item))
            guidanceManager.subscribeForResult(item) {
                guidanceManager.requestGuidance()
            }
        }
    }
}
