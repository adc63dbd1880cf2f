/*
 * Maps StepGroupApiModel to a JSON object whose keys differ from the Kotlin names: values feeds
 * items, renderType feeds renderingType, and titleTranslationKey feeds titleResId. fromJson reads
 * into nullable locals and, after endObject, requires items and renderingType. type and the title
 * key may be absent or null. toJson writes the same JSON keys back, so a round trip keeps the wire
 * names.
 */
package com.veltelio.uniwell.data.api.models.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StepGroupApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<StepGroupApiModel>() {

    /**
     * Indices 0 to 3 pair with the when branches, and these are JSON names, not property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "titleTranslationKey",
        "values",
        "renderType"
    )

    private val typeAdapter: JsonAdapter<StepGroupApiModel.StepGroupKind> =
        moshi.adapter(StepGroupApiModel.StepGroupKind::class.java, emptySet(), "type")

    private val titleTranslationKeyAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "titleResId")

    private val itemsAdapter: JsonAdapter<List<StepGroupItemApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StepGroupItemApiModel::class.java),
            emptySet(),
            "items",
        )

    private val renderingTypeAdapter: JsonAdapter<StepGroupApiModel.StepGroupType> =
        moshi.adapter(StepGroupApiModel.StepGroupType::class.java, emptySet(), "renderingType")

    override fun fromJson(reader: JsonReader): StepGroupApiModel {
        var type: StepGroupApiModel.StepGroupKind? = null
        var titleTranslationKey: String? = null
        var items: List<StepGroupItemApiModel>? = null
        var renderingType: StepGroupApiModel.StepGroupType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so an absent or null type leaves the group's type as
                // null.
                0 -> type = typeAdapter.fromJson(reader)

                1 -> titleTranslationKey = titleTranslationKeyAdapter.fromJson(reader)

                // Errors name both sides, the property items and the JSON key values, to help
                // trace a bad payload.
                2 -> items = itemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "values", reader)

                3 -> renderingType = renderingTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("renderingType", "renderType", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with only values as an empty array and a renderType builds a group with null
        // type and null titleResId; leaving out renderType throws missingProperty.
        return StepGroupApiModel(
            type = type,
            titleResId = titleTranslationKey,
            items = items ?: throw Util.missingProperty("items", "values", reader),
            renderingType = renderingType ?: throw Util.missingProperty(
                "renderingType",
                "renderType",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: StepGroupApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("titleTranslationKey")
        titleTranslationKeyAdapter.toJson(writer, value_.titleResId)
        // Writes items under values, mirroring fromJson, so the key stays the wire name rather
        // than the property name.
        writer.name("values")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("renderType")
        renderingTypeAdapter.toJson(writer, value_.renderingType)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is 21 prefix characters, 17 for the class name and 1 for the bracket.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("StepGroupApiModel").append(')')
        }
    }
}
