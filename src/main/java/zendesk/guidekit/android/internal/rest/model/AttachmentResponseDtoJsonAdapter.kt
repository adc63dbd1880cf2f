/*
 * Converts between AttachmentResponseDto and a JSON object whose one recognised key,
 * article_attachments, holds an array of attachments. The array is decoded by a list adapter that
 * Moshi builds from a parameterised List type, with each element handled by the adapter Moshi
 * resolves for AttachmentDto. A missing key or a JSON null gives a null list, and other keys are
 * skipped.
 */
package zendesk.guidekit.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Generated Moshi adapter for [AttachmentResponseDto].
 */
public class AttachmentResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("article_attachments")

    /**
     * newParameterizedType builds the List<AttachmentDto> type at runtime, because a generic type
     * argument cannot be obtained from a class literal alone.
     */
    private val nullableListOfAttachmentDtoAdapter: JsonAdapter<List<AttachmentDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AttachmentDto::class.java), emptySet(), "articleAttachments")


    /**
     * The capacity of 43 is the result length: 21 characters for the prefix, 21 for
     * AttachmentResponseDto and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 43) {
                append("GeneratedJsonAdapter(").append("AttachmentResponseDto").append(')') }

    override fun fromJson(reader: JsonReader): AttachmentResponseDto {
        var articleAttachments: List<AttachmentDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> articleAttachments = nullableListOfAttachmentDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttachmentResponseDto(
                articleAttachments = articleAttachments
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttachmentResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key is always written, and a null list is passed on to the nullable list adapter.
        writer.beginObject()
        writer.name("article_attachments")
        nullableListOfAttachmentDtoAdapter.toJson(writer, value_.articleAttachments)
        writer.endObject()
    }
}
