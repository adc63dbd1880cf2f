/*
 * Reads and writes one FastingCategoryApiModel.Type JSON object using Moshi adapters for strings,
 * nullable strings, Int and Boolean. fromJson collects each known key into a nullable local and
 * skips unknown keys. It then builds the Type, throwing if type, eatingPeriod or isDefault is null
 * or absent, while description, tag and tagColor may be null or missing. toJson writes the six
 * keys in declaration order.
 */
package com.veltelio.uniwell.feature.fasting.plan.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FastingCategoryApiModel_TypeJsonAdapter(moshi: Moshi) : JsonAdapter<FastingCategoryApiModel.Type>() {
    /**
     * Indices 0 to 5 follow this order and must stay in step with the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "type",
        "description",
        "tag",
        "tagColor",
        "eatingPeriod",
        "isDefault"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * This one adapter is shared by description, tag and tagColor, each of which accepts JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "eatingPeriod")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDefault")

    override fun fromJson(reader: JsonReader): FastingCategoryApiModel.Type {
        reader.beginObject()
        var type: String? = null
        var description: String? = null
        var tag: String? = null
        var tagColor: String? = null
        var eatingPeriod: Int? = null
        var isDefault: Boolean? = null

        while (reader.hasNext()) {
            // A key that matches none of the options yields -1.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // A JSON null or an absent description leaves the field null without error, unlike
                // the required keys.
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> tag = nullableStringAdapter.fromJson(reader)
                3 -> tagColor = nullableStringAdapter.fromJson(reader)
                // eatingPeriod and isDefault are required, like type: a JSON null here throws
                // unexpectedNull at once.
                4 -> eatingPeriod = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eatingPeriod", "eatingPeriod", reader)

                5 -> isDefault = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isDefault", "isDefault", reader)
            }
        }
        reader.endObject()

        // For example, {"type":"a","eatingPeriod":8} has no isDefault, so this throws
        // missingProperty for isDefault even though the other required values are present.
        return FastingCategoryApiModel.Type(
            type ?: throw Util.missingProperty("type", "type", reader),
            description,
            tag,
            tagColor,
            eatingPeriod ?: throw Util.missingProperty("eatingPeriod", "eatingPeriod", reader),
            isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FastingCategoryApiModel.Type?) {
        // Null input throws; wrap this adapter with nullSafe() to read or write nullable values.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("description")
        // With the writer's default settings, a null value drops its key from the output; enabling
        // serializeNulls writes it as null instead.
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value.tag)
        writer.name("tagColor")
        nullableStringAdapter.toJson(writer, value.tagColor)
        writer.name("eatingPeriod")
        intAdapter.toJson(writer, value.eatingPeriod)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FastingCategoryApiModel.Type)"
    }
}
