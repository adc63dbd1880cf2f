/*
 * Converts LearnCourseApiModel to and from a JSON object with eleven keys. fromJson keeps each
 * value in a nullable local and clears a bit in mask for each defaulted parameter it sees: type,
 * views or audioSupported. After the object closes, it checks the five required values. If all
 * three defaulted keys appeared, it calls the primary constructor directly. Otherwise it calls
 * Kotlin's defaults constructor by reflection with the mask, so absent keys take their declared
 * defaults. toJson writes all eleven keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import status.CompletionStatusKind

import java.lang.reflect.Constructor

class LearnCourseApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LearnCourseApiModel>() {
    @Volatile
    private var constructorRef: Constructor<LearnCourseApiModel>? = null

    /**
     * Each name's position is the value selectName returns and the case number used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "type", "title", "description", "media", "lessons", "shareLink", "status", "progress", "views", "audioSupported"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by type, description and shareLink. Their results are stored without a null check, so
     * a JSON null simply leaves the property null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val mapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "media")

    private val listAdapter: JsonAdapter<List<LessonShortApiModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LessonShortApiModel::class.java), emptySet(), "lessons")

    private val statusAdapter: JsonAdapter<CompletionStatusKind> = moshi.adapter(CompletionStatusKind::class.java, emptySet(), "status")

    private val progressAdapter: JsonAdapter<CourseProgressApiModel> = moshi.adapter(CourseProgressApiModel::class.java, emptySet(), "progress")

    /**
     * javaObjectType asks for the boxed Integer type, matching the nullable views property;
     * Boolean below is handled the same way.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "views")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "audioSupported")

    override fun fromJson(reader: JsonReader): LearnCourseApiModel {
        reader.beginObject()
        var id: String? = null
        var type: String? = null
        var title: String? = null
        var description: String? = null
        var media: Map<String, String>? = null
        var lessons: List<LessonShortApiModel>? = null
        var shareLink: String? = null
        var status: CompletionStatusKind? = null
        var progress: CourseProgressApiModel? = null
        var views: Int? = null
        var audioSupported: Boolean? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, because an explicit
                    // null still replaces the default.
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    // description, lessons and shareLink have no defaults, so they need no mask
                    // bit. If their keys are absent, they just stay null.
                    description = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    media = mapAdapter.fromJson(reader)
                    if (media == null) {
                        throw Util.unexpectedNull("media", "media", reader)
                    }
                }
                5 -> {
                    lessons = listAdapter.fromJson(reader)
                }
                6 -> {
                    shareLink = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                8 -> {
                    progress = progressAdapter.fromJson(reader)
                    if (progress == null) {
                        throw Util.unexpectedNull("progress", "progress", reader)
                    }
                }
                9 -> {
                    views = nullableIntAdapter.fromJson(reader)
                    // 0x200 is bit 9 and 0x400 is bit 10, matching the parameter positions of
                    // views and audioSupported, just as 0x2 is bit 1 for type.
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    audioSupported = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // type, views and audioSupported were all present, so the primary constructor can be used
        if (mask == -1539) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            if (media == null) {
                throw Util.missingProperty("media", "media", reader)
            }
            if (status == null) {
                throw Util.missingProperty("status", "status", reader)
            }
            if (progress != null) {
                return LearnCourseApiModel(id, type, title, description, media, lessons, shareLink, status, progress, views, audioSupported)
            }
            throw Util.missingProperty("progress", "progress", reader)
        }
        // Reached when at least one defaulted key was absent. The parameter list is the eleven
        // property types, then an Int mask, then the marker type, matching the shape of Kotlin's
        // defaults constructor. The lookup runs before the required checks below, so it is cached
        // even on calls that then throw.
        val constructor: Constructor<LearnCourseApiModel> = this.constructorRef
            ?: LearnCourseApiModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Map::class.java, List::class.java, String::class.java, CompletionStatusKind::class.java,
                CourseProgressApiModel::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (media == null) {
            throw Util.missingProperty("media", "media", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (progress == null) {
            throw Util.missingProperty("progress", "progress", reader)
        }
        // Example: if type and audioSupported were read but views was not, mask is -1 - 2 - 1024 =
        // -1027. Bit 0x200 stays set, so views takes its default null. The trailing null fills the
        // marker parameter.
        return constructor.newInstance(
            id, type, title, description, media, lessons, shareLink, status, progress, views, audioSupported, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LearnCourseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        // Null values are handed to the writer, whose serializeNulls setting decides whether the
        // pair appears in the output.
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("media")
        mapAdapter.toJson(writer, value_.media)
        writer.name("lessons")
        listAdapter.toJson(writer, value_.lessons)
        writer.name("shareLink")
        nullableStringAdapter.toJson(writer, value_.shareLink)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("progress")
        progressAdapter.toJson(writer, value_.progress)
        writer.name("views")
        nullableIntAdapter.toJson(writer, value_.views)
        writer.name("audioSupported")
        nullableBooleanAdapter.toJson(writer, value_.audioSupported)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(LearnCourseApiModel)") }
    }
}
