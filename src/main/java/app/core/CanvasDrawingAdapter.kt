/*
 * Adapts one object to two roles, chosen by the runtime type of target. As a Compose
 * DrawTransform, it applies each transform to the canvas and size of a DrawContext. As a Retrofit
 * Callback, it settles a CompletableDeferred with the response body or an error. Each member casts
 * target on every call, so calling a member of the role the target does not fill throws a
 * ClassCastException.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform
import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

// Depending on the target, acts as the draw transform of a DrawContext or as a callback that
// completes a CompletableDeferred
internal class CanvasDrawingAdapter(val target: Any?) : DrawTransform, Callback<Any?> {

    override val size: Size
        get() = (target as DrawContext).size

    override fun scale(scaleX: Float, scaleY: Float, pivot: Offset) {
        (target as DrawContext).canvas.apply {
            // Moving the origin to the pivot, scaling, then moving back makes the scale act around
            // the pivot; with pivot (10,10) and scale 2 that point stays in place.
            translate(pivot.x, pivot.y)
            scale(scaleX, scaleY)
            translate(-pivot.x, -pivot.y)
        }
    }

    override fun clipPath(path: Path, clipOp: ClipOp) {
        (target as DrawContext).canvas.clipPath(path, clipOp)
    }

    override fun translate(left: Float, top: Float) {
        (target as DrawContext).canvas.translate(left, top)
    }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp) {
        (target as DrawContext).canvas.clipRect(left, top, right, bottom, clipOp)
    }

    override fun rotate(degrees: Float, pivot: Offset) {
        (target as DrawContext).canvas.apply {
            translate(pivot.x, pivot.y)
            rotate(degrees)
            translate(-pivot.x, -pivot.y)
        }
    }

    override fun transform(matrix: Matrix) {
        (target as DrawContext).canvas.concat(matrix)
    }

    override fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val context = target as DrawContext
        val canvas = context.canvas
        // Both insets on an axis are subtracted from that axis, so a 100x50 area inset by 10 on
        // every side becomes 80x30.
        val updatedSize = Size(context.size.width - (right + left), context.size.height - (bottom + top))
        val width = updatedSize.width
        val height = updatedSize.height
        // Insets larger than the area would give a negative size, so require throws
        // IllegalArgumentException before the context size is changed.
        require(width >= 0.0f && height >= 0.0f) { "Width and height must be greater than or equal to zero" }
        context.size = updatedSize
        canvas.translate(left, top)
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (target as CompletableDeferred<Any?>).completeExceptionally(t)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val body = response.body()
        // A null body (an error status or an empty answer) fails the deferred with the response.
        if (body != null) {
            (target as CompletableDeferred<Any?>).complete(body)
        } else {
            (target as CompletableDeferred<Any?>).completeExceptionally(HttpException(response))
        }
    }
}
