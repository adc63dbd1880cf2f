/*
 * Converts HalfwayAdditionalApiModel to and from a JSON object with the keys title, conditionName
 * and values. fromJson reads the keys in any order into nullable locals and skips unknown keys. It
 * then builds the model, failing if any key is absent or null, while toJson writes the three keys
 * in a fixed order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.content.HalfwayContentApiModel.HalfwayAdditionalApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class HalfwayContentApiModel_HalfwayAdditionalApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HalfwayAdditionalApiModel>() {
    /**
     * The position of each name is the branch number in fromJson: title 0, conditionName 1, values
     * 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "conditionName", "values")

    /**
     * Shared by title and conditionName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Decodes values as a JSON object whose keys and values are both strings.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        String::class.java), emptySet(), "values")

    /**
     * Each of the three fields is required. An explicit null throws through unexpectedNull right
     * away, and an absent key throws through missingProperty once the object is closed.
     */
    public override fun fromJson(reader: JsonReader): HalfwayAdditionalApiModel {
        var title: String? = null
        var conditionName: String? = null
        var values: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                        reader)
                }
                1 -> {
                    conditionName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "conditionName", "conditionName", reader)
                }
                2 -> {
                    values = mapAdapter.fromJson(reader) ?: throw unexpectedNull("values", "values",
                        reader)
                }
            }
        }
        reader.endObject()
        // An object with title and values but no conditionName fails here, reporting
        // conditionName.
        return HalfwayAdditionalApiModel(
            title = title ?: throw missingProperty("title", "title", reader),
            conditionName = conditionName ?: throw missingProperty("conditionName", "conditionName", reader),
            values = values ?: throw missingProperty("values", "values", reader)
        )
    }

    /**
     * A null model throws here rather than producing JSON null; wrap with nullSafe() for nullable
     * use.
     */
    public override fun toJson(writer: JsonWriter, value_: HalfwayAdditionalApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("conditionName")
        stringAdapter.toJson(writer, value_.conditionName)
        writer.name("values")
        mapAdapter.toJson(writer, value_.values)
        writer.endObject()
    }

    /**
     * 21 characters of prefix, 48 of type name and 1 parenthesis give the initial capacity of 70.
     */
    public override fun toString(): String = buildString(70) {
            append("GeneratedJsonAdapter(").append("HalfwayContentApiModel.HalfwayAdditionalApiModel").append(')')
        }
}
