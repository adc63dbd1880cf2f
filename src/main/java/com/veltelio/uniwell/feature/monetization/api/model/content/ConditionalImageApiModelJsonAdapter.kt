package com.veltelio.uniwell.feature.monetization.api.model.content

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Types
import moshiutil.Util
import app.serial.GeneratedAdapterHelper

/**
 * A single String adapter is built for conditionName; values uses a Map adapter keyed by String.
 */
class ConditionalImageApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionalImageApiModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("conditionName", "values")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conditionName")
    val valuesAdapter: JsonAdapter<Map<String, MonetizationImageApiModel>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, MonetizationImageApiModel::class.java),
        emptySet(),
        "values"
    )

    /**
     * Missing or null conditionName or values fails; an empty map is accepted.
     */
    override fun fromJson(reader: JsonReader): ConditionalImageApiModel {
        reader.d()
        var conditionName: String? = null
        var values: Map<String, MonetizationImageApiModel>? = null
        while (reader.s()) {
            when (reader.X(options)) {
                0 -> conditionName = stringAdapter.fromJson(reader)
                    ?: throw Util.l("conditionName", "conditionName", reader)
                1 -> values = valuesAdapter.fromJson(reader) ?: throw Util.l("values", "values", reader)
                -1 -> {
                    reader.b0()
                    reader.i0()
                }
            }
        }
        reader.j()
        return ConditionalImageApiModel(
            conditionName ?: throw Util.f("conditionName", "conditionName", reader),
            values ?: throw Util.f("values", "values", reader)
        )
    }

    /**
     * Null is rejected here; a caller writing a nullable value must wrap this adapter in
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ConditionalImageApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.w("conditionName")
        stringAdapter.toJson(writer, value_.conditionName)
        writer.w("values")
        valuesAdapter.toJson(writer, value_.values)
        writer.m()
    }

    override fun toString(): String {
        return GeneratedAdapterHelper.build(46, "GeneratedJsonAdapter(ConditionalImageApiModel)", "toString(...)")
    }
}
