/*
 * Maps a label object with two required strings, resource and text, to and from
 * MonetizationLabelApiModel. Reading accepts the keys in any order and skips unknown ones. Writing
 * always emits resource and then text.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MonetizationContentApiModel_MonetizationLabelApiModelJsonAdapter : JsonAdapter<MonetizationContentApiModel.MonetizationLabelApiModel> {

    val options: JsonReader.Options

    val stringAdapter: JsonAdapter<String>

    constructor(moshi: Moshi) {
        // The name order fixes the indexes: 0 for resource, 1 for text.
        this.options = JsonReader.Options.of("resource", "text")

        // Both fields are non-null strings, so this one adapter reads and writes each of them.
        this.stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "resource")
    }

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.MonetizationLabelApiModel {
        reader.beginObject()
        var resource: String? = null
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails immediately, before the rest of the object is read; a
                // repeated key keeps its last value.
                0 -> resource = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resource", "resource", reader)

                1 -> text = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
            }
        }
        reader.endObject()
        // Arguments are checked in order, so when both keys are missing the error names resource.
        // Example: {"text":"Hi"} throws missingProperty for resource.
        return MonetizationContentApiModel.MonetizationLabelApiModel(
            resource ?: throw Util.missingProperty("resource", "resource", reader),
            text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MonetizationContentApiModel.MonetizationLabelApiModel?) {
        // A null model throws; nullable writes go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resource")
        this.stringAdapter.toJson(writer, value_.resource)
        writer.name("text")
        this.stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String {
        val value_ = "GeneratedJsonAdapter(MonetizationContentApiModel.MonetizationLabelApiModel)"
        // The capacity of 75 equals the label's length.
        return buildString(75) { append(value_) }
    }
}
