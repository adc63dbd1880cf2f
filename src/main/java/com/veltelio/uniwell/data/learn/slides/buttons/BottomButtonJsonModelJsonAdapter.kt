/*
 * Converts between JSON objects and BottomButtonJsonModel. It reads keys in any order into
 * nullable locals and builds the model only once the object closes. Each field goes through a
 * child adapter taken from the Moshi instance at construction, so nested types follow their own
 * adapters' rules. action, buttonType and text are required and non-null, while metadata and data
 * are optional; writing emits all five keys in a fixed order.
 */
package com.veltelio.uniwell.data.learn.slides.buttons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.learn.LearnContentItemApiModel

class BottomButtonJsonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BottomButtonJsonModel>() {
    /**
     * Branch indexes in fromJson follow this list's order, so reordering or inserting names here
     * must be matched in the when branches. The JSON key buttonType fills the property named type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "action", "buttonType", "text", "metadata", "data"
    )

    private val actionAdapter: JsonAdapter<BottomButtonJsonModel.ButtonAction> =
        moshi.adapter(BottomButtonJsonModel.ButtonAction::class.java, emptySet(), "action")

    private val buttonTypeAdapter: JsonAdapter<BottomButtonJsonModel.ButtonStyle> =
        moshi.adapter(BottomButtonJsonModel.ButtonStyle::class.java, emptySet(), "type")

    private val textAdapter: JsonAdapter<List<LearnContentItemApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, LearnContentItemApiModel::class.java
            ), emptySet(), "text"
        )

    private val metadataAdapter: JsonAdapter<MetadataJsonModel> =
        moshi.adapter(MetadataJsonModel::class.java, emptySet(), "metadata")

    private val dataAdapter: JsonAdapter<BottomButtonJsonModel.DataApiModel> =
        moshi.adapter(BottomButtonJsonModel.DataApiModel::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): BottomButtonJsonModel {
        var action: BottomButtonJsonModel.ButtonAction? = null
        var buttonType: BottomButtonJsonModel.ButtonStyle? = null
        var text: List<LearnContentItemApiModel>? = null
        var metadata: MetadataJsonModel? = null
        var data: BottomButtonJsonModel.DataApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    action = actionAdapter.fromJson(reader)
                    if (action == null) {
                        // This fires when the key is present but its value reads as null, which is
                        // separate from the missing-key error raised after the loop.
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                }

                1 -> {
                    buttonType = buttonTypeAdapter.fromJson(reader)
                    if (buttonType == null) {
                        throw Util.unexpectedNull("type", "buttonType", reader)
                    }
                }

                2 -> {
                    text = textAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }

                // metadata and data get no null check, so they stay null when absent or when their
                // adapter returns null.
                3 -> metadata = metadataAdapter.fromJson(reader)
                4 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key: skip it together with its value
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, which is why skipName comes
                    // first; skipping the value keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // Missing required keys are reported only after the whole object is consumed. The elvis
        // checks run in argument order, so an object holding only action fails on type/buttonType
        // before text is checked.
        reader.endObject()
        return BottomButtonJsonModel(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            type = buttonType ?: throw Util.missingProperty("type", "buttonType", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            metadata = metadata,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: BottomButtonJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written as action, buttonType, text, metadata, data, matching the names
        // fromJson accepts.
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("buttonType")
        buttonTypeAdapter.toJson(writer, value.type)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * The builder capacity 43 equals the label's length.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(BottomButtonJsonModel)") }
}
