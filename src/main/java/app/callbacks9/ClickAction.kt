/*
 * Dispatches invoke() to one of eleven branches chosen by kind, casting capture to the object each
 * branch works on. Most branches are short: building a DAO around a database, reading the wheel
 * picker's centred index, unpausing a workout, sending a cancel or dismiss event, or closing an
 * error sheet with a result. Kind 4 is a full image decode. It reads bounds and EXIF orientation
 * from peeked copies of the stream, then picks the bitmap config, sample size and density scaling.
 * It decodes once, then redraws the bitmap to undo flips and rotation.
 */
package app.callbacks9

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.exifinterface.media.ExifInterface
import app.database.MealDaoImpl2
import app.error.action.ErrorAction
import error.dialog.ErrorBottomSheetDialogArgs
import app.storage.ServerAnalyticsDaoImpl
import app.ui2.setFragmentResult
import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.ExifData
import coil.decode.ExifInterfaceInputStream
import coil.decode.ExifOrientationPolicy
import coil.decode.ExifUtils
import coil.decode.ResourceMetadata
import coil.decode.RESPECT_PERFORMANCE_MIME_TYPES
import coil.size.Scale
import coil.size.Size
import coil.util.toPx
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.core.server.analytics.data.db.ServerAnalyticsDatabase_Impl
import com.veltelio.uniwell.presentation.error.ErrorBottomSheetDialog
import com.veltelio.uniwell.presentation.swap.adapter.controller.SwapSearchController
import com.veltelio.uniwell.presentation.workout.fragment.DailyWorkoutFragment
import diary.state.DiaryEvent
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt
import io.intercom.android.sdk.ui.preview.ui.IntercomPreviewActivity
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import androidx.compose.foundation.lazy.LazyListItemInfo
import okio.buffer
import quiz.choice.WheelPickerState
import scanmeal.ScanMealAiAnalyzingAction
import androidx.compose.runtime.MutableState

