/*
 * Converts between AttachmentDto and a JSON object with snake_case keys. fromJson reads the object
 * in one pass, matching each key by its index in options and handing the value to a delegate
 * adapter that Moshi supplies once, in the constructor; unknown keys are skipped. article_id and
 * id are required: an explicit JSON null fails at once, and a missing key fails after the whole
 * object is read. toJson writes all twelve keys in a fixed order and passes null fields to the
 * nullable delegates.
 */
package zendesk.guidekit.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

/**
 * Generated Moshi adapter for [AttachmentDto].
 */
public class AttachmentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentDto>() {
    /**
     * Each key's position here is the number its when branch in fromJson matches (article_id is 0,
     * id is 8, url is 11), so reordering this list without renumbering those branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("article_id", "content_type",
            "content_url", "created_at", "display_file_name", "file_name", "relative_path",
            "updated_at", "id", "inline", "size", "url")

    /**
     * Long::class.java is the primitive long type, and this one adapter serves both required
     * fields, articleId and id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "articleId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "contentType")

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    /**
     * javaObjectType requests the boxed Boolean so that a JSON null can be returned as null;
     * Long::class.javaObjectType below does the same for size.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "inline")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "size")


    /**
     * The capacity of 35 matches the result length: 21 characters for the prefix, 13 for
     * AttachmentDto and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 35) {
                append("GeneratedJsonAdapter(").append("AttachmentDto").append(')') }

    override fun fromJson(reader: JsonReader): AttachmentDto {
        // Every local starts as null so that a key never seen can be told apart after the loop; if
        // a key occurs twice, the later value overwrites the earlier one.
        var articleId: Long? = null
        var id: Long? = null
        var contentType: String? = null
        var contentUrl: String? = null
        var createdAt: LocalDateTime? = null
        var displayFileName: String? = null
        var fileName: String? = null
        var relativePath: String? = null
        var updatedAt: LocalDateTime? = null
        var inline: Boolean? = null
        var size: Long? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field is rejected here with both its Kotlin name
                // and its JSON name, before the rest of the object is read.
                0 -> articleId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleId", "article_id",
                        reader)
                1 -> contentType = nullableStringAdapter.fromJson(reader)
                2 -> contentUrl = nullableStringAdapter.fromJson(reader)
                3 -> createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                4 -> displayFileName = nullableStringAdapter.fromJson(reader)
                5 -> fileName = nullableStringAdapter.fromJson(reader)
                6 -> relativePath = nullableStringAdapter.fromJson(reader)
                7 -> updatedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                8 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                9 -> inline = nullableBooleanAdapter.fromJson(reader)
                10 -> size = nullableLongAdapter.fromJson(reader)
                11 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed, or the next selectName would
                    // land on the unread value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so an object lacking article_id is
        // read to the end before missingProperty is thrown.
        return AttachmentDto(
                articleId = articleId ?: throw Util.missingProperty("articleId", "article_id",
                        reader),
                contentType = contentType,
                contentUrl = contentUrl,
                createdAt = createdAt,
                displayFileName = displayFileName,
                fileName = fileName,
                relativePath = relativePath,
                updatedAt = updatedAt,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                inline = inline,
                size = size,
                url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttachmentDto?) {
        // The caller must pass a non-null value; a nullSafe wrapper is needed to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article_id")
        longAdapter.toJson(writer, value_.articleId)
        writer.name("content_type")
        nullableStringAdapter.toJson(writer, value_.contentType)
        writer.name("content_url")
        nullableStringAdapter.toJson(writer, value_.contentUrl)
        writer.name("created_at")
        nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("display_file_name")
        nullableStringAdapter.toJson(writer, value_.displayFileName)
        writer.name("file_name")
        nullableStringAdapter.toJson(writer, value_.fileName)
        writer.name("relative_path")
        nullableStringAdapter.toJson(writer, value_.relativePath)
        writer.name("updated_at")
        nullableLocalDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("inline")
        nullableBooleanAdapter.toJson(writer, value_.inline)
        writer.name("size")
        nullableLongAdapter.toJson(writer, value_.size)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
