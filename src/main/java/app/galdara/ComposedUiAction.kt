/*
 * A single function object serves three callers, chosen by id: launching a lesson footnotes
 * coroutine, turning inch text into a height, and placing BMI status views over a progress bar.
 * Its three constructor slots hold a different type for each id and are cast on every call. The
 * height branch reads and writes a Compose MutableState and passes each change to a handler before
 * storing it. The BMI branch samples the bar drawable's colour at the progress point to tint the
 * thumb, then positions views e and f along the bar.
 */
package app.galdara

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.core.graphics.drawable.toBitmapOrNull
import app.lesson.SlideGuidance
import app.ui.binding.BmiStatusBinding
import app.units2.UnitSystem
import fragment.lifecycle.viewLifecycle
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import onboarding.model.HeightWrapper
import Ok.HeightChangedHandler
import quiz.results.BmiResultsFragment
import kotlin.math.min

class ComposedUiAction(
    private val owner: Any,
    private val subject: Any,
    private val target: Any,
    private val id: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> (owner as LessonFragment).viewLifecycle.launch {
                footnotesCollector(owner, subject as SlideGuidance, target as MaterialButton)
            }
            1 -> {
                // Text that is not an integer, such as "5.5", gives null and clears the stored
                // height instead of keeping the old one.
                val inch = (p1 as String).toIntOrNull()
                if (inch != null) {
                    @Suppress("UNCHECKED_CAST")
                    val state = subject as MutableState<HeightWrapper?>
                    val current = state.value
                    // Only a changed inch value builds a new height, so the handler is not called
                    // again for the same value.
                    if (current == null || current.heightInch != inch) {
                        // Keeps the stored feet, or 0 when there is no height yet, and builds the
                        // metric height from feet plus inch/12. For feet 5 and inch 6, it converts
                        // 5 and 0.5 separately and adds the results.
                        val feet = (state.value ?: HeightWrapper(0)).heightFt
                        val updated = HeightWrapper(
                            feet,
                            HeightWrapper.HeightConverter.convert(feet.toFloat(), UnitSystem.Imperial, UnitSystem.Metric) + HeightWrapper.HeightConverter.convert(
                                inch / 12f,
                                UnitSystem.Imperial,
                                UnitSystem.Metric,
                            ),
                            inch,
                        )
                        (target as HeightChangedHandler)(updated)
                        // The handler receives the new height before the state holds it.
                        state.value = updated
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (subject as MutableState<HeightWrapper?>).value = null
                }
            }
            else -> {
                val view = p1 as View
                val state = owner as Ref.IntRef
                val frag = subject as BmiResultsFragment
                val statView = target as BmiStatusBinding
                // The Int ref is used as a percent of the view width: a width of 400 and an
                // element of 25 give a left of 100.
                val left = view.width / 100.0f * state.element
                val progressBar = frag.binding.g
                val drawable = progressBar.progressDrawable
                // Drawing the drawable at the bar's size lets a pixel be read at the same x as the
                // progress point; a null bitmap skips the tint.
                val bitmap = drawable.toBitmapOrNull(progressBar.width, progressBar.height, null)
                if (bitmap != null) {
                    // x is limited to width minus 1 so that 100% stays inside the bitmap; y is the
                    // bar's vertical middle.
                    val pix = bitmap.getPixel(min(left, (progressBar.width - 1).toFloat()).toInt(), progressBar.height / 2)
                    val r = Color.red(pix)
                    val g = Color.green(pix)
                    val blue = Color.blue(pix)
                    // Only the statusIndicator layer of the thumb is tinted, using the sampled
                    // colour made fully opaque.
                    val progressDrawable = progressBar.thumb as LayerDrawable
                    progressDrawable.findDrawableByLayerId(R.id.statusIndicator)
                        .setTint(Color.rgb(r, g, blue))
                }
                // Centre the label and pointer on the progress point, keeping the label within the bar's edges
                val centerOffset = statView.e.width / 2f
                val offset = statView.f.width / 2f
                // start is where e begins when centred on the progress point; centerStart is the
                // same for f.
                val start = view.x + left - centerOffset
                val centerStart = view.x + left - offset
                val end = view.x + view.width
                when {
                    // Left overflow case. Example: with view.x 0, width 400 and element 2, left is
                    // 8. If e.width is 100 and f.width is 20, start is -42 and centerStart is -2,
                    // so e.x becomes -10 (minus half of f's width).
                    start < view.x -> {
                        statView.e.x = when {
                            view.x + offset < centerStart ->
                                view.x
                            // At 0%, e is shifted left by the full width of f instead of half.
                            state.element == 0 -> view.x - statView.f.width
                            else -> view.x - offset
                        }
                    }
                    // Right overflow case: at 100%, e ends f's width past the end. If f still fits
                    // with room to spare, e ends exactly at the end; otherwise it ends half of f's
                    // width past it.
                    statView.e.width + start > end -> {
                        statView.e.x = when {
                            state.element == 100 -> end - statView.e.width + statView.f.width
                            centerStart + statView.f.width + offset < end -> end - statView.e.width
                            else -> end - statView.e.width + offset
                        }
                    }
                    else -> {
                        statView.e.x = start
                    }
                }
                // f is always centred on the progress point, whichever branch placed e.
                statView.f.x = centerStart
            }
        }
    }
}
