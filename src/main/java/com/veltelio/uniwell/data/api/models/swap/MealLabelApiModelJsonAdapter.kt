/*
 * Maps a JSON object with "id" and "title" to MealLabelApiModel and back through Moshi. Both keys
 * are required and must be non-null. Other keys are skipped, and both values go through one shared
 * String adapter.
 */
package com.veltelio.uniwell.data.api.models.swap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MealLabelApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MealLabelApiModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title")

    /**
     * This adapter is shared by id and title; the "id" name passed here does not limit it to that
     * field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(MealLabelApiModel)")
    }

    override fun fromJson(reader: JsonReader): MealLabelApiModel {
        var id: String?
        id = null
        var title: String?
        title = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
            }
        }
        reader.endObject()
        // Example: {"id":"a"} ends the loop with title still null, so missingProperty is thrown
        // for title after endObject.
        return MealLabelApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty(
                "title",
                "title",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: MealLabelApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order id, title, whatever order they were read in.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
