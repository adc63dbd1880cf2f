/*
 * Reads and writes the one-field rating object. fromJson scans the keys, keeps only "rating"
 * through a primitive int adapter and skips the rest, then builds UserRating once the object has
 * closed. toJson writes the same single key back.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts QuariRixDetailsApiModel.UserRating to and from a JSON object with one required
 * "rating" integer.
 */
class QuariRixDetailsApiModel_UserRatingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuariRixDetailsApiModel.UserRating>() {

    private val options: JsonReader.Options = JsonReader.Options.of("rating")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "rating")


    /**
     * A null rating throws at once through unexpectedNull, and a missing key throws
     * missingProperty after endObject. A repeated key overwrites the earlier one, so
     * {"rating":3,"rating":5} yields 5.
     */
    override fun fromJson(reader: JsonReader): QuariRixDetailsApiModel.UserRating {
        var rating: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating",
                        "rating", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QuariRixDetailsApiModel.UserRating(rating ?: throw Util.missingProperty("rating",
            "rating", reader))
    }

    /**
     * A null UserRating is refused rather than written as JSON null; a nullSafe wrapper is needed
     * for that.
     */
    override fun toJson(writer: JsonWriter, value: QuariRixDetailsApiModel.UserRating?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("rating")
        intAdapter.toJson(writer, value.rating)
        writer.endObject()
    }

    /**
     * The capacity of 58 is a size hint covering the 56 characters of
     * GeneratedJsonAdapter(QuariRixDetailsApiModel.UserRating).
     */
    override fun toString(): String {
        return buildString(58) {
            append("GeneratedJsonAdapter(")
            append("QuariRixDetailsApiModel.UserRating")
            append(')')
        }
    }
}
