/*
 * Converts a BMI block between JSON and MonetizationContentApiModel.BmiBlockApiModel, whose two
 * string fields are both required. fromJson matches each key against the options table, keeps
 * recognised values in locals and builds the model after the closing brace. toJson writes both
 * keys back in a fixed order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MonetizationContentApiModel_BmiBlockApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MonetizationContentApiModel.BmiBlockApiModel>() {
    /**
     * A name's position sets its selectName result: "heightKey" gives 0 and "weightKey" gives 1,
     * so the when branches below must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("heightKey", "weightKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "heightKey")

    override fun toString(): String = buildString(66) { append("GeneratedJsonAdapter(MonetizationContentApiModel.BmiBlockApiModel)") }

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.BmiBlockApiModel {
        reader.beginObject()
        var heightKey: String? = null
        var weightKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key yields -1 and is not consumed, so its name and its whole
                    // value are skipped, even when the value is a nested object.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here throws at once. A repeated key just overwrites the earlier
                // value.
                0 -> heightKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("heightKey", "heightKey", reader)

                1 -> weightKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("weightKey", "weightKey", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so {"heightKey":"h"} fails with a
        // missingProperty error for weightKey.
        return MonetizationContentApiModel.BmiBlockApiModel(
            heightKey = heightKey ?: throw Util.missingProperty("heightKey", "heightKey", reader),
            weightKey = weightKey ?: throw Util.missingProperty("weightKey", "weightKey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MonetizationContentApiModel.BmiBlockApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heightKey")
        stringAdapter.toJson(writer, value_.heightKey)
        writer.name("weightKey")
        stringAdapter.toJson(writer, value_.weightKey)
        writer.endObject()
    }
}
