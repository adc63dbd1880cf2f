/*
 * A function object picks its work by id. Id 0 starts a lesson tooltip coroutine in the fragment's
 * view lifecycle scope, passing along the received view. Any other id parses feet text, rebuilds
 * the height from those feet and the stored inches, and calls the height handler before updating
 * the MutableState, matching the order of the inch handler in ComposedUiAction.
 */
package app.galdara

import android.view.View
import android.widget.ImageView
import app.units2.UnitSystem
import app.guidance.Guidance
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import onboarding.model.HeightWrapper
import Ok.HeightChangedHandler
import fragment.lifecycle.viewLifecycle

class ConverterInputHandler(
    private val owner: Any,
    private val subject: Any,
    private val target: Any,
    private val id: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> (owner as LessonFragment).viewLifecycle.launch {
                listenLessonTooltipCoroutine(owner, subject as Guidance, p1 as View, target as ImageView)
            }
            else -> {
                // Text that is not an integer clears the stored height instead of keeping the last
                // one.
                val feet = (p1 as String).toIntOrNull()
                if (feet != null) {
                    @Suppress("UNCHECKED_CAST")
                    val state = subject as MutableState<HeightWrapper?>
                    val current = state.value
                    // Only a changed feet value produces a new height and a handler call.
                    if (current == null || current.heightFt != feet) {
                        // Inches come from the stored height, or 0 when there is none. Feet 6 with
                        // stored inch 3 converts 6 and 0.25 to metric and adds them.
                        val value = state.value ?: HeightWrapper(0)
                        val updated = HeightWrapper(
                            feet,
                            HeightWrapper.HeightConverter.convert(
                                feet.toFloat(),
                                UnitSystem.Imperial,
                                UnitSystem.Metric,
                            ) + HeightWrapper.HeightConverter.convert(
                                value.heightInch / 12f,
                                UnitSystem.Imperial,
                                UnitSystem.Metric,
                            ),
                            value.heightInch,
                        )
                        (target as HeightChangedHandler)(updated)
                        state.value = updated
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (subject as MutableState<HeightWrapper?>).value = null
                }
            }
        }
    }
}
