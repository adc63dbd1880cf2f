/*
 * Produces the draw lambda for the circular slider. Each pass stores the canvas center in
 * circleCenter, finds the cap and mid positions through arcMidpoint, and builds the band outline
 * with ArcPathBuilder. All drawing then happens under one rotation: band fill and outline, thumbs,
 * upright icons, and last the clipped tick marks.
 */
package app.fasting.slider

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * Inside the lambda, radius is half the height less strokeWidth (height 300 px and stroke 40 px
 * give 110). Each cap rectangle is a square of side strokeWidth centered on the point that
 * arcMidpoint returns.
 */
private fun SliderCanvasDrawer(
    strokeWidth: Float,
    sweepAngle: Float,
    sliderRotation: MutableFloatState,
    circleCenter: MutableState<Offset>,
    sliderParams: FastingEatingTimeSliderParams,
    startIcon: Painter?,
    endIcon: Painter?,
    midIcon: Painter?,
): DrawScope.() -> Unit =
    {
        circleCenter.value = this.center

        val radius = (size.height / 2) - strokeWidth
        val arcWidth = size.width / 2

        val endPointSweepAngle = arcMidpoint(sweepAngle, radius, arcWidth, center)

        val endPointRect = Rect(center = endPointSweepAngle, radius = strokeWidth / 2)
        val startPointRect = Rect(center = arcMidpoint(0f, radius, arcWidth, center), radius = strokeWidth / 2)
        val midPointRect = Rect(center = arcMidpoint(180f + sweepAngle / 2, radius, arcWidth, center), radius = strokeWidth / 2)

        val arcWidePathOfSlider =
            ArcPathBuilder(startPointRect, this, sweepAngle, endPointRect, strokeWidth)
                .builderPathArc()

        withTransform({
            // With sliderRotation.c() at 0, the minus 90 moves the arcs' 0-degree point from 3
            // o'clock, where Compose puts it, to 12 o'clock.
            rotate(sliderRotation.c() - 90, center)
        }) {
            drawPath(arcWidePathOfSlider, color = sliderParams.sliderColor)
            drawPath(arcWidePathOfSlider, color = sliderParams.sliderLineColor, style = Stroke(width = 1.dp.toPx()))
            // Thumb radius is strokeWidth / 2 minus thumbPadding, which leaves a band-colored rim
            // around the thumb.
            drawCircle(
                sliderParams.thumbColor,
                radius = startPointRect.width / 2 - sliderParams.thumbPadding.toPx(),
                center = startPointRect.center,
            )
            // Icon side is twice the cap radius less iconPadding: a 40 px stroke and 6 px padding
            // give 28 px.
            startIcon?.let { icon ->
                val iconSize = (startPointRect.width / 2 - sliderParams.iconPadding.toPx()) * 2
                // Counter-rotate so the icon stays upright
                rotate(-(sliderRotation.c() - 90), startPointRect.center) {
                    // Shifting by half the icon side centers the Painter's box, which starts at
                    // the origin, on the thumb.
                    translate(startPointRect.center.x - iconSize / 2, startPointRect.center.y - iconSize / 2) {
                        with(icon) { draw(Size(iconSize, iconSize), 1f, null) }
                    }
                }
            }
            drawCircle(
                sliderParams.thumbColor,
                radius = endPointRect.width / 2 - sliderParams.thumbPadding.toPx(),
                center = endPointRect.center,
            )
            endIcon?.let { icon ->
                val iconSize = (endPointRect.width / 2 - sliderParams.iconPadding.toPx()) * 2
                rotate(-(sliderRotation.c() - 90), endPointRect.center) {
                    translate(endPointRect.center.x - iconSize / 2, endPointRect.center.y - iconSize / 2) {
                        with(icon) { draw(Size(iconSize, iconSize), 1f, null) }
                    }
                }
            }
            midIcon?.let { icon ->
                val iconSize = (midPointRect.width / 2 - sliderParams.iconPadding.toPx()) * 2
                rotate(-(sliderRotation.c() - 90), midPointRect.center) {
                    translate(midPointRect.center.x - iconSize / 2, midPointRect.center.y - iconSize / 2) {
                        with(icon) { draw(Size(iconSize, iconSize), 1f, null) }
                    }
                }
            }
            // Ticks are clipped to a ring inside the slider arc, inset from both edges
            val outerTicksPath = Path().apply {
                addOval(Rect(center, size.minDimension / 2f - sliderParams.ticksPadding.toPx()))
            }
            val innerTicksPath = Path().apply {
                // The inner edge sits strokeWidth in from the outer edge, plus ticksPadding. A 300
                // px min side, 40 px stroke and 8 px padding give radii 142 and 118, a 24 px ring.
                addOval(Rect(center, size.minDimension / 2f - strokeWidth + sliderParams.ticksPadding.toPx()))
            }
            val ticksRingPath = Path().apply {
                op(outerTicksPath, innerTicksPath, PathOperation.Difference)
            }
            val clipPathTicks = Path().apply {
                // Intersecting with the band keeps ticks only along the slider's span rather than
                // all the way round.
                op(arcWidePathOfSlider, ticksRingPath, PathOperation.Intersect)
            }
            clipPath(clipPathTicks) {
                for (i in 0 until 180) {
                    val tickAngle = i * 2f
                    // Ticks skip 16 degrees at each end. A sweep of 120 keeps 16 to 104, which is
                    // 45 ticks, and a sweep under 32 leaves none.
                    if (tickAngle in 8 * 2f..sweepAngle - 8 * 2f) {
                        rotate(tickAngle - 90, center) {
                            // The line runs from the center straight down at 90 degrees, so
                            // rotating by tickAngle - 90 aims it at tickAngle. The clip then trims
                            // it to a short mark.
                            drawLine(
                                color = sliderParams.sliderLineColor,
                                start = center,
                                end = Offset(size.width / 2, size.height),
                                strokeWidth = sliderParams.sliderWidth.toPx(),
                            )
                        }
                    }
                }
            }
        }
    }
