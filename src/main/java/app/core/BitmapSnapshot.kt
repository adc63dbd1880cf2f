package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Picture
import android.graphics.PorterDuff
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import encoding.encodeBitmap
import kotlin.math.max
import kotlin.time.measureTime

internal class BitmapSnapshot(
    view: View,
    logger: LogFacade,
    bitmapPool: BitmapPool,
    isComposeView: Boolean,
    val timestamp: Long,
) : Snapshot {

    val width: Int
    val height: Int

    // rendered result, computed once in resolveHash
    var hash: String? = null
    /**
     * Stays null when the scaled width or height is zero.
     */
    var captureType: CaptureType? = null
    var picture: Picture? = null

    // SurfaceView/TextureView content is copied on a background thread, so the bitmap can
    // be filled asynchronously
    var bitmap: Bitmap? = null
    /**
     * The default of 1000 is also the floor applied after a background is recorded.
     */
    var durationMs: Long = 1000

    init {
        val size = view.width
        val size2 = view.height

        // ViewGroup, ImageView, TextureView and SurfaceView are captured at a quarter of their
        // size, all other views at half
        val isRawBitmapLayer = view is ViewGroup || view is ImageView || view is TextureView || view is SurfaceView
        // For example, a 400x200 ImageView is captured at 100x50 and a 400x200 TextView at
        // 200x100.
        val scale = if (isRawBitmapLayer) 0.25f else 0.5f
        width = (view.width * scale).toInt()
        height = (view.height * scale).toInt()

        // Nothing is captured for empty views
        if (width > 0 && height > 0) {
            if (view is ViewGroup) {
                // For a ViewGroup only its background is captured
                captureType = CaptureType.VIEW_GROUP

                val background = view.background
                if (background != null) {
                    val ms = measureTime {
                        val recorded = Picture()
                        val canvas = recorded.beginRecording(width, height)
                        canvas.scale(scale, scale)
                        background.draw(canvas)
                        recorded.endRecording()
                        picture = recorded
                    }.inWholeMilliseconds
                    // Milliseconds are scaled by 1000, with a floor of 1000; 3ms gives 3000 and
                    // 0ms gives 1000.
                    durationMs = (ms * 1000L).coerceIn(1000L, max(ms, 1000L) * 1000L)
                }
            } else if (isComposeView) {
                // Compose views are drawn through a wrapping canvas
                captureType = CaptureType.BASIC_VIEW
                val recorded = Picture()
                // The recording uses the full view size while drawing is scaled down, so only the
                // top-left scaled area holds content.
                val canvas = recorded.beginRecording(size, size2)

                val androidCanvas = DelegatingCanvas(canvas)
                // The scale is applied to the delegate so the Compose draw goes through the
                // wrapper at the reduced size.
                androidCanvas.delegate.scale(scale, scale)
                view.draw(androidCanvas)
                recorded.endRecording()
                picture = recorded
            } else if (view is TextureView) {
                // TextureView content is copied with PixelCopy
                captureType = CaptureType.TEXTURE_VIEW

                val width = width
                val height = height
                // This check repeats the outer one, which already requires positive dimensions.
                if (width > 0 && height > 0) {
                    val surfaceTexture = view.surfaceTexture
                    val surface = Surface(surfaceTexture)
                    val b = bitmapPool.obtain(width, height)
                    // A separate thread runs the copy callback; the listener is given the thread
                    // and surface.
                    val thread = HandlerThread("AmpTextureScreenshot")
                    thread.start()
                    // Set before the request returns, so the pixels may still be filling when the
                    // hash is resolved.
                    bitmap = b
                    PixelCopy.request(surface, b, TextureViewCopyListener(surface, logger, thread), Handler(thread.looper))
                }
            } else if (view is SurfaceView) {
                // SurfaceView content is copied with PixelCopy
                captureType = CaptureType.SURFACE_VIEW

                val width = width
                val height = height
                if (width > 0 && height > 0) {
                    val b = bitmapPool.obtain(width, height)
                    val thread = HandlerThread("AmpSurfaceScreenshot")
                    thread.start()
                    bitmap = b
                    // The copy is requested from the view itself, so no Surface is created here.
                    PixelCopy.request(view, b, SurfaceCopyListener(logger, thread), Handler(thread.looper))
                }
            } else {
                // Other views are drawn into a picture as a whole
                captureType = CaptureType.BASIC_VIEW
                val recorded = Picture()
                val canvas = recorded.beginRecording(size, size2)
                canvas.scale(scale, scale)
                view.draw(canvas)
                recorded.endRecording()
                picture = recorded
            }
        }
    }

    /**
     * Renders the recorded picture into a pooled bitmap if needed to compute the hash, then
     * returns the bitmap to the pool and drops the bitmap and picture.
     */
    override fun resolveHash(
        viewCache: ViewCache,
        logger: LogFacade
    ): String? {
        val b = bitmap
        try {
            // The hash is computed once; later calls only release resources and return it.
            if (hash == null) {
                if (b != null || picture != null) {
                    // A bitmap that came from a copy is hashed directly; otherwise the picture is
                    // drawn into a pooled bitmap first.
                    val createdBitmap = b?.also { hash = encodeBitmap(it) } ?: run {
                        val b = viewCache.bitmapPool.obtain(width, height)
                        val canvas = Canvas(b)
                        picture?.draw(canvas)
                        hash = encodeBitmap(b)
                        // The bitmap is cleared before being returned to the pool for reuse.
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                        b
                    }
                    bitmap = createdBitmap
                }
            }
        } catch (e: Throwable) {
            logger.error(e, BitmapBase64ErrorMessage)
        } finally {
            // Runs even on failure, so the pooled bitmap is always returned and the picture
            // dropped.
            bitmap?.let { viewCache.bitmapPool.recycle(it) }
            bitmap = null
            picture = null
        }

        return hash
    }
}
