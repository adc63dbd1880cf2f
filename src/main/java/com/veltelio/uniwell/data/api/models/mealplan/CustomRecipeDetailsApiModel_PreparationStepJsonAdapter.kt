/*
 * Converts a PreparationStep to and from a JSON object with the keys description, image and
 * position. Each field type gets its own adapter, fetched from Moshi once at construction and
 * reused on every call. fromJson holds each value in a local as its key arrives, in any order, and
 * builds the step only after endObject. toJson writes the three keys back in a fixed order.
 * description and position are required, while image may be absent or null.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomRecipeDetailsApiModel_PreparationStepJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomRecipeDetailsApiModel.PreparationStep>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "image", "position")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "position")

    override fun fromJson(reader: JsonReader): CustomRecipeDetailsApiModel.PreparationStep {
        var description_: String? = null
        var image: String? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key lets the later value overwrite the earlier one. Unknown keys give -1
            // and are skipped along with their whole value, however deeply nested.
            when (reader.selectName(options)) {
                0 -> description_ = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "description", "description", reader
                    )
                1 -> image = nullableStringAdapter.fromJson(reader)
                // A position of 2.0 reads as 2, while 2.5 or 3000000000 makes the int adapter
                // throw instead of truncating.
                2 -> position = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "position", "position", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomRecipeDetailsApiModel.PreparationStep(
            description = description_ ?: throw Util.missingProperty(
                "description", "description", reader
            ),
            image = image,
            position = position ?: throw Util.missingProperty(
                "position", "position", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomRecipeDetailsApiModel.PreparationStep?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    /**
     * A capacity of 65 is the exact label length: a 21-character prefix, 43 characters of type
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("CustomRecipeDetailsApiModel.PreparationStep")
        append(')')
    }
}
