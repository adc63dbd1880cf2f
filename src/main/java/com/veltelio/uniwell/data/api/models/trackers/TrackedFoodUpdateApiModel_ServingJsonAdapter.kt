/*
 * Converts TrackedFoodUpdateApiModel.Serving to and from a JSON object whose "id" string and
 * "amount" float are both required. Unknown keys are skipped, and a JSON null or a missing key for
 * either property throws, naming both the property and the JSON key.
 */
package com.veltelio.uniwell.data.api.models.trackers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackedFoodUpdateApiModel_ServingJsonAdapter(moshi: Moshi) : JsonAdapter<TrackedFoodUpdateApiModel.Serving>() {

    /**
     * Index 0 is "id" and 1 is "amount", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "amount")

    override fun toJson(writer: JsonWriter, value: TrackedFoodUpdateApiModel.Serving?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("amount")
        this.floatAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    /**
     * Values start null so an absent key can be told apart from one that was read; e.g.
     * {"id":"s1"} ends with amount still null and throws missingProperty for "amount".
     */
    override fun fromJson(reader: JsonReader): TrackedFoodUpdateApiModel.Serving {
        var id: String? = null
        var amount: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> amount = this.floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
            }
        }
        // endObject runs before the presence checks, so the whole object is consumed even when a
        // key turns out to be missing.
        reader.endObject()
        return TrackedFoodUpdateApiModel.Serving(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("TrackedFoodUpdateApiModel.Serving")
        append(')')
    }
}
