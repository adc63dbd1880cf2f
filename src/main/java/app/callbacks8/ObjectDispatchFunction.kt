/*
 * Packs several unrelated zero-argument actions into one function object: the constructor binds an
 * untyped target and an integer selector, and each invoke casts the target to the type its
 * selector's branch expects, then runs that branch. No state is kept between calls, so a
 * mismatched selector and target only shows up as a ClassCastException when invoked. Branches 2, 4
 * and the fallback return Unit, branch 1 returns a new SplitDaoImpl, branch 3 returns a
 * DecodeResult, and branches 0 and 5 pass through what their callee returns.
 */
package app.callbacks8

import app.recipe.compose.DeferredAction
import android.graphics.Bitmap
import android.graphics.Movie
import android.graphics.Picture
import coil.util.animatable2CompatCallbackOf
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeController
import com.veltelio.uniwell.presentation.lanvaNorAi.analyzing.fragment.LanvaNorAiAnalyzingFragment
import coil.decode.GifDecoder
import coil.decode.DecodeResult
import coil.decode.FrameDelayRewritingSource
import coil.drawable.MovieDrawable
import io.intercom.android.sdk.tickets.list.reducers.TicketsListReducerKt
import scanmeal.ScanMealAiAnalyzingAction
import app.splits.SplitDaoImpl
import okio.buffer
import androidx.paging.compose.LazyPagingItems
import coil.transform.AnimatedTransformation
import coil.transform.PixelOpacity

/** Runs the action chosen by [selector] against the bound [target]. */
class ObjectDispatchFunction(val target: Any?, val selector: Int) : () -> Any? {

    /**
     * Any selector outside 0 to 5, negatives included, reaches the DeferredAction fallback.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> RecipeController.invokeServingDecreased(target as RecipeController)
        1 -> SplitDaoImpl(target as AppDatabase_Impl)
        2 -> {
            (target as () -> Unit).invoke()
            Unit
        }
        3 -> {
            val request = target as GifDecoder
            // With enforceMinimumFrameDelay set, the source is wrapped in
            // FrameDelayRewritingSource and buffered; otherwise the request's source is read
            // directly.
            val bufferedSource = if (request.enforceMinimumFrameDelay) FrameDelayRewritingSource(request.source.source()).buffer() else request.source.source()
            // use closes the source once decoding ends, including when decodeStream throws.
            val movie = bufferedSource.use { Movie.decodeStream(it.inputStream()) }

            // A null Movie, or one with a zero or negative width or height, counts as a failed
            // decode.
            if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                throw IllegalStateException("Failed to decode GIF.")
            }

            // The first test wins: an opaque movie with allowRgb565 gets RGB_565 even if HARDWARE
            // was requested; otherwise HARDWARE becomes ARGB_8888 and any other config is kept.
            val config = if (movie.isOpaque && request.options.allowRgb565) {
                Bitmap.Config.RGB_565
            } else if (request.options.config == Bitmap.Config.HARDWARE) {
                Bitmap.Config.ARGB_8888
            } else {
                request.options.config
            }

            val drawable = MovieDrawable(movie, config, request.options.scale)

            val params = request.options.parameters
            // -1 means repeat forever
            val repeatCount = params.get("coil#repeat_count") as Int? ?: -1
            // Only -1 (repeat forever) and counts of zero or more pass; -2 throws. A parameter
            // that is not an Int fails the cast instead.
            if (repeatCount < -1) {
                throw IllegalArgumentException("Invalid repeatCount: $repeatCount")
            }
            drawable.repeatCount = repeatCount

            val onStart = params.get("coil#animation_start_callback") as (() -> Unit)?
            val onEnd = params.get("coil#animation_end_callback") as (() -> Unit)?
            if (onStart != null || onEnd != null) {
                // Both hooks share one callback, added only when at least one of them is set.
                drawable.callbacks.add(animatable2CompatCallbackOf(onStart, onEnd))
            }

            val animatedTransformation = params.get("coil#animated_transformation") as AnimatedTransformation?
            drawable.animatedTransformation = animatedTransformation

            val drawableMovie = drawable.movie
            // The transformation draws once into a Picture sized to the movie, and whatever it
            // returns becomes the drawable's pixelOpacity.
            if (animatedTransformation != null && drawableMovie.width() > 0 && drawableMovie.height() > 0) {
                val transformation = Picture()
                drawable.pixelOpacity = animatedTransformation.transform(
                    transformation.beginRecording(drawableMovie.width(), drawableMovie.height())
                )
                transformation.endRecording()
                drawable.animatedTransformationPicture = transformation
                drawable.isSoftwareScalingEnabled = true
            } else {
                // Without a usable transformation, the picture, opacity and scaling flag are reset
                // so no earlier transformation stays in effect.
                drawable.animatedTransformationPicture = null
                drawable.pixelOpacity = PixelOpacity.UNCHANGED
                drawable.isSoftwareScalingEnabled = false
            }
            drawable.invalidateSelf()
            // The false flag marks the result as not sampled.
            DecodeResult(drawable, false)
        }
        4 -> {
            (target as LanvaNorAiAnalyzingFragment).getViewModel().dispatch(ScanMealAiAnalyzingAction.OnBackInvoked)
            Unit
        }
        5 -> TicketsListReducerKt.reduce(target as LazyPagingItems<*>)
        else -> {
            (target as DeferredAction).invoke()
            Unit
        }
    }
}
