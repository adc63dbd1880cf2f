/*
 * Converts ReminderContentApiModel to and from JSON with Moshi. It uses only two delegates: a
 * non-null String adapter shared by title, body and pushId, and a nullable one for deepLink.
 * fromJson skips unknown keys. The three fields that share the adapter must be present and
 * non-null, while deepLink may be null or missing. toJson writes the four keys in the order given
 * in options.
 */
package com.veltelio.uniwell.data.api.models.reminders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReminderContentApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReminderContentApiModel>() {
    /**
     * The index order here matches the when branches: title is 0, body 1, pushId 2 and deepLink 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "pushId",
            "deepLink")

    /**
     * This adapter is reused for body and pushId because they share the type String.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val deepLinkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "deepLink")

    override fun fromJson(reader: JsonReader): ReminderContentApiModel {
        var title: String? = null
        var body: String? = null
        var pushId: String? = null
        var deepLink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                1 -> {
                    // Each field passes its own names to unexpectedNull, so the error points at
                    // body even though the adapter is named for title.
                    body = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                            "body", reader)
                }
                2 -> {
                    pushId = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushId",
                            "pushId", reader)
                }
                3 -> {
                    deepLink = deepLinkAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, {"title":"a","body":"b"} reaches this point with pushId still null and
        // throws missingProperty for pushId; deepLink needs no check.
        return ReminderContentApiModel(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                pushId = pushId ?: throw Util.missingProperty("pushId", "pushId", reader),
                deepLink = deepLink
        )
    }

    /**
     * A null model throws instead of being written as JSON null; wrap the adapter with nullSafe()
     * for that case.
     */
    override fun toJson(writer: JsonWriter, value: ReminderContentApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("body")
        titleAdapter.toJson(writer, value.body)
        writer.name("pushId")
        titleAdapter.toJson(writer, value.pushId)
        writer.name("deepLink")
        deepLinkAdapter.toJson(writer, value.deepLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReminderContentApiModel)"
}
