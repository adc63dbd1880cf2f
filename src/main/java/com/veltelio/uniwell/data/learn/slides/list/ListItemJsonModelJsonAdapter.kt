/*
 * Reads and writes ListItemJsonModel as a JSON object with required "title" and "bulletType" keys.
 * Keys are matched by their index in the options table, so 0 is title and 1 is bulletType. Each
 * value goes through a string adapter or an adapter for the BulletType enum taken from Moshi. Both
 * values collect in nullable locals during the loop and are checked for presence only after the
 * object closes, so key order in the input does not matter.
 */
package com.veltelio.uniwell.data.learn.slides.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class ListItemJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListItemJsonModel>() {
    /**
     * The order of names here fixes the indexes matched in fromJson, so reordering them without
     * changing the when branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "bulletType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val bulletTypeAdapter: JsonAdapter<ListItemJsonModel.BulletType> =
        moshi.adapter(ListItemJsonModel.BulletType::class.java, emptySet(), "bulletType")

    @Suppress("ConvertToStringTemplate", "DefaultLocale")
    override fun toString(): String = "GeneratedJsonAdapter(" + "ListItemJsonModel" + ")"

    override fun fromJson(reader: JsonReader): ListItemJsonModel {
        var title: String? = null
        var bulletType: ListItemJsonModel.BulletType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null title fails here with unexpectedNull, while an absent
                // title is caught only after the loop, by missingProperty.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                // Same rule as title: a JSON null fails at once, and an absent key fails when the
                // model is built.
                1 -> bulletType = bulletTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bulletType",
                        "bulletType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"A"} ends the loop with bulletType still null, so missingProperty is
        // thrown for bulletType here.
        return ListItemJsonModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            bulletType = bulletType ?: throw Util.missingProperty("bulletType", "bulletType",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ListItemJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        // Both fields are non-null in the model, so toJson always writes both keys, in the same
        // order as options.
        stringAdapter.toJson(writer, value.title)
        writer.name("bulletType")
        bulletTypeAdapter.toJson(writer, value.bulletType)
        writer.endObject()
    }
}
