package camerastandin

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stand-in for the phone's camera (the host, Robolectric, has no camera device and no camera service for CameraX's
 * ProcessCameraProvider to open). The meal-scan camera binds its preview and capture use cases here, as it would to
 * the back camera: the preview shows nothing. A still capture hands over what is "before the lens": the JPEG file
 * that a test places in [picture] (or that the start command names with -Dcamera.picture=PATH), as a JPEG image of
 * its size, upright. With no picture placed, or with the capture not bound, the capture fails as CameraX's does.
 */
object CameraStandIn {
    /** The picture before the lens. */
    @Volatile
    var picture: File? = System.getProperty("camera.picture")?.let(::File)

    /** The use cases bound to the camera now. */
    val bound = mutableListOf<UseCase>()

    fun unbindAll() = bound.clear()

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase) {
        bound += useCases
    }

    /** One still capture of [imageCapture], which must be bound. */
    suspend fun takePicture(imageCapture: ImageCapture): ImageProxy {
        if (imageCapture !in bound) throw ImageCaptureException(ImageCapture.ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null)
        val file = picture ?: throw ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "Nothing before the lens", null)
        return JpegImage(withContext(Dispatchers.IO) { file.readBytes() })
    }

    /** A JPEG still as CameraX hands it: one plane holding the JPEG bytes. */
    private class JpegImage(private val bytes: ByteBuffer, private val size: BitmapFactory.Options) : ImageProxy {
        constructor(jpeg: ByteArray) : this(
            ByteBuffer.wrap(jpeg),
            BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size, this) },
        )

        private var crop = Rect(0, 0, size.outWidth, size.outHeight)

        override fun close() = Unit
        override fun getCropRect(): Rect = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, width, height) }
        override fun getFormat(): Int = ImageFormat.JPEG
        override fun getHeight(): Int = size.outHeight
        override fun getWidth(): Int = size.outWidth
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride(): Int = 0
            override fun getPixelStride(): Int = 0
            override fun getBuffer(): ByteBuffer = bytes.duplicate().apply { rewind() }
        })
        override fun getImage(): Image? = null
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp(): Long = System.nanoTime()
            override fun getRotationDegrees(): Int = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {
                exifBuilder.setOrientationDegrees(0)
            }
        }
    }
}
