package com.veltelio.uniwell.feature.achievements.api.models

import com.veltelio.uniwell.feature.achievements.api.models.AchievementApiModel.Button
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiinternal.Util

/**
 * Reads a button object whose "title" and "url" are both required non-null strings.
 */
class AchievementApiModel_ButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Button>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

    /**
     * A single adapter handles both keys since both are plain non-null strings.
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
        reader.d()
        while (reader.s()) {
            when (reader.X(options)) {
                0 ->
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.l("title", "title", reader)
                // A null url fails at once with the key named in the error.
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.l("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.b0()
                    reader.i0()
                }
            }
        }
        reader.j()
        // A button with either key absent is rejected as a whole instead of built half-empty.
        return Button(
            title = title ?: throw Util.f("title", "title", reader),
            url = url ?: throw Util.f("url", "url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Button?) {
        // Null buttons are handled by the outer adapter, so this one refuses a null value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.w("title")
        stringAdapter.toJson(writer, value.title)
        writer.w("url")
        stringAdapter.toJson(writer, value.url)
        writer.m()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AchievementApiModel.Button)"
}
