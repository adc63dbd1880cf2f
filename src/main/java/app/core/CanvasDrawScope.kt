/*
 * Implements DrawScope's drawing calls by passing each shape, line and image to drawParams.canvas
 * along with a paint prepared here. Two paints are kept in fields and reused: fillPaint for Fill
 * styles, and strokePaint for Stroke styles and lines. Each is made on first use, either by
 * obtainPaint or by the line helpers, and is then changed in place by later calls. Before each
 * draw, the helper compares the paint's current values with the request and calls into the paint
 * only where they differ. The scope's alpha field is multiplied into every per-call alpha, and
 * density and layout direction are read from drawParams.
 */
package app.core

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.LayoutDirection

/**
 * Draw scope that sends every drawing command to the canvas held by [drawParams],
 * reusing one fill paint and one stroke paint.
 */
class CanvasDrawScope(
    val drawParams: DrawParams
) : DrawScope, ContentDrawScope {

    /**
     * Built once with this scope, and H0 returns this same object on every call.
     */
    val drawContext = DrawScopeDelegate(this)

    override fun H0(): DrawContext = drawContext

    override fun P(
        path: Path,
        brush: Brush,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        // Brush paths go through resolvePaint, which gives the brush this scope's size. Filter
        // quality is 1 here, as in every draw call except h0.
        drawParams.canvas.drawPath(path, resolvePaint(brush, style, alpha, colorFilter, blendMode, 1))
    }

    /**
     * Solid-color path. configureFillPaint picks the paint from style through obtainPaint and
     * folds the combined alpha into the color value itself.
     */
    override fun F(
        path: Path,
        color: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) = drawParams.canvas.drawPath(path, configureFillPaint(color, style, alpha, colorFilter, blendMode))

    override fun J(
        image: ImageBitmap,
        topLeft: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        // No brush is passed, so resolvePaint takes its brushless branch: it passes null to f when
        // c is set and Black to d when the color differs.
        drawParams.canvas.drawImage_d_4ec7I(image, topLeft, resolvePaint(null, style, alpha, colorFilter, blendMode, 1))
    }

    override fun h0(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset:Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
        filterQuality: Int,
    ) {
        // The only draw call whose filterQuality comes from the caller. It reaches resolvePaint
        // unchanged, and l is called only when it disagrees with isFilterBitmap read as 1 or 0.
        drawParams.canvas.drawImageRect_HPBpro0(
            image,
            srcOffset,
            srcSize,
            dstOffset,
            dstSize,
            resolvePaint( null, style, alpha, colorFilter, blendMode, filterQuality)
        )
    }

    override fun S0(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        // Lines use configureStrokePaint directly rather than obtainPaint, with join fixed at 0.
        // That helper configures the same strokePaint object that Stroke-styled shapes use.
        drawParams.canvas.drawLine_Wko1d7g(
            start,
            end,
            configureStrokePaint(
                color,
                strokeWidth,
                cap,
                0,
                pathEffect,
                alpha,
                colorFilter,
                blendMode
            )
        )
    }

    override fun T0(
        brush: Brush,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        // The brush is non-null here, so configureStrokePaintBrush always takes its brush branch.
        drawParams.canvas.drawLine_Wko1d7g(
            start,
            end,
            configureStrokePaintBrush(
                brush,
                strokeWidth,
                cap,
                0,
                pathEffect,
                alpha,
                colorFilter,
                blendMode
            )
        )
    }

    override fun M0(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) {
        // drawRect takes left, top, right and bottom. The first two are Offset.f and Offset.g of
        // topLeft, and the last two add Size.f and Size.d of size to them. For example, parts 10
        // and 20 with size parts 30 and 40 give edges 10, 20, 40, 60.
        drawParams.canvas.drawRect(
            Offset.f(topLeft),
            Offset.g(topLeft),
            Offset.f(topLeft) + Size.f(size),
            Offset.g(topLeft) + Size.d(size),
            configureFillPaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun D0(
        brush: Brush,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) {
        // Same edge arithmetic as M0. The brush goes through resolvePaint, so the choice of fill
        // or stroke paint still follows style via obtainPaint.
        drawParams.canvas.drawRect(
            Offset.f(topLeft),
            Offset.g(topLeft),
            Offset.f(topLeft) + Size.f(size),
            Offset.g(topLeft) + Size.d(size),
            resolvePaint(
                brush,
                style,
                alpha,
                colorFilter,
                blendMode,
                1
            )
        )
    }

    override fun Q0(
        color: Long,
        radius: Float,
        center: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) {
        // Despite the helper's name, a Stroke style here yields strokePaint, because
        // configureFillPaint delegates to obtainPaint.
        drawParams.canvas.drawCircle_9KIMszo( center, radius, configureFillPaint( color, style, alpha, colorFilter, blendMode ))
    }

    override fun s0(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) {
        // The false argument is drawArc's useCenter, so no edges are drawn to the oval's center.
        drawParams.canvas.drawArc(
            Offset.f(topLeft),
            Offset.g(topLeft),
            Offset.f(topLeft) + Size.f(size),
            Offset.g(topLeft) + Size.d(size),
            startAngle,
            sweepAngle,
            false,
            configureFillPaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    /**
     * Worked radius split: a cornerRadius of 0x40000000_3F800000 gives 2.0 from the high half and
     * 1.0 from the low half via Float.fromBits. In this parameter list style comes before alpha,
     * unlike M0.
     */
    override fun a1(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) {
        // The corner radius packs x in the high 32 bits and y in the low 32 bits.
        drawParams.canvas.drawRoundRect(
            Offset.f(topLeft),
            Offset.g(topLeft),
            Offset.f(topLeft) + Size.f(size),
            Offset.g(topLeft) + Size.d(size),
            Float.fromBits((cornerRadius shr 32).toInt()),
            Float.fromBits((cornerRadius and 0xffffffffL).toInt()),
            configureFillPaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    /**
     * Brush version of a1, with the same radius unpacking. The paint comes from resolvePaint with
     * filter quality 1.
     */
    override fun I0(
        brush: Brush,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) {
        // The corner radius packs x in the high 32 bits and y in the low 32 bits.
        drawParams.canvas.drawRoundRect(
            Offset.f(topLeft),
            Offset.g(topLeft),
            Offset.f(topLeft) + Size.f(size),
            Offset.g(topLeft) + Size.d(size),
            Float.fromBits((cornerRadius shr 32).toInt()),
            Float.fromBits((cornerRadius and 0xffffffffL).toInt()),
            resolvePaint(
                brush,
                style,
                alpha,
                colorFilter,
                blendMode,
                1,
            )
        )
    }




    /**
     * Returns the paint for [drawStyle] set up with [brush], [alpha], [colorFilter],
     * [blendMode] and [filterQuality].
     *
     * With a [brush], the brush is applied with the size of this scope and [alpha] times the
     * scope's alpha. Without one, the shader is cleared, the color is reset to the default
     * color and the paint alpha is set to [alpha] times the scope's alpha.
     */
    fun resolvePaint(
        brush: Brush?,
        drawStyle: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
        filterQuality: Int,
    ): Paint = obtainPaint(drawStyle).apply {
        // The brush receives the size from getSize_NH_jbRc, the combined alpha and the paint
        // itself. For example, a call alpha of 0.5 with a scope alpha of 0.8 gives 0.4.
        if (brush != null) {
            brush.a( getSize_NH_jbRc(), alpha * this@CanvasDrawScope.alpha, this)
        } else {
            // The cast requires obtainPaint to return an AndroidPaint; any other Paint would throw
            // ClassCastException here.
            val solidPaint = this as AndroidPaint
            if (solidPaint.c != null) {
                solidPaint.f(null)
            }
            if (!Color.c(solidPaint.c(), Color.Black)) {
                solidPaint.d(Color.Black)
            }
            // b gets the combined alpha on every brushless call without a comparison, while f and
            // d above run only when c is set or the color differs by Color.c.
            solidPaint.b(alpha * this@CanvasDrawScope.alpha)
        }

        // Filter, blend mode and filter quality are reconciled in both branches, because the paint
        // is shared and keeps whatever the previous draw left on it.
        val paint = this as AndroidPaint
        if (paint.d != colorFilter) {
            paint.k(colorFilter)
        }

        if (paint.b != blendMode) {
            paint.j(blendMode)
        }

        // isFilterBitmap is mapped to 1 or 0 for the comparison. A requested 1 with the flag off
        // triggers l(1), and any filterQuality other than 0 or 1 never matches, so l runs on every
        // call.
        if (!androidx.compose.ui.graphics.FilterQuality.equals_impl0(if (paint.a.isFilterBitmap) 1 else 0, filterQuality)) {
            paint.l(filterQuality)
        }
    }

    /**
     * Returns fillPaint for Fill and strokePaint for any Stroke, creating and caching each on
     * first use with r(0) or r(1). For Stroke, a.strokeWidth is checked against style.a,
     * a.strokeMiter against style.b, h() against style.c, i() against style.d and e against
     * style.e. On a mismatch it calls q, p, n, o or m. Any other DrawStyle throws
     * NoWhenBranchMatchedException.
     */
    fun obtainPaint(style: DrawStyle) : Paint {
        return when (style) {
            Fill -> {
                fillPaint ?: Paint().apply {
                    r(0)
                    fillPaint = this
                }.apply {
                    // This apply chains onto Paint().apply rather than the elvis result, so b gets
                    // the scope alpha only when fillPaint is first made. A cached fillPaint is not
                    // refreshed here when the scope alpha later changes.
                    b(this@CanvasDrawScope.alpha)
                }
            }
            is Stroke -> {
                (strokePaint ?: Paint().apply {
                    r(1)
                    strokePaint = this
                }.apply {
                    // Same precedence as the fill branch: only a new strokePaint gets b. The outer
                    // apply below reconciles the stroke fields on both new and cached paints.
                    b(this@CanvasDrawScope.alpha)
                }).apply {

                    if (a.strokeWidth != style.a) {
                        q( style.a )
                    }

                    if (!androidx.compose.ui.graphics.StrokeCap.equals_impl0(h(), style.c)) {
                        n(style.c)
                    }

                    if (a.strokeMiter != style.b) {
                        p(style.b)
                    }

                    if (!androidx.compose.ui.graphics.StrokeJoin.equals_impl0(i(), style.d)) {
                        o(style.d)
                    }

                    if (e != style.e) {
                        m(style.e)
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
    /**
     * Returns the paint for [style] with [color], whose own alpha is multiplied by [alpha]
     * and the scope's alpha, with no shader, and with [colorFilter] and [blendMode] applied.
     */
    fun configureFillPaint(
        color: Long,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int
    ): Paint = obtainPaint(style)
        .also {

        val paint = it as AndroidPaint

        /**
         * Multiply the alpha of [color] by the supplied alpha and the scope's alpha
         */
        val paintAlpha = alpha * this.alpha
        // When paintAlpha is exactly 1.0, the color bits pass through untouched. Otherwise, for
        // example, alpha 0.5 and scope alpha 0.5 give 0.25, and Color.copy receives Color.d(color)
        // times 0.25.
        val modulatedAlphaColor = if (paintAlpha == 1.0f) {
            color
        } else {
            Color.copy( color, Color.d( color ) * paintAlpha )
        }
        if (!Color.c(paint.c(), modulatedAlphaColor)) {
            paint.d(modulatedAlphaColor)
        }

        // Any non-null c is cleared through f(null), so a solid draw does not keep a value an
        // earlier call left on this shared paint.
        if (paint.c != null) {
            paint.f(null)
        }

        if (paint.d != colorFilter) {
            paint.k(colorFilter)
        }

        if (paint.b != blendMode) {
            paint.j(blendMode)
        }

        // Solid draws always end at filter quality 1, using the same 1 or 0 mapping of
        // isFilterBitmap as resolvePaint.
        if (!androidx.compose.ui.graphics.FilterQuality.equals_impl0(if (paint.a.isFilterBitmap) 1 else 0, 1)) {
            paint.l(1)
        }
    }

    /**
     * Sets up the stroke paint for a solid-colored line. The color is modulated like in
     * [configureFillPaint]; stroke width, miter, cap, join and path effect are applied as well.
     */
    private fun configureStrokePaint(
        color: Long,
        strokeWidth: Float,
        cap: Int,
        join: Int,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int
    ): AndroidPaint {
        // Builds strokePaint without going through obtainPaint, so it applies r(1) and the scope
        // alpha itself. A paint made here is later reused by Stroke-styled shapes.
        val paint = strokePaint ?: Paint().apply {
            r(1)
            strokePaint = this
            b(this@CanvasDrawScope.alpha)
        }

        /**
         * Multiply the alpha of [color] by the supplied alpha and the scope's alpha
         */
        paint.apply {
            val paintAlpha = (this@CanvasDrawScope.alpha * alpha)
            val modulatedAlphaColor = if (paintAlpha != 1.0f) {
                Color.copy(
                    color,
                    Color.d(color) * paintAlpha
                )
            } else {
                color
            }

            if (!Color.c(c(), modulatedAlphaColor)) {
                d(modulatedAlphaColor)
            }

            if (c != null) {
                f(null)
            }

            if (d != colorFilter) {
                k(colorFilter)
            }

            if (b != blendMode) {
                j(blendMode)
            }

            // Width, cap, join and e come from the arguments, but miter is always set to 4.0. This
            // replaces any miter a Stroke style left on the shared paint, and obtainPaint restores
            // the style's miter on its next Stroke call.
            if (a.strokeWidth != strokeWidth) {
                q(strokeWidth)
            }

            if (a.strokeMiter != 4.0f) {
                p(4.0f)
            }

            if (!androidx.compose.ui.graphics.StrokeCap.equals_impl0(h(), cap)) {
                n(cap)
            }

            if (!androidx.compose.ui.graphics.StrokeJoin.equals_impl0(i(), join)) {
                o(join)
            }
            if (e != pathEffect) {
                m(pathEffect)
            }

            if (!androidx.compose.ui.graphics.FilterQuality.equals_impl0(if (a.isFilterBitmap) 1 else 0, 1)) {
                l(1)
            }
        }
        return paint
    }

    /**
     * Brush counterpart of configureStrokePaint, sharing its lazily made strokePaint, the fixed
     * 4.0 miter and filter quality 1. With a null brush only b gets the combined alpha, and c and
     * the color are left as they are, unlike in resolvePaint.
     */
    private fun configureStrokePaintBrush(
        brush: Brush?,
        strokeWidth: Float,
        cap: Int,
        join: Int,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int
    ): AndroidPaint {
        val paint = strokePaint ?: Paint().apply {
            r(1)
            strokePaint = this
            b(this@CanvasDrawScope.alpha)
        }

        paint.apply {
            if (brush != null) {
                brush.a(  getSize_NH_jbRc(), this@CanvasDrawScope.alpha * alpha, this )
            } else {
                b( this@CanvasDrawScope.alpha * alpha )
            }

            if (d != colorFilter) {
                k(colorFilter)
            }

            if (b != blendMode) {
                j(blendMode)
            }

            if (a.strokeWidth != strokeWidth) {
                q(strokeWidth)
            }

            if (a.strokeMiter != 4.0f) {
                p(4.0f)
            }

            if (!androidx.compose.ui.graphics.StrokeCap.equals_impl0(h(),  cap)) {
                n(cap)
            }

            if (!androidx.compose.ui.graphics.StrokeJoin.equals_impl0(i(), join)) {
                o(join)
            }
            if (e != pathEffect) {
                m(pathEffect)
            }

            if (!androidx.compose.ui.graphics.FilterQuality.equals_impl0(if (a.isFilterBitmap) 1 else 0, 1)) {
                l(1)
            }
        }
        return paint
    }

    // Intentionally empty.
    override fun W0() {}

    /**
     * Paint retained to render fill shapes, created on the first fill request
     */
    var fillPaint: AndroidPaint? = null

    /**
     * Paint retained to render stroke shapes and lines, created on the first stroke request
     */
    var strokePaint: AndroidPaint? = null

    /**
     * Alpha of this scope, multiplied into the alpha of every draw call
     */
    var alpha = 1.0f

    /**
     * E0 and density are read through drawParams.density and layoutDirection through drawParams on
     * every access, so none of these values is held by the scope.
     */
    override fun E0(): Float = drawParams.density.E0()

    override val density: Float
        get() = drawParams.density.density

    override val layoutDirection: LayoutDirection
        get() = drawParams.layoutDirection
}
