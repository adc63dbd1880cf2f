/*
 * Records the draw-modifier nodes of one Compose layout as Pictures at 0.4 scale, then composites
 * them into one image and encodes it as a string. The constructor does all recording up front. It
 * walks the nodes in order and carries an alpha that graphics-layer nodes scale for the draw nodes
 * after them. encodeSnapshot later replays the stored pictures, each translated by its offset. On
 * Android Q and later it renders through a RenderNode and HardwareRenderer into an ImageReader;
 * before Q it draws onto a pooled software Bitmap. A successful result is cached, so rendering
 * runs at most once after success.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorSpace
import android.graphics.HardwareRenderer
import android.graphics.Picture
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.RenderNode
import android.hardware.HardwareBuffer
import android.media.Image
import android.media.ImageReader
import android.os.Build

import com.amplitude.android.sessionreplay.config.MaskLevel
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.geometry.Offset

internal class ComposeSnapshot(
    compositionData: CompositionData,
    maskLevel: MaskLevel,
    logger: LogFacade,
) : Snapshot {
    private val viewId: String
    private val width: Int
    private val height: Int
    private val scaledWidth: Int
    private val scaledHeight: Int
    private val pictures: MutableList<PictureData>
    private val layoutSize: Long
    /**
     * Stays null until an encode succeeds, so a failed encode is tried again on the next call.
     */
    private var encodedImage: String? = null

    init {
        viewId = compositionData.nodeName
        width = compositionData.width
        height = compositionData.height
        layoutSize = compositionData.offset
        // Sizes scale by 0.4 and truncate: a 1080 by 2400 view becomes 432 by 960, while a width
        // of 2 gives 0.8 and truncates to 0.
        scaledWidth = (width * PIXEL_SCALE_FACTOR).toInt()
        scaledHeight = (height * PIXEL_SCALE_FACTOR).toInt()

        pictures = mutableListOf()

        // A zero or negative scaled size leaves pictures empty, so encodeSnapshot returns null
        // without rendering.
        if (scaledWidth <= 0 || scaledHeight <= 0) {
            return
        }

        val modifierNodes = compositionData.nodes
        // Running alpha for the walk: a node with no draw modifier but with a graphics layer scope
        // multiplies it in, so only draw nodes later in the list see the change.
        var mainAlpha = compositionData.contentAlpha

        for (modifierNode in modifierNodes) {
            val drawModifierNode = modifierNode.drawModifierNode
            val modifierData = modifierNode.modifierData
            if (drawModifierNode != null) {
                val layoutBounds = modifierData.info.layoutBounds
                val bounds = p1.v_2.a(layoutBounds)
                // The recording size comes from differences between members of the converted
                // bounds, scaled by the same factor and truncated.
                val scaledPictureWidth = ((bounds.c - bounds.a) * PIXEL_SCALE_FACTOR).toInt()
                val scaledPictureHeight =
                    ((bounds.d - bounds.b) * PIXEL_SCALE_FACTOR).toInt()
                pictures.add(
                    PictureData(
                        picture = Picture().let { picture ->
                            val canvas = if (maskLevel == MaskLevel.CONSERVATIVE) {
                                MaskingCanvas(picture.beginRecording(scaledPictureWidth, scaledPictureHeight))
                            } else {
                                picture.beginRecording(scaledPictureWidth, scaledPictureHeight)
                            }
                            val composeCanvas = AndroidCanvas().apply {
                                a = canvas
                            }
                            val size = bounds.d()
                            val density =
                                compositionData.density
                            val layoutDirection =
                                compositionData.layoutDirection
                            val imageDrawScope = CanvasDrawScope(
                                DrawParams().apply {
                                    this.density = density
                                    this.layoutDirection = layoutDirection
                                    this.canvas = composeCanvas
                                    this.size = size
                                },
                            )
                            // The scope's alpha is multiplied by the carried alpha; for example,
                            // 1.0 after one earlier layer contributing 0.5 gives 0.5.
                            imageDrawScope.alpha =
                                imageDrawScope.alpha * mainAlpha
                            // Scaling first shrinks the node's full-size draw commands into the
                            // scaled recording area.
                            composeCanvas.scale(PIXEL_SCALE_FACTOR, PIXEL_SCALE_FACTOR)
                            // A throwing draw is logged, and the picture is still ended and kept
                            // with whatever was recorded before the failure.
                            try {
                                drawModifierNode.draw(imageDrawScope)
                            } catch (e: Exception) {
                                logger.logWarning { e.stackTraceToString() }
                            }
                            picture.endRecording()
                            picture
                        },
                        offset = bounds.e(),
                    ),
                )
            } else {
                modifierData.graphicsLayerScope?.also {
                    mainAlpha *= it.d
                }
            }
        }
    }

    override fun encodeSnapshot(
        viewCache: ViewCache,
        logger: LogFacade,
    ): String? {
        try {
            // Returns the cached string once encoded, and null when nothing was recorded.
            if (encodedImage != null || pictures.isEmpty()) {
                return encodedImage
            }
            // Only a bitmap taken from the pool is returned to it afterwards
            var bitmap: Bitmap? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The RenderNode covers the whole scaled view, and every picture is drawn into it.
                val renderNode =
                    RenderNode(viewId).apply {
                        setPosition(0, 0, scaledWidth, scaledHeight)
                    }
                val canvas = renderNode.beginRecording()
                for (pictureData in pictures) {
                    canvas.save()
                    // The stored offset is combined with layoutSize and the scale factor through
                    // Offset helpers, and the canvas is translated by the result. Save and restore
                    // stop one translation from carrying into the next picture.
                    val renderOffset =
                        Offset.j(Offset.h(pictureData.offset, layoutSize), PIXEL_SCALE_FACTOR)
                    canvas.translate(Offset.f(renderOffset), Offset.g(renderOffset))
                    canvas.drawPicture(pictureData.picture)
                    canvas.restore()
                }
                renderNode.endRecording()
                var reader: ImageReader? = null
                var hardwareRenderer: HardwareRenderer? = null
                var image: Image? = null
                var hardwareBuffer: HardwareBuffer? = null
                try {
                    // A one-image RGBA_8888 reader with GPU output and sampling usage is the
                    // render target, so its buffer can be wrapped as a hardware Bitmap.
                    reader = ImageReader.newInstance(
                        scaledWidth,
                        scaledHeight,
                        PixelFormat.RGBA_8888,
                        1,
                        (HardwareBuffer.USAGE_GPU_COLOR_OUTPUT or HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE),
                    )
                    hardwareRenderer =
                        HardwareRenderer().apply {
                            setSurface(reader.surface)
                            setContentRoot(renderNode)
                        }
                    // Waiting for present makes syncAndDraw return only after the frame reaches
                    // the reader, so acquireNextImage has an image to take.
                    hardwareRenderer.createRenderRequest()
                        .setWaitForPresent(true)
                        .syncAndDraw()
                    image = reader.acquireNextImage()
                        ?: throw RuntimeException("No Image")
                    val buffer = image.hardwareBuffer
                        ?: throw RuntimeException("No HardwareBuffer")
                    // Each path that has obtained the buffer stores it in hardwareBuffer, so the
                    // finally block closes it on success and on failure alike.
                    val hardwareBitmap =
                        try {
                            Bitmap.wrapHardwareBuffer(
                                buffer,
                                ColorSpace.get(ColorSpace.Named.SRGB),
                            ) ?: throw RuntimeException("Create Bitmap Failed")
                        } catch (e: Throwable) {
                            hardwareBuffer = buffer
                            throw e
                        }
                    try {
                        encodedImage = hardwareBitmap.toBase64()
                    } catch (e: Throwable) {
                        hardwareBuffer = buffer
                        throw e
                    }
                    hardwareBuffer = buffer
                } finally {
                    // Resources are released in reverse order of creation: buffer, image,
                    // renderer, reader, then the RenderNode's display list.
                    hardwareBuffer?.close()
                    image?.close()
                    hardwareRenderer?.destroy()
                    reader?.close()
                    renderNode.discardDisplayList()
                }
            } else {
                // Before Q, the pictures are drawn on the CPU into a Bitmap taken from the view
                // cache's pool.
                bitmap =
                    viewCache.bitmapPool.value.acquire(scaledWidth, scaledHeight)
                val canvas = Canvas(bitmap)
                for (pictureData in pictures) {
                    canvas.save()
                    val renderOffset =
                        Offset.j(Offset.h(pictureData.offset, layoutSize), PIXEL_SCALE_FACTOR)
                    canvas.translate(Offset.f(renderOffset), Offset.g(renderOffset))
                    canvas.drawPicture(pictureData.picture)
                    canvas.restore()
                }
                encodedImage = bitmap.toBase64()
                // Clearing after encoding sends the bitmap back to the pool empty.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            }
            bitmap?.also {
                viewCache.bitmapPool.value.release(it)
            }
        } catch (e: Throwable) {
            // Any failure is logged, and the cached value is returned; it is null unless an
            // earlier step already set it.
            logger.logException(e) { "Failed to encode snapshot" }
        }
        return encodedImage
    }

    private companion object {
        /**
         * The same factor sets view sizes, picture sizes and canvas scaling, so changing it
         * changes every captured dimension together.
         */
        const val PIXEL_SCALE_FACTOR = 0.4f
    }
}
