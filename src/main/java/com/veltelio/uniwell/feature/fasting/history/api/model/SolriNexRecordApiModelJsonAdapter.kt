/*
 * Reads and writes SolriNexRecordApiModel as a flat JSON object. fromJson collects the six keys,
 * in any order, into local nullable variables and builds the model only after the object closes,
 * so required fields are checked once every key has been seen. One String adapter serves all five
 * string fields and a nullable Int adapter serves reaction; both are taken from the Moshi instance
 * at construction. toJson writes the keys back in declaration order.
 */
package com.veltelio.uniwell.feature.fasting.history.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SolriNexRecordApiModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<SolriNexRecordApiModel>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is id, through 5 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "startDate",
            "endDate",
            "goalDate",
            "reaction",
            "type"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java, emptySet(),
            "id"
    )

    /**
     * Built for the boxed Integer type, so a JSON null for reaction is read as null rather than
     * rejected.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
            Int::class.javaObjectType, emptySet(),
            "reaction"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(SolriNexRecordApiModel)".toString()
    }

    override fun fromJson(reader: JsonReader): SolriNexRecordApiModel {
        var id: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var goalDate: String? = null
        var reaction: Int? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null value for any of the five string fields throws at once; a
                // repeated key simply overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                                "id", "id", reader
                        )
                1 -> startDate = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                                "startDate", "startDate", reader
                        )
                2 -> endDate = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                                "endDate", "endDate", reader
                        )
                3 -> goalDate = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                                "goalDate", "goalDate", reader
                        )
                // Reaction has no null check, so both {"reaction": null} and an absent key leave
                // it null.
                4 -> reaction = intAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                                "type", "type", reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only reaction may be missing; for example, an object with id, startDate, endDate and
        // type but no goalDate throws for goalDate.
        return SolriNexRecordApiModel(id = id ?: throw missingProperty(
                "id",
                "id",
                reader
        ), startDate = startDate ?: throw missingProperty(
                "startDate",
                "startDate",
                reader
        ), endDate = endDate ?: throw missingProperty(
                "endDate",
                "endDate",
                reader
        ), goalDate = goalDate ?: throw missingProperty(
                "goalDate",
                "goalDate",
                reader
        ), reaction = reaction, type = type ?: throw missingProperty(
                "type",
                "type",
                reader
        ))
    }

    override fun toJson(writer: JsonWriter, entity: SolriNexRecordApiModel?) {
        if (entity == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, entity.id)
        writer.name("startDate")
        stringAdapter.toJson(writer, entity.startDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, entity.endDate)
        writer.name("goalDate")
        stringAdapter.toJson(writer, entity.goalDate)
        // A null reaction is still passed to the nullable adapter; whether the key then appears in
        // the output depends on the writer's serializeNulls setting.
        writer.name("reaction")
        intAdapter.toJson(writer, entity.reaction)
        writer.name("type")
        stringAdapter.toJson(writer, entity.type)
        writer.endObject()
    }

}
