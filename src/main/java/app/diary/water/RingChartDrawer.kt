/*
 * Draws a horizontal bar gauge onto a Compose DrawScope: a thin track across the full width, three
 * thicker coloured bars along it, and a two-circle marker whose x position is a fraction of the
 * width. Every piece shares the same vertical centre, and the pieces are drawn in that order, so
 * each later one paints over the earlier ones.
 */
package app.diary.water

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Implements (DrawScope) -> Unit, so an instance can be passed anywhere a draw lambda is expected.
 * All sizing comes from the constructor, and nothing changes between calls.
 */
class RingChartDrawer(
    private val barWidth: Dp,
    private val barGap: Dp,
    private val axisWidth: Dp,
    private val axisColor: Color,
    private val firstBarColor: Color,
    private val secondBarColor: Color,
    private val thirdBarColor: Color,
    private val labelScale: Float,
    private val labelColor: Color,
) : (DrawScope) -> Unit {
    /**
     * Used as raw pixels for CornerRadius with no dp conversion, unlike the two circle radii,
     * which go through dp.toPx().
     */
    private val SHADOW_RADIUS_DEFAULT = 25f
    private val CENTER_CIRCLE_RADIUS = 5f
    private val BASE_CIRCLE_RADIUS = 3f
    private val BAR_LENGTH_RATIO = 3f
    private val BAR_GAP_MULTIPLIER = 2

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val canvasWidth = size.width
            val canvasHeight = size.height

            val centerY = canvasHeight / 2f
            val barTop = centerY - barWidth.toPx() / 2f
            val trackStart = 0.dp.toPx()
            // Width left for the three bars once the four gaps are taken off
            val segmentLength = (canvasWidth - barGap.toPx() * 4) / BAR_LENGTH_RATIO
            // Each bar is W/3 minus two gaps, which is two thirds of a gap shorter than
            // segmentLength. With W = 300 px and a 6 px gap, segmentLength is 92 and barLength is
            // 88.
            val barLength = canvasWidth / BAR_LENGTH_RATIO - barGap.toPx() * BAR_GAP_MULTIPLIER

            val defaultShadowRadius = CornerRadius(
                SHADOW_RADIUS_DEFAULT,
                SHADOW_RADIUS_DEFAULT,
            )

            // Track across the full width
            drawShadow(
                defaultShadowRadius,
                defaultShadowRadius,
                defaultShadowRadius,
                defaultShadowRadius,
                axisWidth.toPx(),
                canvasWidth,
                axisColor,
                Offset(
                    trackStart,
                    centerY - axisWidth.toPx() / 2f,
                ),
            )

            // First bar
            val firstBarIndex = 0
            val firstBarStartX = weightedSum(
                segmentLength,
                barGap.toPx(),
                firstBarIndex,
            )
            // The first bar passes only left-hand corner radii, the third passes only right-hand
            // ones, and the second passes none.
            drawShadow(
                topLeftRadius = defaultShadowRadius,
                bottomLeftRadius = defaultShadowRadius,
                thickness = barWidth.toPx(),
                length = barLength,
                color = firstBarColor,
                offset = Offset(firstBarStartX, barTop),
            )

            // Second bar
            val secondBarIndex = 1
            val secondBarStartX = weightedSum(
                segmentLength,
                barGap.toPx(),
                secondBarIndex,
            )
            drawShadow(
                thickness = barWidth.toPx(),
                length = barLength,
                color = secondBarColor,
                offset = Offset(secondBarStartX, barTop),
            )

            // Third bar
            val thirdBarIndex = 2
            val thirdBarStartX = weightedSum(
                segmentLength,
                barGap.toPx(),
                thirdBarIndex,
            )
            drawShadow(
                topRightRadius = defaultShadowRadius,
                bottomRightRadius = defaultShadowRadius,
                thickness = barWidth.toPx(),
                length = barLength,
                color = thirdBarColor,
                offset = Offset(thirdBarStartX, barTop),
            )
            // The width goes to dp, is scaled, and comes back to px, so labelScale 0.25 on a 300
            // px canvas puts the marker at x = 75 px. Values outside 0 to 1 place it outside the
            // canvas width.
            val circleX = canvasWidth.toDp() * labelScale
            val circleCenter = Offset(
                circleX.toPx(),
                centerY,
            )
            drawCircle(
                color = labelColor,
                radius = CENTER_CIRCLE_RADIUS.dp.toPx(),
                center = circleCenter,
            )
            // This 3 dp circle is drawn after the 5 dp one, so it covers the centre and leaves a 2
            // dp ring of labelColor.
            drawCircle(
                color = Color.White,
                radius = BASE_CIRCLE_RADIUS.dp.toPx(),
                center = circleCenter,
            )
        }
    }
}
