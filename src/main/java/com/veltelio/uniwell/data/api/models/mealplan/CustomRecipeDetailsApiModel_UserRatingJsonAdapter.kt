/*
 * Reads and writes a UserRating as a JSON object that holds one required integer under rating,
 * using an int adapter fetched from Moshi once at construction. fromJson keeps the last rating
 * seen, skips every other key and builds the result only after endObject. toJson refuses a null
 * value and writes the single key.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomRecipeDetailsApiModel_UserRatingJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomRecipeDetailsApiModel.UserRating>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rating")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "rating")

    override fun fromJson(reader: JsonReader): CustomRecipeDetailsApiModel.UserRating {
        var rating_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once. A missing rating fails only below, after
                // the whole object is consumed, with a missing-property error instead.
                0 -> rating_ = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "rating", "rating", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomRecipeDetailsApiModel.UserRating(
            rating = rating_ ?: throw Util.missingProperty(
                "rating", "rating", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomRecipeDetailsApiModel.UserRating?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        intAdapter.toJson(writer, value.rating)
        writer.endObject()
    }

    /**
     * A capacity of 60 is the exact label length: 21 prefix characters, 38 of type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("CustomRecipeDetailsApiModel.UserRating")
        append(')')
    }
}
