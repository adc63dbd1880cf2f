/*
 * Reads and writes FastingInfoApiModel as a JSON object with Moshi. The four string fields share
 * one String adapter, and reaction uses a boxed Int adapter so it can carry null. fromJson gathers
 * each known key into a nullable local and skips unknown keys. It checks the required fields only
 * after the closing brace. toJson writes the five keys in a fixed order.
 */
package com.veltelio.uniwell.feature.fasting.current.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FastingInfoApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FastingInfoApiModel>() {
    /**
     * The index order here drives the when branches below: 0 id, 1 startDate, 2 goalDate, 3 type,
     * 4 reaction.
     */
    private val options = JsonReader.Options.of("id", "startDate", "goalDate", "type", "reaction")
    private val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * javaObjectType requests java.lang.Integer rather than primitive int, so a JSON null can come
     * back as Kotlin null.
     */
    private val reactionAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "reaction")
    override fun fromJson(reader: JsonReader): FastingInfoApiModel {
        reader.beginObject()

        var id: String? = null
        var startDate: String? = null
        var goalDate: String? = null
        var type: String? = null
        var reaction: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Branches 0 to 3 reject an explicit null at once; a repeated key just overwrites
                // the earlier value.
                0 -> id =
                    idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> startDate =
                    idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startDate", "startDate", reader)

                2 -> goalDate =
                    idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goalDate", "goalDate", reader)

                3 -> type =
                    idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)

                // Has no null check, so both a JSON null and an absent key leave reaction null,
                // which the model accepts.
                4 -> reaction = reactionAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"id":"a","startDate":"s","type":"t"}, goalDate is still null and missingProperty
        // throws before the model is built; the checks run in parameter order, so the first
        // missing field is the one reported.
        return FastingInfoApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            goalDate = goalDate ?: throw Util.missingProperty("goalDate", "goalDate", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            reaction = reaction
        )
    }

    override fun toJson(writer: JsonWriter, model: FastingInfoApiModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, model.id)
        writer.name("startDate")
        idAdapter.toJson(writer, model.startDate)
        writer.name("goalDate")
        idAdapter.toJson(writer, model.goalDate)
        writer.name("type")
        idAdapter.toJson(writer, model.type)
        writer.name("reaction")
        // The null reaction is handed to the adapter as is rather than skipped here.
        reactionAdapter.toJson(writer, model.reaction)
        writer.endObject()
    }

    /**
     * Capacity 41 fits the 41 characters appended, so the builder never grows.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(FastingInfoApiModel)") }
}
