/*
 * Converts slider step items between JSON objects and the model, reading two required string
 * fields, title and value, and writing them back in that order. fromJson walks the object's keys
 * once and matches each one against the options table. It keeps the last value seen for each key
 * and builds the model only after the whole object is consumed. toJson writes both fields every
 * time.
 */
package com.veltelio.uniwell.feature.monetization.api.model.bottomContent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MonetizationBottomContentApiModel_BottomSliderApiModel_SliderStepItemApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepItemApiModel>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is title, 1 is value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

    /**
     * One String adapter serves both fields, since both have the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepItemApiModel {
        reader.beginObject()
        var title: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, whereas an absent key is only reported
                // after endObject.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader)
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepItemApiModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepItemApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)

        writer.name("value")
        this.stringAdapter.toJson(writer, value.value)

        writer.endObject()
    }
    
    override fun toString(): String = buildString(99) {
        append("GeneratedJsonAdapter(MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepItemApiModel)")
    }
}
