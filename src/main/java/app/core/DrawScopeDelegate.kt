/*
 * Exposes a CanvasDrawScope's draw parameters as a DrawContext. Every read and write of canvas,
 * size, density and layout direction goes straight to state.drawParams, so the scope itself sees
 * the change.
 */
package app.core

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class DrawScopeDelegate(
    private val state: CanvasDrawScope,
) : DrawContext {
    /**
     * Built once with this context, so transforms applied through it act on the same shared draw
     * parameters.
     */
    override val transform: DrawTransform = CanvasDrawingAdapter(this)

    override var canvas: Canvas
        get() = state.drawParams.canvas
        set(value) {
            state.drawParams.canvas = value
        }

    override var size: Size
        get() = state.drawParams.size
        set(value) {
            state.drawParams.size = value
        }

    override var density: Density
        get() = state.drawParams.density
        set(value) {
            state.drawParams.density = value
        }

    override var layoutDirection: LayoutDirection
        get() = state.drawParams.layoutDirection
        set(value) {
            state.drawParams.layoutDirection = value
        }
}
