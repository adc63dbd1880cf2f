/*
 * A single function object that does one of two jobs, chosen by arity. With 0 it fills a
 * ButtonStyleBuilder for a guidance button from a view snapshot and an icon position. With any
 * other arity it runs on each animation frame and moves an AppBarState by how much the animated
 * value changed since the previous frame. What value, value1 and value2 hold depends on arity, and
 * each is cast where it is used, so a mismatched argument fails with ClassCastException.
 */
package app.galdara

import android.view.View
import android.widget.ImageView
import app.diary.appbar.AppBarState
import app.ui.util2.getLocationInWindow
import app.ui.util2.toBitmap
import com.veltelio.uniwell.R
import androidx.compose.animation.core.AnimationScope
import app.guidance.Guidance
import kj.ButtonStyleBuilder
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class ConfigOrDecayLambda(val arity: Int, val value: Serializable, val value1: Any, val value2: Any) :
    (Any?) -> Unit {
    override operator fun invoke(receiver: Any?) {
        when (arity) {
            0 -> {
                with(receiver as ButtonStyleBuilder) {
                    setGuidance(value as Guidance)
                    padding = 16
                    textAppearance = R.style.Guidance_Button
                    // The anchor view is captured as a bitmap when this runs, so later changes to
                    // the view do not show in the button.
                    bitmap = (value1 as View).toBitmap()
                    location = (value2 as ImageView).getLocationInWindow()
                }
            }

            else -> {
                // Each call stores the current value and velocity into the two FloatRefs, so the
                // next frame and the code holding them both see the latest values.
                with(receiver as AnimationScope<*, *>) {
                    // value holds the animated value from the previous frame. For example, 100
                    // then 96 gives a delta of -4.
                    val delta = (this@with.value as Number).toFloat() - (this@ConfigOrDecayLambda.value as Ref.FloatRef).element
                    (value1 as AppBarState).apply {
                        // The offset is read before it is set, so the amount the state actually
                        // accepted can be measured afterwards.
                        val prevOffset = offset.value
                        setOffset(prevOffset + delta)
                        // Example: with delta -4, if the offset only moves from 10 to 8,
                        // consumedByApp is -2 and -2 is left over.
                        val consumedByApp = offset.value - prevOffset
                        (this@ConfigOrDecayLambda.value as Ref.FloatRef).element = (this@with.value as Number).toFloat()
                        (value2 as Ref.FloatRef).element =
                            (velocity as Number).toFloat()
                        if (abs(delta - consumedByApp) > 0.5f) {
                            // The state no longer takes the whole delta, so the decay stops here
                            cancelAnimation()
                        }
                    }
                }
            }
        }

    }
}
