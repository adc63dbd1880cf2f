/*
 * Converts a rating body between JSON and RateBodyApiModel using Moshi. fromJson walks the object
 * key by key, matches each name against a fixed options list, hands each value to a per-type
 * adapter, and builds the model once the object ends. toJson writes the same five keys back in a
 * fixed order. Four fields are required and non-null, while comment may be absent or null. The
 * adapters are created once in the constructor and are shared by both directions.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RateBodyApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<RateBodyApiModel>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "itWasTooEasy", "itWasTooHard", "iFoundMistakes", "comment")
    private val ratingAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rating")
    /**
     * One Boolean adapter serves all three flag keys, since they share the same type and
     * annotations.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "itWasTooEasy")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "comment")

    override fun fromJson(reader: JsonReader): RateBodyApiModel {
        reader.beginObject()
        // Each local stays null until its key is read, which is how a missing key is detected at
        // the end; if a key repeats, the later value wins.
        var rating: Int? = null
        var itWasTooEasy: Boolean? = null
        var itWasTooHard: Boolean? = null
        var iFoundMistakes: Boolean? = null
        var comment: String? = null

        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull, which
                // is a different error from the missingProperty thrown when the key never appears.
                0 -> rating = ratingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)
                1 -> itWasTooEasy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itWasTooEasy", "itWasTooEasy", reader)
                2 -> itWasTooHard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itWasTooHard", "itWasTooHard", reader)
                3 -> iFoundMistakes = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iFoundMistakes", "iFoundMistakes", reader)
                // comment accepts null, so {"comment": null} and an absent comment key both leave
                // it null.
                4 -> comment = stringAdapter.fromJson(reader)
                // Unknown property: skip it
                -1 -> {
                    // A -1 result leaves the unknown name unread, so the name is skipped before
                    // its value to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For example, {"rating": 4, "itWasTooEasy": false, "itWasTooHard": false} with no
        // iFoundMistakes reaches this point and throws missingProperty for iFoundMistakes.
        return RateBodyApiModel(
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
            itWasTooEasy = itWasTooEasy ?: throw Util.missingProperty("itWasTooEasy", "itWasTooEasy", reader),
            itWasTooHard = itWasTooHard ?: throw Util.missingProperty("itWasTooHard", "itWasTooHard", reader),
            iFoundMistakes = iFoundMistakes ?: throw Util.missingProperty("iFoundMistakes", "iFoundMistakes", reader),
            comment = comment,
        )
    }

    override fun toJson(writer: JsonWriter, value: RateBodyApiModel?) {
        // A null value throws before anything is written, so the writer is left untouched.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in this fixed order, whatever order they were read in.
            writer.beginObject()
            writer.name("rating")
            ratingAdapter.toJson(writer, value.rating)
            writer.name("itWasTooEasy")
            booleanAdapter.toJson(writer, value.itWasTooEasy)
            writer.name("itWasTooHard")
            booleanAdapter.toJson(writer, value.itWasTooHard)
            writer.name("iFoundMistakes")
            booleanAdapter.toJson(writer, value.iFoundMistakes)
            writer.name("comment")
            stringAdapter.toJson(writer, value.comment)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RateBodyApiModel)"
    }
}
