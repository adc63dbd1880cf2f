/*
 * Converts equipment extras, an integer count paired with an AmountApiModel, between JSON and
 * EquipmentApiModel.EquipmentExtraApiModel. Reading accepts the two fields in any key order,
 * ignores unknown keys and requires both. Writing emits count and then amount.
 */
package com.veltelio.uniwell.data.api.models.workout.exercise

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class EquipmentApiModel_EquipmentExtraApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EquipmentApiModel.EquipmentExtraApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("count", "amount")

    /**
     * In Kotlin, Int::class.java is the primitive int type, so Moshi supplies its built-in integer
     * adapter here.
     */
    private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "count")

    private val amountAdapter: JsonAdapter<AmountApiModel> =
        moshi.adapter(AmountApiModel::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): EquipmentApiModel.EquipmentExtraApiModel {
        var count: Int? = null
        var amount: AmountApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Values are parsed as they are met; for {"amount":{...},"count":3}, amount is
                // read first and then count becomes 3.
                0 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                    reader)
                1 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // count and amount are still null here only if their keys never appeared, which throws
        // missingProperty; an explicit null was already rejected in the loop.
        return EquipmentApiModel.EquipmentExtraApiModel(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EquipmentApiModel.EquipmentExtraApiModel?) {
        // Throws NullPointerException for a null value rather than writing JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EquipmentApiModel.EquipmentExtraApiModel)"
}
