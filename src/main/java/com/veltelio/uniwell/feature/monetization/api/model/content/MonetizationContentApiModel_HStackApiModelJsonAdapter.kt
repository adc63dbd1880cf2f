/*
 * Converts MonetizationContentApiModel.HStackApiModel to and from JSON: a "content" array of
 * nested content models and a "widthes" array of floats, both required. fromJson hands each array
 * whole to its own list adapter, ignores other keys and builds the model after endObject. toJson
 * writes content, then widthes.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MonetizationContentApiModel_HStackApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MonetizationContentApiModel.HStackApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content", "widthes")

    private val contentAdapter: JsonAdapter<List<MonetizationContentApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, MonetizationContentApiModel::class.java), emptySet(), "content")

    /**
     * javaObjectType requests boxed java.lang.Float, because list elements cannot be primitive
     * floats.
     */
    private val widthesAdapter: JsonAdapter<List<Float>> = moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType), emptySet(), "widthes")

    override fun toString(): String = buildString(64) { append("GeneratedJsonAdapter(MonetizationContentApiModel.HStackApiModel)") }

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.HStackApiModel {
        reader.beginObject()
        var content: List<MonetizationContentApiModel>? = null
        var widthes: List<Float>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for the array throws here, while an empty array [] is accepted as an
                // empty list.
                0 -> content = contentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)

                // For example, "widthes":[0.5,0.5] becomes a two-element list of 0.5f values.
                1 -> widthes = widthesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("widthes", "widthes", reader)
            }
        }
        reader.endObject()
        // Both arrays must be present, so {"content":[]} alone fails with missingProperty for
        // widthes.
        return MonetizationContentApiModel.HStackApiModel(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            widthes = widthes ?: throw Util.missingProperty("widthes", "widthes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MonetizationContentApiModel.HStackApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // content is written before widthes regardless of input order.
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("widthes")
        widthesAdapter.toJson(writer, value_.widthes)
        writer.endObject()
    }
}
