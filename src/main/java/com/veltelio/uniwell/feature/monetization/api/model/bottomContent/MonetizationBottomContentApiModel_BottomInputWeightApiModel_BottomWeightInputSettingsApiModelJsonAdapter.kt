/*
 * Converts the weight settings object, which pairs a "metric" item with an "imperial" item. A
 * single item adapter decodes and encodes both, since they share a type. fromJson reads keys in
 * any order, drops unknown ones and lets a repeated key overwrite the earlier value. It builds the
 * model only after endObject, once both items are known. toJson emits metric then imperial and
 * refuses a null value rather than writing JSON null.
 */
package com.veltelio.uniwell.feature.monetization.api.model.bottomContent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** JSON adapter for BottomWeightInputSettingsApiModel. */
class MonetizationBottomContentApiModel_BottomInputWeightApiModel_BottomWeightInputSettingsApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("metric", "imperial")
    private val itemAdapter: JsonAdapter<MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsItemApiModel> =
        moshi.adapter(MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsItemApiModel::class.java, emptySet(), "metric")

    override fun fromJson(reader: JsonReader): MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsApiModel {
        reader.beginObject()
        var metric: MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsItemApiModel? = null
        var imperial: MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsItemApiModel? = null
        while (reader.hasNext()) {
            // Index 0 is metric and 1 is imperial, matching the options order. An explicit JSON
            // null for either is an error here. That is distinct from the key being absent, which
            // is caught after the loop.
            when (reader.selectName(options)) {
                0 -> metric = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metric", "metric", reader)
                1 -> imperial = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imperial", "imperial", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // An empty object {} passes the loop untouched and then fails here with missingProperty
        // for metric, the first argument checked.
        return MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsApiModel(
            metric = metric ?: throw Util.missingProperty("metric", "metric", reader),
            imperial = imperial ?: throw Util.missingProperty("imperial", "imperial", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsApiModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("metric")
        itemAdapter.toJson(writer, value.metric)
        writer.name("imperial")
        itemAdapter.toJson(writer, value.imperial)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsApiModel)"
}
