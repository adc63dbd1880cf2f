/*
 * Reads and writes ArticleDto JSON with Moshi, field by field. The options table fixes an index
 * for each snake_case name, fromJson switches on that index to fill nullable locals through
 * adapters looked up once in the constructor, and toJson writes the same twenty names back in the
 * same order. Only id and locale are required; every other field stays null when absent or null,
 * and unknown names are skipped.
 */
package zendesk.guidekit.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

internal class ArticleDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleDto>() {
    /**
     * Index order here is the contract with the when in fromJson: "author_id" is 0, "vote_count"
     * is 8 and "url" is 19, so inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "author_id",
        "comments_disabled",
        "created_at",
        "html_url",
        "label_names",
        "section_id",
        "source_locale",
        "updated_at",
        "vote_count",
        "vote_sum",
        "body",
        "draft",
        "id",
        "locale",
        "name",
        "outdated",
        "position",
        "promoted",
        "title",
        "url",
    )
    /**
     * Adapters are shared across fields of the same type: this one serves author_id and
     * section_id, the Boolean one comments_disabled, draft, outdated and promoted, and the Int one
     * vote_count, vote_sum and position.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "authorId")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "commentsDisabled")
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "htmlUrl")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "labelNames")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "voteCount")
    /**
     * Looked up with the primitive Long class and used only for id, whose JSON null is rejected in
     * fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * Used only for locale, which, like id, is rejected when null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "locale")

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(ArticleDto)") }

    override fun fromJson(reader: JsonReader): ArticleDto {
        // Each local starts null, standing for absent until its name is read; a name that appears
        // twice is simply overwritten, so the last value wins.
        var authorId: Long? = null
        var commentsDisabled: Boolean? = null
        var createdAt: LocalDateTime? = null
        var htmlUrl: String? = null
        var labelNames: List<String>? = null
        var sectionId: Long? = null
        var sourceLocale: String? = null
        var updatedAt: LocalDateTime? = null
        var voteCount: Int? = null
        var voteSum: Int? = null
        var body: String? = null
        var draft: Boolean? = null
        var id: Long? = null
        var locale: String? = null
        // Held as articleName here but read from the JSON key "name" and stored as
        // ArticleDto.name.
        var articleName: String? = null
        var outdated: Boolean? = null
        var position: Int? = null
        var promoted: Boolean? = null
        var title: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                0 -> authorId = nullableLongAdapter.fromJson(reader)
                1 -> commentsDisabled = nullableBooleanAdapter.fromJson(reader)
                2 -> createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                3 -> htmlUrl = nullableStringAdapter.fromJson(reader)
                4 -> labelNames = nullableListOfStringAdapter.fromJson(reader)
                5 -> sectionId = nullableLongAdapter.fromJson(reader)
                6 -> sourceLocale = nullableStringAdapter.fromJson(reader)
                7 -> updatedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                8 -> voteCount = nullableIntAdapter.fromJson(reader)
                9 -> voteSum = nullableIntAdapter.fromJson(reader)
                10 -> body = nullableStringAdapter.fromJson(reader)
                11 -> draft = nullableBooleanAdapter.fromJson(reader)
                // An explicit JSON null for id or locale throws straight away with unexpectedNull,
                // while a missing key is caught after the loop.
                12 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                13 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale", reader)
                14 -> articleName = nullableStringAdapter.fromJson(reader)
                15 -> outdated = nullableBooleanAdapter.fromJson(reader)
                16 -> position = nullableIntAdapter.fromJson(reader)
                17 -> promoted = nullableBooleanAdapter.fromJson(reader)
                18 -> title = nullableStringAdapter.fromJson(reader)
                19 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped before its value; an unknown key, even one holding
                    // a nested object, is dropped without being parsed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked here: for example, {"locale":"en"} with no id throws
        // missingProperty for id, while any absent optional field becomes null in the result.
        return ArticleDto(
            authorId = authorId,
            commentsDisabled = commentsDisabled,
            createdAt = createdAt,
            htmlUrl = htmlUrl,
            labelNames = labelNames,
            sectionId = sectionId,
            sourceLocale = sourceLocale,
            updatedAt = updatedAt,
            voteCount = voteCount,
            voteSum = voteSum,
            body = body,
            draft = draft,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
            name = articleName,
            outdated = outdated,
            position = position,
            promoted = promoted,
            title = title,
            url = url,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is written, even for null values; whether a null field then appears in
        // the output depends on the writer's serializeNulls setting, since JsonWriter otherwise
        // drops a name followed by a null value.
        writer.beginObject()
        writer.name("author_id")
        nullableLongAdapter.toJson(writer, value_.authorId)
        writer.name("comments_disabled")
        nullableBooleanAdapter.toJson(writer, value_.commentsDisabled)
        writer.name("created_at")
        nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("html_url")
        nullableStringAdapter.toJson(writer, value_.htmlUrl)
        writer.name("label_names")
        nullableListOfStringAdapter.toJson(writer, value_.labelNames)
        writer.name("section_id")
        nullableLongAdapter.toJson(writer, value_.sectionId)
        writer.name("source_locale")
        nullableStringAdapter.toJson(writer, value_.sourceLocale)
        writer.name("updated_at")
        nullableLocalDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("vote_count")
        nullableIntAdapter.toJson(writer, value_.voteCount)
        writer.name("vote_sum")
        nullableIntAdapter.toJson(writer, value_.voteSum)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("draft")
        nullableBooleanAdapter.toJson(writer, value_.draft)
        writer.name("id")
        // id and locale go through the non-null adapters, mirroring the checks in fromJson.
        longAdapter.toJson(writer, value_.id)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("outdated")
        nullableBooleanAdapter.toJson(writer, value_.outdated)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("promoted")
        nullableBooleanAdapter.toJson(writer, value_.promoted)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
