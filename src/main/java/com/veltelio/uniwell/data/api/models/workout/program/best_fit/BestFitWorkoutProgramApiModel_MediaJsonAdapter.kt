/*
 * Reads and writes BestFitWorkoutProgramApiModel.Media, whose three preview and image strings are
 * required and whose "trainerPhoto" key is optional. An int mask records whether that optional key
 * was seen. If it was, fromJson calls the normal constructor. If not, it calls, by reflection, the
 * constructor Kotlin provides for default arguments, so the declared default applies, and it looks
 * that constructor up once and keeps it for later calls.
 */
package com.veltelio.uniwell.data.api.models.workout.program.best_fit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BestFitWorkoutProgramApiModel_MediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BestFitWorkoutProgramApiModel.Media>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "videoPreview",
        "videoPreviewImage",
        "workoutsBlockImage",
        "trainerPhoto"
    )

    /**
     * Shared by the three required strings; any null it returns is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "videoPreview"
    )

    /**
     * Kept apart from stringAdapter because a JSON null for trainerPhoto is accepted without
     * throwing.
     */
    private val trainerPhotoUrlAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "trainerPhotoUrl"
    )

    /**
     * Filled by the first call that needs defaults; Volatile makes the stored value visible across
     * threads, and two racing threads may both perform the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<BestFitWorkoutProgramApiModel.Media>? = null

    override fun fromJson(reader: JsonReader): BestFitWorkoutProgramApiModel.Media {
        var videoPreview: String? = null
        var videoPreviewImage: String? = null
        var workoutsBlockImage: String? = null
        var trainerPhotoUrl: String? = null

        // Set bits mark parameters that keep their default values
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> videoPreview = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoPreview", "videoPreview", reader)
                1 -> videoPreviewImage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoPreviewImage", "videoPreviewImage", reader)
                2 -> workoutsBlockImage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workoutsBlockImage", "workoutsBlockImage", reader)
                // Clears bit 3 (value 8), the bit for the fourth constructor parameter, even when
                // the value read is null: -1 and 0xfffffff7 gives 0xfffffff7.
                3 -> {
                    trainerPhotoUrl = trainerPhotoUrlAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only the trainerPhoto branch changes the mask, so equality means the key was present;
        // its value, possibly null, is then passed directly.
        return if (mask == 0xfffffff7.toInt()) {
            BestFitWorkoutProgramApiModel.Media(
                videoPreview = videoPreview ?: throw Util.missingProperty(
                    "videoPreview",
                    "videoPreview",
                    reader
                ),
                videoPreviewImage = videoPreviewImage ?: throw Util.missingProperty(
                    "videoPreviewImage",
                    "videoPreviewImage",
                    reader
                ),
                workoutsBlockImage = workoutsBlockImage ?: throw Util.missingProperty(
                    "workoutsBlockImage",
                    "workoutsBlockImage",
                    reader
                ),
                trainerPhotoUrl = trainerPhotoUrl
            )
        } else {
            // Reached when "trainerPhoto" was absent and the mask is still -1; the extra Int and
            // marker parameters select the default-argument constructor.
            val localConstructor = cachedConstructor ?: BestFitWorkoutProgramApiModel.Media::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            // Required strings are still checked first, so a missing "videoPreview" throws before
            // reflection runs; bit 3 set in mask -1 makes trainerPhotoUrl take its default, and
            // the trailing null fills the marker slot.
            localConstructor.newInstance(
                videoPreview ?: throw Util.missingProperty("videoPreview", "videoPreview", reader),
                videoPreviewImage
                    ?: throw Util.missingProperty("videoPreviewImage", "videoPreviewImage", reader),
                workoutsBlockImage
                    ?: throw Util.missingProperty("workoutsBlockImage", "workoutsBlockImage", reader),
                trainerPhotoUrl,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BestFitWorkoutProgramApiModel.Media?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("videoPreview")
        stringAdapter.toJson(writer, value.videoPreview)
        writer.name("videoPreviewImage")
        stringAdapter.toJson(writer, value.videoPreviewImage)
        writer.name("workoutsBlockImage")
        stringAdapter.toJson(writer, value.workoutsBlockImage)
        // The key is always written, as JSON null when trainerPhotoUrl is null, so reading the
        // output back takes the direct-constructor path.
        writer.name("trainerPhoto")
        trainerPhotoUrlAdapter.toJson(writer, value.trainerPhotoUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BestFitWorkoutProgramApiModel.Media)"
}
