package app.callbacks

import android.os.Bundle
import android.os.Parcelable

import analytics.AnalyticsObserver
import com.veltelio.uniwell.presentation.quiz.adapter.epoxy.CommonQuizController
import holders.Entry
import kotlin.jvm.internal.Intrinsics
import mapping.Mapper
import androidx.media3.common.ColorInfo
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.Label
import androidx.media3.common.util.BundleCollectionUtil
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import transforms.Transform

import java.util.ArrayList

/**
 * Shared callback whose behaviour is picked by kind; each interface method reads kind or target in
 * its own way, so a kind value only means something for the method it was built for.
 */
class BundleFunction(
    val kind: Int
) : ListenerSet.Event, Mapper, Transform, com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback {

    /**
     * Analytics constructor ignores its argument and always builds kind 1, which in invoke is the
     * branch that does nothing.
     */
    constructor(eventInfo: AnalyticsObserver.EventInfo) : this(1)

    /**
     * Kind 3 unwraps an Entry; every other kind rebuilds a MediaFormat from a Bundle, falling back
     * field by field to MediaFormat.DEFAULT.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            3 -> {
                val entry = input as Entry
                return entry.value
            }
            else -> {
                val bundle = input as Bundle?
                val defaults = Format.DEFAULT
                val builder = Format.Builder()
                // The class loader is set before any read so Parcelable values such as the DRM
                // data can be unparcelled; the sdkInt read has no effect here.
                if (bundle != null) {
                    val classLoader = BundleCollectionUtil::class.java.classLoader
                    val sdkInt = Util.SDK_INT
                    bundle.classLoader = classLoader
                }
                // A null bundle is only tolerated up to this point; the !! throws
                // NullPointerException, so callers must pass a bundle.
                val id = bundle!!.getString(Format.FIELD_ID)
                builder.id = id ?: defaults.id
                val label = bundle.getString(Format.FIELD_LABEL)
                builder.label = label ?: defaults.label
                val labelBundles = bundle.getParcelableArrayList<Bundle>(Format.FIELD_LABELS)
                var index = 0
                // A missing labels list yields the empty constant rather than null, so
                // builder.labels is always set.
                val labels = if (labelBundles == null) {
                    com.google.common.collect.l_2.e
                } else {
                    val listFactory = com.google.common.collect.g_2.b
                    val listBuilder = com.google.common.collect.g_2.a_2<Label>()
                    for (position in 0 until labelBundles.size) {
                        // Every stored label bundle must be non-null and carry a value string,
                        // otherwise the !! throws; the language may be null.
                        val labelBundle = labelBundles[position]!!
                        val labelLanguage = labelBundle.getString(Label.FIELD_LANGUAGE_INDEX)
                        val labelValue = labelBundle.getString(Label.FIELD_VALUE_INDEX)!!
                        listBuilder.c(Label(labelLanguage, labelValue))
                    }
                    listBuilder.i()
                }
                // The label list is copied again before it reaches the builder.
                builder.labels = com.google.common.collect.g_2.A(labels)
                val language = bundle.getString(Format.FIELD_LANGUAGE)
                builder.language = language ?: defaults.language
                builder.selectionFlags = bundle.getInt(Format.FIELD_SELECTION_FLAGS, defaults.selectionFlags)
                builder.roleFlags = bundle.getInt(Format.FIELD_ROLE_FLAGS, defaults.roleFlags)
                builder.auxiliaryTrackType = bundle.getInt(Format.FIELD_AUXILIARY_TRACK_TYPE, defaults.auxiliaryTrackType)
                builder.averageBitrate = bundle.getInt(Format.FIELD_AVERAGE_BITRATE, defaults.averageBitrate)
                builder.peakBitrate = bundle.getInt(Format.FIELD_PEAK_BITRATE, defaults.peakBitrate)
                val codecs = bundle.getString(Format.FIELD_CODECS)
                builder.codecs = codecs ?: defaults.codecs
                val containerMimeType = bundle.getString(Format.FIELD_CONTAINER_MIME_TYPE)
                // Both MIME types go through normalize after the default is applied, so a missing
                // key normalizes the default value too.
                builder.containerMimeType = MimeTypes.normalizeMimeType(containerMimeType ?: defaults.containerMimeType)
                val sampleMimeType = bundle.getString(Format.FIELD_SAMPLE_MIME_TYPE)
                builder.sampleMimeType = MimeTypes.normalizeMimeType(sampleMimeType ?: defaults.sampleMimeType)
                builder.maxInputSize = bundle.getInt(Format.FIELD_MAX_INPUT_SIZE, defaults.maxInputSize)
                val initializationData = ArrayList<ByteArray>()
                // Initialization data is stored under numbered keys until the first missing one.
                while (true) {
                    // Keys are the base field plus the index in base 36, e.g. index 10 reads
                    // suffix "_a" and index 36 reads "_10"; reading stops at the first gap, so
                    // entries after a missing index are never read.
                    val data = bundle.getByteArray(Format.FIELD_INITIALIZATION_DATA + "_" + index.toString(36))
                    if (data == null) {
                        // All remaining fields are read only once the initialization data loop
                        // ends, and the method returns from inside the loop.
                        builder.initializationData = initializationData
                        // The cast throws ClassCastException if the stored Parcelable is not
                        // DrmData; an absent key gives null.
                        builder.drmInitData = bundle.getParcelable<Parcelable>(Format.FIELD_DRM_INIT_DATA) as DrmInitData?
                        builder.subsampleOffsetUs = bundle.getLong(Format.FIELD_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs)
                        builder.width = bundle.getInt(Format.FIELD_WIDTH, defaults.width)
                        builder.height = bundle.getInt(Format.FIELD_HEIGHT, defaults.height)
                        builder.frameRate = bundle.getFloat(Format.FIELD_FRAME_RATE, defaults.frameRate)
                        builder.rotationDegrees = bundle.getInt(Format.FIELD_ROTATION_DEGREES, defaults.rotationDegrees)
                        builder.pixelWidthHeightRatio = bundle.getFloat(Format.FIELD_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio)
                        // Projection data has no default fallback and stays null when absent.
                        builder.projectionData = bundle.getByteArray(Format.FIELD_PROJECTION_DATA)
                        builder.stereoMode = bundle.getInt(Format.FIELD_STEREO_MODE, defaults.stereoMode)
                        builder.maxSubLayers = bundle.getInt(Format.FIELD_MAX_SUB_LAYERS, defaults.maxSubLayers)
                        val colorBundle = bundle.getBundle(Format.FIELD_COLOR_INFO)
                        // Without a color bundle colorInfo keeps the builder's own value; inside
                        // it, each missing int becomes -1.
                        if (colorBundle != null) {
                            val preset = ColorInfo.SDR_BT709_LIMITED
                            val colorSpace = colorBundle.getInt(ColorInfo.FIELD_COLOR_SPACE, -1)
                            val colorRange = colorBundle.getInt(ColorInfo.FIELD_COLOR_RANGE, -1)
                            val colorTransfer = colorBundle.getInt(ColorInfo.FIELD_COLOR_TRANSFER, -1)
                            val hdrStaticInfo = colorBundle.getByteArray(ColorInfo.FIELD_HDR_STATIC_INFO)
                            val lumaBitdepth = colorBundle.getInt(ColorInfo.FIELD_LUMA_BITDEPTH, -1)
                            val chromaBitdepth = colorBundle.getInt(ColorInfo.FIELD_CHROMA_BITDEPTH, -1)
                            builder.colorInfo = ColorInfo(colorSpace, colorRange, colorTransfer, lumaBitdepth, chromaBitdepth, hdrStaticInfo)
                        }
                        builder.channelCount = bundle.getInt(Format.FIELD_CHANNEL_COUNT, defaults.channelCount)
                        builder.sampleRate = bundle.getInt(Format.FIELD_SAMPLE_RATE, defaults.sampleRate)
                        builder.pcmEncoding = bundle.getInt(Format.FIELD_PCM_ENCODING, defaults.pcmEncoding)
                        builder.encoderDelay = bundle.getInt(Format.FIELD_ENCODER_DELAY, defaults.encoderDelay)
                        builder.encoderPadding = bundle.getInt(Format.FIELD_ENCODER_PADDING, defaults.encoderPadding)
                        builder.accessibilityChannel = bundle.getInt(Format.FIELD_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel)
                        builder.tileCountHorizontal = bundle.getInt(Format.FIELD_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal)
                        builder.tileCountVertical = bundle.getInt(Format.FIELD_TILE_COUNT_VERTICAL, defaults.tileCountVertical)
                        builder.cryptoType = bundle.getInt(Format.FIELD_CRYPTO_TYPE, defaults.cryptoType)
                        return Format(builder)
                    }
                    initializationData.add(data)
                    index++
                }
            }
        }
    }

    /**
     * Span lookup is delegated unchanged, whatever kind holds.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return CommonQuizController.getSpanSize(totalSpanCount, position, itemCount)
    }

    /**
     * Only kind 0 forwards the first-frame event; other kinds ignore the event.
     */
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val listener = event as Player.Listener
                listener.onRenderedFirstFrame()
            }
            else -> {
                // Analytics observers get no callback for this event.
            }
        }
    }

    companion object {
        @JvmStatic
        fun combineHash(value: Long, offset: Int, multiplier: Int): Int {
            // Long.hashCode folds the high and low 32 bits with XOR; the sum and product wrap on
            // Int overflow.
            return (java.lang.Long.hashCode(value) + offset) * multiplier
        }

        @JvmStatic
        fun wrapNumber(number: Int, prefix: String, suffix: String): String {
            return StringBuilder(prefix).append(number).append(suffix).toString()
        }

        @JvmStatic
        fun appendValue(value: Any?, prefix: String): String {
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun containsKeyWithLoader(bundle: Bundle?, paramName: String, type: Class<*>, key: String): Boolean {
            // Throws if bundle is null, so the !! after it cannot fail.
            Intrinsics.checkNotNullParameter(bundle, paramName)
            // The loader is set before containsKey, since that call may unparcel the bundle
            // contents.
            bundle!!.classLoader = type.classLoader
            return bundle.containsKey(key)
        }
    }
}
