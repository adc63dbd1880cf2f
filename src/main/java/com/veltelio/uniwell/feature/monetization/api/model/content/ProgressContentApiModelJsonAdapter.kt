/*
 * Converts a JSON object to and from ProgressContentApiModel. fromJson reads each known key into a
 * local and skips unknown keys. Only after the object closes does it check that duration, min, max
 * and reviews were present; text and description may be absent or null. toJson writes all six keys
 * in a fixed order and hands the review list to reviewsAdapter.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProgressContentApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProgressContentApiModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("text", "description", "duration", "min", "max", "reviews")
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "duration")
    /**
     * Shared by min and max, and the name given here only appears in Moshi's error messages.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "min")
    /**
     * Built for List<ReviewItemApiModel>, so Moshi reads each element with the review item's own
     * adapter, which rejects an element that lacks a name or text.
     */
    val reviewsAdapter: JsonAdapter<List<ProgressContentApiModel.ReviewItemApiModel>> =
        moshi.adapter<List<ProgressContentApiModel.ReviewItemApiModel>>(Types.newParameterizedType(List::class.java, ProgressContentApiModel.ReviewItemApiModel::class.java), emptySet(), "reviews")

    override fun fromJson(reader: JsonReader): ProgressContentApiModel {
        reader.beginObject()
        var text: String? = null
        var description: String? = null
        var duration: Long? = null
        var min: Int? = null
        var max: Int? = null
        var reviews: List<ProgressContentApiModel.ReviewItemApiModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                // A JSON null for a primitive field is rejected at once with unexpectedNull. An
                // absent key is different: it is reported only after the loop.
                2 -> duration = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration", "duration", reader)
                3 -> {
                    min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
                }
                4 -> {
                    max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
                }
                // An empty array is accepted and gives an empty list; only a null or an absent key
                // fails.
                5 -> reviews = reviewsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reviews", "reviews", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so if both min and max are missing, the error names
        // min. No relation between min and max is enforced.
        return ProgressContentApiModel(
            text = text,
            description = description,
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader),
            reviews = reviews ?: throw Util.missingProperty("reviews", "reviews", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ProgressContentApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("reviews")
        reviewsAdapter.toJson(writer, value.reviews)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProgressContentApiModel)"
}
