/*
 * Converts UserRatingApiModel to and from a JSON object with one integer "rating". fromJson skips
 * unknown keys and fails if the rating is null or absent. toJson writes that single key.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserRatingApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserRatingApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("rating")
    private val ratingAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "rating"
    )

    /**
     * The capacity 40 is the exact length of the text: 22 characters of wrapper plus 18 for the
     * class name.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(UserRatingApiModel)")
    }

    override fun fromJson(reader: JsonReader): UserRatingApiModel {
        var rating: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null rating fails here. A repeated "rating" key keeps the last value.
                    rating = ratingAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("rating", "rating", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "rating" never appeared, this reports it as missing, since an Int has no default
        // here.
        return UserRatingApiModel(
            rating ?: throw Util.missingProperty("rating", "rating", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserRatingApiModel?) {
        if (value == null) {
            // Null input is refused. Callers wanting null support must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        ratingAdapter.toJson(writer, value.rating)
        writer.endObject()
    }
}
