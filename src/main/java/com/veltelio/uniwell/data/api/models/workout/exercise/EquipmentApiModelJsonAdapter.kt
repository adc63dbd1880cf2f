/*
 * Converts EquipmentApiModel to and from JSON with Moshi. fromJson reads each key through the
 * adapter for its type, ignores unknown keys, then requires id and name and keeps media, extra and
 * description as read, or null. toJson writes all five keys in a fixed order, mapping the amount
 * property back to the "extra" key. Each numbered branch in fromJson must match the order of names
 * in options.
 */
package com.veltelio.uniwell.data.api.models.workout.exercise

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class EquipmentApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<EquipmentApiModel>() {

    /**
     * Each name's position here is its when branch number: id 0, name 1, media 2, extra 3,
     * description 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "media", "extra", "description")

    /**
     * One String adapter serves both id and name. The "id" label only appears in Moshi's error if
     * the adapter cannot be built.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "media")

    private val nullableEquipmentExtraApiModelAdapter: JsonAdapter<EquipmentApiModel.EquipmentExtraApiModel?> =
        moshi.adapter(EquipmentApiModel.EquipmentExtraApiModel::class.java, emptySet(), "amount")

    private val nullableEquipmentDescriptionApiModelAdapter:
        JsonAdapter<EquipmentApiModel.EquipmentDescriptionApiModel?> =
        moshi.adapter(EquipmentApiModel.EquipmentDescriptionApiModel::class.java, emptySet(),
            "description")

    override fun fromJson(reader: JsonReader): EquipmentApiModel {
        var id: String? = null
        var name: String? = null
        var media: Map<String, String>? = null
        var amount: EquipmentApiModel.EquipmentExtraApiModel? = null
        var description: EquipmentApiModel.EquipmentDescriptionApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Both id and name reject a JSON null at once, before the missing-key check at the
                // end.
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                // media, extra and description are nullable: a JSON null or an absent key leaves
                // them null.
                2 -> media = nullableMapOfStringStringAdapter.fromJson(reader)
                3 -> amount = nullableEquipmentExtraApiModelAdapter.fromJson(reader)
                4 -> description = nullableEquipmentDescriptionApiModelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For input {"id":"e1"} the loop ends with name still null, so building the model throws a
        // missing-property error for name.
        reader.endObject()
        return EquipmentApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            media = media,
            amount = amount,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value: EquipmentApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        // A null media, amount or description is written as JSON null, which the writer drops
        // along with its key unless serializeNulls is on.
        writer.name("media")
        nullableMapOfStringStringAdapter.toJson(writer, value.media)
        // This key must match the "extra" entry in options so that written JSON reads back into
        // amount.
        writer.name("extra")
        nullableEquipmentExtraApiModelAdapter.toJson(writer, value.amount)
        writer.name("description")
        nullableEquipmentDescriptionApiModelAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EquipmentApiModel)"
}
