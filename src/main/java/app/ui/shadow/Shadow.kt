package app.ui.shadow

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

/**
 * Draws a drop shadow of [shape] behind the content: the shape grown by [spreadRadius], moved by
 * [offset] (pixels) and blurred by [blurRadius], in [color].
 */
fun Modifier.shadow(
    color: Color,
    blurRadius: Dp,
    spreadRadius: Dp,
    offset: Offset,
    shape: Shape,
): Modifier = drawBehind { drawShadow(color, blurRadius.toPx(), spreadRadius.toPx(), offset, shape) }

/** As [shadow], with the [offset] given in dp. */
fun Modifier.coloredShadow(
    color: Color,
    blurRadius: Dp,
    spreadRadius: Dp,
    offset: DpOffset,
    shape: Shape,
): Modifier = drawBehind {
    drawShadow(color, blurRadius.toPx(), spreadRadius.toPx(), Offset(offset.x.toPx(), offset.y.toPx()), shape)
}

private fun DrawScope.drawShadow(color: Color, blur: Float, spread: Float, offset: Offset, shape: Shape) {
    val outline = shape.createOutline(
        Size(size.width + 2 * spread, size.height + 2 * spread),
        layoutDirection,
        this,
    )
    val paint = Paint()
    paint.asFrameworkPaint().apply {
        this.color = Color.Transparent.toArgb()
        setShadowLayer(blur, offset.x, offset.y, color.toArgb())
    }
    drawIntoCanvas { canvas ->
        canvas.save()
        canvas.translate(-spread, -spread)
        canvas.drawOutline(outline, paint)
        canvas.restore()
    }
}

/**
 * Draws a [color] shadow behind the content's bounds with corners rounded by [borderRadius],
 * blurred by [shadowRadius], not moved.
 */
fun Modifier.coloredShadow(color: Color, borderRadius: Dp, shadowRadius: Dp): Modifier =
    shadow(color, shadowRadius, Dp(0f), Offset.Zero, RoundedCornerShape(borderRadius))
