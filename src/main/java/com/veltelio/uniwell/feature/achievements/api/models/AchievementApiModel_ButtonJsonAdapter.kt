/*
 * Reads and writes AchievementApiModel.Button as a JSON object whose title and url keys are both
 * required strings. fromJson accepts the two keys in any order and ignores others. It throws when
 * either key is absent or null. toJson writes title and then url.
 */
package com.veltelio.uniwell.feature.achievements.api.models

import com.veltelio.uniwell.feature.achievements.api.models.AchievementApiModel.Button
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AchievementApiModel_ButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Button>() {
    /**
     * Index 0 is title and 1 is url, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

    /**
     * One non-null string adapter serves both keys; title is only the field name given to the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    override fun fromJson(reader: JsonReader): Button {
        var title: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Repeated keys overwrite, so with two url entries the last one wins.
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"Open"} fails here with missingProperty for url. Adding a url
        // string makes it succeed.
        return Button(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    /**
     * Null input is rejected; callers needing null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Button?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AchievementApiModel.Button)"
}
