/*
 * Paints in layers, with the full-width inactive line first, then the filled line from the start
 * edge, then the ticks on top. Start and end swap in right-to-left layout, so fractions count from
 * the visual start. Colors are read from their State at draw time.
 */
package slider

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Draw a [Slider] track.
 *
 * Draws an inactive track followed by a colored active track.
 * If [tickFractions] is non-empty, draws a tick on each track position.
 */
internal class SliderTrackDrawer(
    private val inactiveTrackColor: State<Color>,
    private val trackHeight: Float,
    private val filledTrackColor: State<Color>,
    private val activeFraction: Float,
    private val activeStartFraction: Float,
    private val tickFractions: List<Float>,
    private val tickWidth: Float,
    private val activeTickColor: State<Color>
) : ( DrawScope ) -> Unit {
    override fun invoke( drawScope: DrawScope ) = with ( drawScope ) {
        val isRtl = layoutDirection == LayoutDirection.Rtl
        val sliderLeft = Offset( 0f, center.y )
        val sliderRight = Offset( size.width, center.y )
        val sliderStart = if ( isRtl ) sliderRight else sliderLeft
        val sliderEnd = if ( isRtl ) sliderLeft else sliderRight

        // inactive track

        drawLine(
            inactiveTrackColor.value,
            sliderStart,
            sliderEnd,
            trackHeight,
            StrokeCap.Round
        )

        // active track

        val activeTrackEnd = if ( activeFraction > .95f ) sliderEnd else Offset(
            sliderStart.x + ( sliderEnd.x - sliderStart.x ) * activeFraction,
            center.y
        )

        // Past a fraction of 0.95 the filled line reaches the end; otherwise it ends
        // proportionally, e.g. width 200 and fraction 0.5 gives x=100.
        drawLine(
            filledTrackColor.value,
            sliderStart,
            activeTrackEnd,
            trackHeight,
            StrokeCap.Round
        )

        // active ticks

        tickFractions.forEachIndexed { index, tick ->
            val center = sliderStart.x + ( sliderEnd.x - sliderStart.x ) * tick
            // In left-to-right layout the first and last ticks move inward by half tickWidth; e.g.
            // tickWidth 4 on width 200 puts fraction 0 at x=2.
            val start = when ( index ) {
                0 -> { center + tickWidth / 2 }
                tickFractions.lastIndex -> { center - tickWidth / 2 }
                else -> { center }
            }

            // Draw vertical tick lines
            val tickStart = Offset( start, this.center.y - trackHeight / 3 )
            // this.center is the DrawScope's center, because the local center shadows it; ticks
            // span two thirds of the track height.
            val tickEnd = Offset( start, this.center.y + trackHeight / 3 )

            drawLine(
                activeTickColor.value,
                tickStart,
                tickEnd,
                strokeWidth = 1.dp.toPx(),
                cap = StrokeCap.Round
            )
        }
    }
}
