/*
 * Converts MealTimingApiModel to and from a JSON object with five keys: reminderId, title,
 * isEnabled, time and alteTor. The String, Boolean and AlteTor adapters are fetched from the given
 * Moshi once, when the adapter is built. fromJson walks the object's keys through a fixed name
 * table and fills one local per field. It builds the model only after the closing brace. toJson
 * writes the same five keys in table order. On reading, all five fields are required and none may
 * be null, and unknown keys are skipped.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MealTimingApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MealTimingApiModel>() {

    /**
     * The order here fixes the indices matched in fromJson, from reminderId at 0 to alteTor at 4.
     * Reordering the names without changing the when branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reminderId",
        "title",
        "isEnabled",
        "time",
        "alteTor"
    )

    /**
     * One String adapter serves reminderId, title and time.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reminderId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")
    private val alteTorAdapter: JsonAdapter<MealTimingApiModel.AlteTor> = moshi.adapter(MealTimingApiModel.AlteTor::class.java, emptySet(), "alteTor")

    override fun fromJson(reader: JsonReader): MealTimingApiModel {
        var reminderId: String? = null
        var title: String? = null
        var isEnabled: Boolean? = null
        var time: String? = null
        var alteTor: MealTimingApiModel.AlteTor? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key, which is
            // skipped along with its value. A repeated key overwrites the earlier value. A JSON
            // null for a known key throws at once instead of waiting for the missing check.
            when (reader.selectName(options)) {
                0 -> reminderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reminderId", "reminderId", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                3 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                4 -> alteTor = alteTorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alteTor", "alteTor", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A field still null here never appeared, so missingProperty throws. For example, an
        // object lacking alteTor fails even when the other four keys are present.
        return MealTimingApiModel(
            reminderId ?: throw Util.missingProperty("reminderId", "reminderId", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
            time ?: throw Util.missingProperty("time", "time", reader),
            alteTor ?: throw Util.missingProperty("alteTor", "alteTor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MealTimingApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reminderId")
        stringAdapter.toJson(writer, value_.reminderId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("alteTor")
        alteTorAdapter.toJson(writer, value_.alteTor)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(MealTimingApiModel)") }
}