// Runs one of several captured actions, selected by kind.
class ClickAction(@JvmField val capture: Any, @JvmField val kind: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        // Any kind above 9 falls to the last branch and sends DiaryEvent.Dismiss; a capture of the
        // wrong type throws ClassCastException.
        when (kind) {
            0 -> {
                val database = capture as ServerAnalyticsDatabase_Impl
                return ServerAnalyticsDaoImpl(database)
            }
            1 -> {
                val pickerState = capture as WheelPickerState
                // When no item is centred the branch returns 0, the same value as when the first
                // item is centred.
                val item = pickerState.centerItem.value as LazyListItemInfo?
                return item?.index ?: 0
            }
            2 -> {
                val database = capture as AppDatabase_Impl
                return MealDaoImpl2(database)
            }
            3 -> {
                val fragment = capture as DailyWorkoutFragment
                fragment.setPaused(false)
                return Unit
            }
            4 -> {
                // Decodes the image, sampling it to the requested size and undoing EXIF flips and rotations.
                val bitmapOptions = BitmapFactory.Options()
                val decoder = capture as BitmapFactoryDecoder
                val imageSource = decoder.source
                // Reads go through this wrapper, and after every BitmapFactory pass the code
                // rethrows any exception it holds, so a failed read surfaces as that exception
                // rather than as an undecodable image.
                val safeSource = BitmapFactoryDecoder.ExceptionCatchingSource(imageSource.source())
                val safeBufferedSource = safeSource.buffer()
                bitmapOptions.inJustDecodeBounds = true
                // With inJustDecodeBounds set, this pass only fills outWidth, outHeight,
                // outMimeType and outConfig; peek() reads without consuming the buffer, so the
                // real decode later still starts from the first byte.
                BitmapFactory.decodeStream(safeBufferedSource.peek().inputStream(), null, bitmapOptions)
                safeSource.exception?.let { throw it }
                bitmapOptions.inJustDecodeBounds = false
                val outMimeType = bitmapOptions.outMimeType
                // EXIF is read for every MIME type under RESPECT_ALL and never under IGNORE. Under
                // RESPECT_PERFORMANCE it is read only when the bounds pass found a MIME type
                // listed in RESPECT_PERFORMANCE_MIME_TYPES.
                val readExif = when (decoder.exifOrientationPolicy) {
                    ExifOrientationPolicy.RESPECT_PERFORMANCE ->
                        outMimeType != null && RESPECT_PERFORMANCE_MIME_TYPES.contains(outMimeType)
                    ExifOrientationPolicy.IGNORE -> false
                    ExifOrientationPolicy.RESPECT_ALL -> true
                }
                val exifData = if (readExif) {
                    // EXIF is also read from a peeked stream, leaving the buffer intact for the
                    // full decode.
                    val exifInterface = ExifInterface(
                        ExifInterfaceInputStream(safeBufferedSource.peek().inputStream())
                    )
                    ExifData(exifInterface.isFlipped, exifInterface.rotationDegrees)
                } else {
                    ExifData.NONE
                }
                safeSource.exception?.let { throw it }
                bitmapOptions.inMutable = false
                val requestOptions = decoder.options
                val colorSpace = requestOptions.colorSpace
                if (colorSpace != null) {
                    bitmapOptions.inPreferredColorSpace = colorSpace
                }
                bitmapOptions.inPremultiplied = requestOptions.premultipliedAlpha
                val rotationDegrees = exifData.rotationDegrees
                var config: Bitmap.Config? = requestOptions.config
                val isFlipped = exifData.isFlipped
                // A flipped or rotated image is redrawn through a Canvas into a new bitmap below,
                // so a null or HARDWARE config is replaced with ARGB_8888 for the decode.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha channel, so the downgrade is limited to JPEG, which stores
                // none; it runs after the rule above, so it can also apply to a config that rule
                // just set.
                if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && bitmapOptions.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                val rgbaF16 = Bitmap.Config.RGBA_F16
                bitmapOptions.inPreferredConfig =
                    if (bitmapOptions.outConfig == rgbaF16 && config != Bitmap.Config.HARDWARE) rgbaF16 else config
                val metadata = imageSource.metadata
                val context = requestOptions.context
                val size = requestOptions.size
                // For a resource at original size, BitmapFactory scales from the resource's
                // density to the screen's, without subsampling.
                if (metadata is ResourceMetadata && size == Size.ORIGINAL) {
                    bitmapOptions.inSampleSize = 1
                    bitmapOptions.inScaled = true
                    bitmapOptions.inDensity = metadata.density
                    bitmapOptions.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (bitmapOptions.outWidth <= 0 || bitmapOptions.outHeight <= 0) {
                    bitmapOptions.inSampleSize = 1
                    bitmapOptions.inScaled = false
                } else {
                    // For 90 and 270 degrees, width and height are swapped so the source is
                    // compared with the target in its final orientation.
                    val isSideways = rotationDegrees == 90 || rotationDegrees == 270
                    val srcWidth = if (isSideways) bitmapOptions.outHeight else bitmapOptions.outWidth
                    val srcHeight = if (isSideways) bitmapOptions.outWidth else bitmapOptions.outHeight
                    val scale = requestOptions.scale
                    val dstWidth = if (size == Size.ORIGINAL) srcWidth else size.width.toPx(scale)
                    val dstHeight = if (size == Size.ORIGINAL) srcHeight else size.height.toPx(scale)
                    // Each ratio is rounded down to a power of two for inSampleSize; a target
                    // larger than the source gives 0, which is clamped to 1 below.
                    val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                    var inSampleSize = when (scale) {
                        Scale.FILL -> min(widthSampleSize, heightSampleSize)
                        Scale.FIT -> max(widthSampleSize, heightSampleSize)
                    }
                    if (inSampleSize < 1) {
                        inSampleSize = 1
                    }
                    bitmapOptions.inSampleSize = inSampleSize
                    val sampleSize = inSampleSize.toDouble()
                    val widthPercent = dstWidth / (srcWidth / sampleSize)
                    val heightPercent = dstHeight / (srcHeight / sampleSize)
                    // Example with a 4000x3000 source and a 1000x1000 target: sample sizes are 4
                    // and 2. FIT takes 4, giving 1000x750 with multiplier min(1.0, 1.33) = 1.0, so
                    // the decode is exact. FILL takes 2, giving 2000x1500 with multiplier max(0.5,
                    // 0.67) = 0.67, so it is scaled to about 1333x1000.
                    var multiplier = when (scale) {
                        Scale.FILL -> max(widthPercent, heightPercent)
                        Scale.FIT -> min(widthPercent, heightPercent)
                    }
                    // With allowInexactSize the image is never scaled up, so it may come out
                    // smaller than the target.
                    if (requestOptions.allowInexactSize && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    val isExact = multiplier == 1.0
                    bitmapOptions.inScaled = !isExact
                    if (!isExact) {
                        if (multiplier > 1.0) {
                            // BitmapFactory scales by inTargetDensity divided by inDensity, so the
                            // ratio is set to the multiplier, with Int.MAX_VALUE on one side to
                            // keep rounding error small; a multiplier of 0.67 sets inTargetDensity
                            // to about 0.67 of Int.MAX_VALUE.
                            bitmapOptions.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                            bitmapOptions.inTargetDensity = Int.MAX_VALUE
                        } else {
                            bitmapOptions.inDensity = Int.MAX_VALUE
                            bitmapOptions.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                        }
                    }
                }
                // use closes the buffered source after this single full decode.
                val decoded: Bitmap? = safeBufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, bitmapOptions)
                }
                safeSource.exception?.let { throw it }
                if (decoded == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var bitmap: Bitmap = decoded
                // The bitmap is tagged with the screen density, the same target density used for
                // resource scaling above.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        // The flip is applied before the rotation, both around the bitmap's
                        // centre.
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // mapRect gives the transformed bounds, and shifting by their top-left puts
                    // the image back at the origin. For example, turning a 400x300 bitmap by 90
                    // degrees maps it to left 50, top -50, so it is shifted by (-50, 50).
                    matrix.mapRect(rect)
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    // 90 and 270 degrees swap the output's width and height; other angles keep the
                    // decoded size.
                    val outBitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outBitmap).drawBitmap(bitmap, matrix, ExifUtils.PAINT)
                    // The decoded bitmap is recycled once drawn, so only outBitmap is kept.
                    bitmap.recycle()
                    bitmap = outBitmap
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // isSampled is true when subsampling or density scaling changed the resolution
                // from the source's.
                val isSampled = bitmapOptions.inSampleSize > 1 || bitmapOptions.inScaled
                return DecodeResult(drawable, isSampled)
            }
            5 -> {
                val onEvent = capture as (ScanMealAiAnalyzingAction) -> Unit
                onEvent(ScanMealAiAnalyzingAction.Cancel)
                return Unit
            }
            6 -> {
                val dialog = capture as ErrorBottomSheetDialog
                val value = dialog.args.value as ErrorBottomSheetDialogArgs
                val errorModel = (dialog.args.value as ErrorBottomSheetDialogArgs).error
                val action = ErrorAction.Close(errorModel)
                // The Close action carries the error from the dialog's args and is posted under
                // the args' requestKey before the dialog dismisses itself.
                dialog.setFragmentResult(value.requestKey, "error_screen_key", action)
                dialog.dismiss()
                return Unit
            }
            7 -> {
                return FinAnswerRowKt.e(capture as MutableState<*>)
            }
            8 -> {
                return IntercomPreviewActivity.i(capture as IntercomPreviewActivity)
            }
            9 -> {
                return SwapSearchController.onRetryClicked(capture as SwapSearchController)
            }
            else -> {
                val onEvent = capture as (DiaryEvent) -> Unit
                onEvent(DiaryEvent.Dismiss)
                return Unit
            }
        }
    }
}
