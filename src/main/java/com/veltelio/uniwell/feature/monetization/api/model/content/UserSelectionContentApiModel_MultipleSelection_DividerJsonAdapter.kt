/*
 * Converts Divider, which carries one required color string, to and from a JSON object with Moshi;
 * there are no defaults, so fromJson calls the constructor directly.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.MultipleSelection.Divider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class UserSelectionContentApiModel_MultipleSelection_DividerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Divider>() {
    private val options: JsonReader.Options = JsonReader.Options.of("color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "color")

    override fun toString(): String = "GeneratedJsonAdapter(UserSelectionContentApiModel.MultipleSelection.Divider)"

    /**
     * Unknown keys are skipped, and a repeated color key keeps the last value. The two failures
     * are distinct: {"color":null} throws unexpectedNull while reading, and {} reaches the
     * constructor call with color still null and throws missingProperty.
     */
    override fun fromJson(reader: JsonReader): Divider {
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Non-null property: a JSON null is an error.
                    color = stringAdapter.fromJson(reader) ?: throw unexpectedNull("color",
                            "color", reader)
                }
            }
        }
        reader.endObject()
        return Divider(
            color = color ?: throw missingProperty("color", "color", reader)
        )
    }

    /**
     * Writes exactly one name, color, through the non-null String adapter; a null Divider itself
     * is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Divider?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.endObject()
    }
}
