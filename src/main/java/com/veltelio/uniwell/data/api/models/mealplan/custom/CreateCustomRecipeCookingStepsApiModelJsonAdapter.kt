/*
 * Reads and writes CreateCustomRecipeCookingStepsApiModel as a JSON object with position and
 * description. fromJson collects both keys in any order, fails at once on an explicit null and
 * skips unknown keys. It also fails after the object closes if either key never appeared. toJson
 * always writes position before description.
 */
package com.veltelio.uniwell.data.api.models.mealplan.custom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateCustomRecipeCookingStepsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCustomRecipeCookingStepsApiModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("position", "description")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "position")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun toString(): String = "GeneratedJsonAdapter(CreateCustomRecipeCookingStepsApiModel)"

    override fun fromJson(reader: JsonReader): CreateCustomRecipeCookingStepsApiModel {
        reader.beginObject()
        var position: Int? = null
        var description: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"position":2,"description":"Chop"} this branch sets position to 2, and a
                // repeated key overwrites the earlier value.
                0 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)

                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone leaves the value unread, so skipping the value too, whether
                    // scalar, array or object, moves the reader to the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are checked here, after endObject, so {"position":1} fails and the error
        // names description.
        return CreateCustomRecipeCookingStepsApiModel(
            position = position ?: throw Util.missingProperty("position", "position", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateCustomRecipeCookingStepsApiModel?) {
        // A null value throws instead of being written as JSON null.
        val it = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("position")
        intAdapter.toJson(writer, it.position)

        writer.name("description")
        stringAdapter.toJson(writer, it.description)

        writer.endObject()
    }
}
