/*
 * Converts LessonApiModel to and from JSON objects through Moshi, passing each property to a
 * sub-adapter that is fetched once from the Moshi instance when the adapter is built. fromJson
 * reads each recognised key into a nullable local and records in a bit mask which of the five
 * trailing optional properties appeared. It then calls the primary constructor directly, or, when
 * any of those five was absent, calls the constructor that fills in defaults, which it finds by
 * reflection and keeps in constructorCache. toJson writes all thirteen keys back in a fixed order.
 * Apart from that cached constructor, the adapter keeps no state between calls.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LessonApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LessonApiModel>() {

    /**
     * Name order sets the indices that selectName returns in fromJson, so the when branches 0 to
     * 12 must keep the same order; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "courseId",
        "title",
        "media",
        "progress",
        "durationSeconds",
        "slides",
        "userRating",
        "nextLesson",
        "prevLesson",
        "position",
        "totalLessons",
        "galdaRa"
    )

    /**
     * One String adapter serves id, courseId and title, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val mediaAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ), emptySet(), "media"
        )

    /**
     * Built for the primitive Int type and reused for progress and durationSeconds, both of which
     * must be non-null.
     */
    private val progressAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "progress")

    private val slidesAdapter: JsonAdapter<List<SlideApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SlideApiModel::class.java
            ), emptySet(), "slides"
        )

    private val ratingAdapter: JsonAdapter<LessonApiModel.Rating> =
        moshi.adapter(LessonApiModel.Rating::class.java, emptySet(), "userRating")

    /**
     * Shared by nextLesson and prevLesson, which both hold the same short-info type.
     */
    private val lessonShortInfoAdapter: JsonAdapter<LessonApiModel.LessonShortInfoApiModel?> =
        moshi.adapter(
            LessonApiModel.LessonShortInfoApiModel::class.java, emptySet(),
            "nextLesson"
        )

    /**
     * Requested for the boxed Integer type, so unlike progressAdapter it serves the nullable
     * position and totalLessons properties.
     */
    private val positionAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    private val galdaRaAdapter: JsonAdapter<GaldaRaApiModel?> =
        moshi.adapter(GaldaRaApiModel::class.java, emptySet(), "galdaRa")

    @Volatile
    private var constructorCache: Constructor<LessonApiModel>? = null

    /**
     * Reads one JSON object. A required property whose key is absent fails with missingProperty
     * after the loop, while one present as JSON null fails at once with unexpectedNull. A repeated
     * key is read again and its later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): LessonApiModel {
        // Every local starts as null, so after the loop null means the key was absent or carried
        // JSON null.
        var id: String? = null
        var courseId: String? = null
        var title: String? = null
        var media: Map<String, String>? = null
        var progress: Int? = null
        var durationSeconds: Int? = null
        var slides: List<SlideApiModel>? = null
        var userRating: LessonApiModel.Rating? = null
        var nextLesson: LessonApiModel.LessonShortInfoApiModel? = null
        var prevLesson: LessonApiModel.LessonShortInfoApiModel? = null
        var position: Int? = null
        var totalLessons: Int? = null
        var galdaRa: GaldaRaApiModel? = null
        // Every bit starts set and a bit is cleared only when its defaulted field is read; bits 8
        // to 12 map to nextLesson, prevLesson, position, totalLessons and galdaRa.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole values, nested objects
                    // included, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Checking straight away reports a JSON null with the path of this key,
                    // instead of a generic failure at construction time.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    courseId = stringAdapter.fromJson(reader)
                    if (courseId == null) throw Util.unexpectedNull(
                        "courseId",
                        "courseId",
                        reader
                    )
                }

                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                }

                3 -> {
                    media = mediaAdapter.fromJson(reader)
                    if (media == null) throw Util.unexpectedNull("media", "media", reader)
                }

                4 -> {
                    progress = progressAdapter.fromJson(reader)
                    if (progress == null) throw Util.unexpectedNull("progress", "progress", reader)
                }

                5 -> {
                    durationSeconds = progressAdapter.fromJson(reader)
                    if (durationSeconds == null) throw Util.unexpectedNull(
                        "durationSeconds",
                        "durationSeconds",
                        reader
                    )
                }

                6 -> {
                    // slides and userRating accept null and have no mask bit, so whatever was
                    // read, or null when the key is absent, goes straight to the constructor.
                    slides = slidesAdapter.fromJson(reader)
                }

                7 -> {
                    userRating = ratingAdapter.fromJson(reader)
                }

                8 -> {
                    nextLesson = lessonShortInfoAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is JSON null, so an explicit
                    // null is passed on as null and is not replaced by the property's default.
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    prevLesson = lessonShortInfoAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    position = positionAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    totalLessons = positionAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    galdaRa = galdaRaAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffe0ff is -1 with bits 8 to 12 cleared, which happens only when all five defaulted
        // keys were present. Example: if only position is missing, bit 10 (0x400) stays set, the
        // mask is 0xffffe4ff, and the reflective branch runs.
        return if (mask == 0xffffe0ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            @Suppress("UNCHECKED_CAST") LessonApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                courseId = courseId ?: throw Util.missingProperty("courseId", "courseId", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                media = media ?: throw Util.missingProperty("media", "media", reader),
                progress = progress ?: throw Util.missingProperty(
                    "progress",
                    "progress",
                    reader
                ),
                durationSeconds = durationSeconds ?: throw Util.missingProperty(
                    "durationSeconds", "durationSeconds", reader
                ),
                slides = slides,
                userRating = userRating,
                nextLesson = nextLesson,
                prevLesson = prevLesson,
                position = position,
                totalLessons = totalLessons,
                galdaRa = galdaRa
            )
        } else {
            // Some defaulted parameters are missing, use the synthetic constructor with the mask

            val localConstructor = constructorCache ?: LessonApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                LessonApiModel.Rating::class.java,
                LessonApiModel.LessonShortInfoApiModel::class.java,
                LessonApiModel.LessonShortInfoApiModel::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                GaldaRaApiModel::class.java,

                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }

            // The argument order must match the parameter types in the lookup above. The trailing
            // mask tells the constructor which parameters to fill from their defaults, and the
            // final null fills the marker parameter.
            localConstructor.newInstance(
                id
                    ?: throw Util.missingProperty("id", "id", reader),
                courseId
                    ?: throw Util.missingProperty("courseId", "courseId", reader),
                title
                    ?: throw Util.missingProperty("title", "title", reader),
                media
                    ?: throw Util.missingProperty("media", "media", reader),
                progress
                    ?: throw Util.missingProperty("progress", "progress", reader),
                durationSeconds
                    ?: throw Util.missingProperty("durationSeconds", "durationSeconds", reader),
                slides,
                userRating,
                nextLesson,
                prevLesson,
                position,
                totalLessons,
                galdaRa,
                mask,
                null

            )
        }
    }

    /**
     * Writes all thirteen keys in options order, under the same names fromJson reads, and hands
     * null optional values to their sub-adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value: LessonApiModel?) {
        // A null model is rejected outright; callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("courseId")
        stringAdapter.toJson(writer, value.courseId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("media")
        mediaAdapter.toJson(writer, value.media)
        writer.name("progress")
        progressAdapter.toJson(writer, value.progress)
        writer.name("durationSeconds")
        progressAdapter.toJson(writer, value.durationSeconds)
        writer.name("slides")
        slidesAdapter.toJson(writer, value.slides)
        writer.name("userRating")
        ratingAdapter.toJson(writer, value.userRating)
        writer.name("nextLesson")
        lessonShortInfoAdapter.toJson(writer, value.nextLesson)
        writer.name("prevLesson")
        lessonShortInfoAdapter.toJson(writer, value.prevLesson)
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.name("totalLessons")
        positionAdapter.toJson(writer, value.totalLessons)
        writer.name("galdaRa")
        galdaRaAdapter.toJson(writer, value.galdaRa)
        writer.endObject()
    }

    /**
     * Identifies this adapter and its target type when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(LessonApiModel)"
    }
}
