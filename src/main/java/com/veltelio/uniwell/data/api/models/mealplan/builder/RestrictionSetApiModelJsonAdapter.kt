/*
 * Maps RestrictionSetApiModel to a JSON object with the required keys title and restrictions. The
 * restrictions list is decoded through a list adapter whose element adapter Moshi supplies.
 * fromJson skips unknown keys and throws when a value is null or a key is absent. toJson writes
 * both keys in order.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RestrictionSetApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestrictionSetApiModel>() {

    /**
     * Index 0 is title and 1 is restrictions, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "restrictions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Resolved when this adapter is constructed, so a lookup failure for the element type throws
     * there, not during a read.
     */
    private val listOfNutritionRestrictionApiModelAdapter:
            JsonAdapter<List<NutritionRestrictionApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NutritionRestrictionApiModel::class.java
        ),
        emptySet(),
        "restrictions"
    )

    override fun fromJson(reader: JsonReader): RestrictionSetApiModel {
        reader.beginObject()
        var title: String? = null
        var restrictions: List<NutritionRestrictionApiModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key fails here with the reader's path; an empty
                // restrictions list passes.
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title",
                            "title", reader
                        )
                    }
                }
                1 -> {
                    restrictions = listOfNutritionRestrictionApiModelAdapter.fromJson(reader)
                    if (restrictions == null) {
                        throw Util.unexpectedNull(
                            "restrictions",
                            "restrictions", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // A missing title is reported before a missing restrictions list.
        return RestrictionSetApiModel(
            title = title ?: throw Util.missingProperty(
                "title",
                "title",
                reader
            ),
            restrictions = restrictions ?: throw Util.missingProperty(
                "restrictions",
                "restrictions",
                reader
            )
        )
    }

    /**
     * Both properties are non-null, so both keys are written with values.
     */
    override fun toJson(writer: JsonWriter, value: RestrictionSetApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("restrictions")
        listOfNutritionRestrictionApiModelAdapter.toJson(writer, value.restrictions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RestrictionSetApiModel)"
}
