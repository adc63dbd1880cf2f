package app.callbacks

import android.os.Bundle
import android.os.Parcelable

import analytics.AnalyticsObserver
import com.veltelio.uniwell.presentation.quiz.adapter.epoxy.CommonQuizController
import holders.Entry
import kotlin.jvm.internal.Intrinsics
import mapping.Mapper
import mediacommon.ColorDetails
import mediacommon.DrmData
import mediacommon.MediaFormat
import mediacommon.MimeTypeUtil
import mediacommon.PlayerEvents
import mediacommon.TrackLabel
import mediautil.BundleCollections
import mediautil.ListenerList
import mediautil.MediaUtil
import transforms.Transform

import java.util.ArrayList

/**
 * Shared callback whose behaviour is picked by kind; each interface method reads kind or target in
 * its own way, so a kind value only means something for the method it was built for.
 */
class BundleFunction(
    val kind: Int
) : ListenerList.Event, Mapper, Transform, com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback {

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
                val defaults = MediaFormat.DEFAULT
                val builder = MediaFormat.Builder()
                // The class loader is set before any read so Parcelable values such as the DRM
                // data can be unparcelled; the sdkInt read has no effect here.
                if (bundle != null) {
                    val classLoader = BundleCollections::class.java.classLoader
                    val sdkInt = MediaUtil.sdkInt
                    bundle.classLoader = classLoader
                }
                // A null bundle is only tolerated up to this point; the !! throws
                // NullPointerException, so callers must pass a bundle.
                val id = bundle!!.getString(MediaFormat.FIELD_ID)
                builder.id = id ?: defaults.id
                val label = bundle.getString(MediaFormat.FIELD_LABEL)
                builder.label = label ?: defaults.label
                val labelBundles = bundle.getParcelableArrayList<Bundle>(MediaFormat.FIELD_LABELS)
                var index = 0
                // A missing labels list yields the empty constant rather than null, so
                // builder.labels is always set.
                val labels = if (labelBundles == null) {
                    com.google.common.collect.l_2.e
                } else {
                    val listFactory = com.google.common.collect.g_2.b
                    val listBuilder = com.google.common.collect.g_2.a_2<TrackLabel>()
                    for (position in 0 until labelBundles.size) {
                        // Every stored label bundle must be non-null and carry a value string,
                        // otherwise the !! throws; the language may be null.
                        val labelBundle = labelBundles[position]!!
                        val labelLanguage = labelBundle.getString(TrackLabel.FIELD_LANGUAGE)
                        val labelValue = labelBundle.getString(TrackLabel.FIELD_VALUE)!!
                        listBuilder.c(TrackLabel(labelLanguage, labelValue))
                    }
                    listBuilder.i()
                }
                // The label list is copied again before it reaches the builder.
                builder.labels = com.google.common.collect.g_2.A(labels)
                val language = bundle.getString(MediaFormat.FIELD_LANGUAGE)
                builder.language = language ?: defaults.language
                builder.selectionFlags = bundle.getInt(MediaFormat.FIELD_SELECTION_FLAGS, defaults.selectionFlags)
                builder.roleFlags = bundle.getInt(MediaFormat.FIELD_ROLE_FLAGS, defaults.roleFlags)
                builder.auxiliaryTrackType = bundle.getInt(MediaFormat.FIELD_AUXILIARY_TRACK_TYPE, defaults.auxiliaryTrackType)
                builder.averageBitrate = bundle.getInt(MediaFormat.FIELD_AVERAGE_BITRATE, defaults.averageBitrate)
                builder.peakBitrate = bundle.getInt(MediaFormat.FIELD_PEAK_BITRATE, defaults.peakBitrate)
                val codecs = bundle.getString(MediaFormat.FIELD_CODECS)
                builder.codecs = codecs ?: defaults.codecs
                val containerMimeType = bundle.getString(MediaFormat.FIELD_CONTAINER_MIME_TYPE)
                // Both MIME types go through normalize after the default is applied, so a missing
                // key normalizes the default value too.
                builder.containerMimeType = MimeTypeUtil.normalize(containerMimeType ?: defaults.containerMimeType)
                val sampleMimeType = bundle.getString(MediaFormat.FIELD_SAMPLE_MIME_TYPE)
                builder.sampleMimeType = MimeTypeUtil.normalize(sampleMimeType ?: defaults.sampleMimeType)
                builder.maxInputSize = bundle.getInt(MediaFormat.FIELD_MAX_INPUT_SIZE, defaults.maxInputSize)
                val initializationData = ArrayList<ByteArray>()
                // Initialization data is stored under numbered keys until the first missing one.
                while (true) {
                    // Keys are the base field plus the index in base 36, e.g. index 10 reads
                    // suffix "_a" and index 36 reads "_10"; reading stops at the first gap, so
                    // entries after a missing index are never read.
                    val data = bundle.getByteArray(MediaFormat.FIELD_INITIALIZATION_DATA + "_" + index.toString(36))
                    if (data == null) {
                        // All remaining fields are read only once the initialization data loop
                        // ends, and the method returns from inside the loop.
                        builder.initializationData = initializationData
                        // The cast throws ClassCastException if the stored Parcelable is not
                        // DrmData; an absent key gives null.
                        builder.drmInitData = bundle.getParcelable<Parcelable>(MediaFormat.FIELD_DRM_INIT_DATA) as DrmData?
                        builder.subsampleOffsetUs = bundle.getLong(MediaFormat.FIELD_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs)
                        builder.width = bundle.getInt(MediaFormat.FIELD_WIDTH, defaults.width)
                        builder.height = bundle.getInt(MediaFormat.FIELD_HEIGHT, defaults.height)
                        builder.frameRate = bundle.getFloat(MediaFormat.FIELD_FRAME_RATE, defaults.frameRate)
                        builder.rotationDegrees = bundle.getInt(MediaFormat.FIELD_ROTATION_DEGREES, defaults.rotationDegrees)
                        builder.pixelWidthHeightRatio = bundle.getFloat(MediaFormat.FIELD_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio)
                        // Projection data has no default fallback and stays null when absent.
                        builder.projectionData = bundle.getByteArray(MediaFormat.FIELD_PROJECTION_DATA)
                        builder.stereoMode = bundle.getInt(MediaFormat.FIELD_STEREO_MODE, defaults.stereoMode)
                        builder.maxSubLayers = bundle.getInt(MediaFormat.FIELD_MAX_SUB_LAYERS, defaults.maxSubLayers)
                        val colorBundle = bundle.getBundle(MediaFormat.FIELD_COLOR_INFO)
                        // Without a color bundle colorInfo keeps the builder's own value; inside
                        // it, each missing int becomes -1.
                        if (colorBundle != null) {
                            val preset = ColorDetails.PRESET
                            val colorSpace = colorBundle.getInt(ColorDetails.FIELD_COLOR_SPACE, -1)
                            val colorRange = colorBundle.getInt(ColorDetails.FIELD_COLOR_RANGE, -1)
                            val colorTransfer = colorBundle.getInt(ColorDetails.FIELD_COLOR_TRANSFER, -1)
                            val hdrStaticInfo = colorBundle.getByteArray(ColorDetails.FIELD_HDR_STATIC_INFO)
                            val lumaBitdepth = colorBundle.getInt(ColorDetails.FIELD_LUMA_BITDEPTH, -1)
                            val chromaBitdepth = colorBundle.getInt(ColorDetails.FIELD_CHROMA_BITDEPTH, -1)
                            builder.colorInfo = ColorDetails(colorSpace, colorRange, colorTransfer, lumaBitdepth, chromaBitdepth, hdrStaticInfo)
                        }
                        builder.channelCount = bundle.getInt(MediaFormat.FIELD_CHANNEL_COUNT, defaults.channelCount)
                        builder.sampleRate = bundle.getInt(MediaFormat.FIELD_SAMPLE_RATE, defaults.sampleRate)
                        builder.pcmEncoding = bundle.getInt(MediaFormat.FIELD_PCM_ENCODING, defaults.pcmEncoding)
                        builder.encoderDelay = bundle.getInt(MediaFormat.FIELD_ENCODER_DELAY, defaults.encoderDelay)
                        builder.encoderPadding = bundle.getInt(MediaFormat.FIELD_ENCODER_PADDING, defaults.encoderPadding)
                        builder.accessibilityChannel = bundle.getInt(MediaFormat.FIELD_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel)
                        builder.tileCountHorizontal = bundle.getInt(MediaFormat.FIELD_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal)
                        builder.tileCountVertical = bundle.getInt(MediaFormat.FIELD_TILE_COUNT_VERTICAL, defaults.tileCountVertical)
                        builder.cryptoType = bundle.getInt(MediaFormat.FIELD_CRYPTO_TYPE, defaults.cryptoType)
                        return MediaFormat(builder)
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
                val listener = event as PlayerEvents.Listener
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
