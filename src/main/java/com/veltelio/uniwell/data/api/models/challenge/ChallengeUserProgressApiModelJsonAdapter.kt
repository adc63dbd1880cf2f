/*
 * Reads and writes ChallengeUserProgressApiModel as a JSON object with markedDays,
 * historyMarkedDays and completed, all required and none nullable. fromJson gathers the values
 * into local nullables while it walks the object. It throws as soon as a field is JSON null, and
 * throws after the object closes if a field never appeared. toJson writes the three fields in a
 * fixed order.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChallengeUserProgressApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeUserProgressApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "markedDays", "historyMarkedDays", "completed")

    /**
     * One adapter serves both integer lists; the element type is the boxed Integer because a
     * generic List cannot hold primitive int.
     */
    private val listAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Int::class.javaObjectType), emptySet(), "markedDays")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "completed")

    override fun fromJson(reader: JsonReader): ChallengeUserProgressApiModel {
        var markedDays: List<Int>? = null
        var historyMarkedDays: List<Int>? = null
        var completed: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value throws at once, before the rest of the object is read; for
                    // example {"markedDays":null} fails here, not in the missing-field check.
                    markedDays = listAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("markedDays", "markedDays", reader)                }
                1 -> {
                    historyMarkedDays = listAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("historyMarkedDays", "historyMarkedDays", reader)
                }
                2 -> {
                    completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "completed", "completed", reader)
                }
                -1 -> {
                    // selectName leaves unmatched names unconsumed, so skipName must come before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For {"markedDays":[1,2],"completed":true} this throws for historyMarkedDays, because
        // only absent fields reach these checks.
        return ChallengeUserProgressApiModel(
            markedDays = markedDays ?: throw Util.missingProperty(
                "markedDays", "markedDays", reader),
            historyMarkedDays = historyMarkedDays ?: throw Util.missingProperty(
                "historyMarkedDays", "historyMarkedDays", reader),
            completed = completed ?: throw Util.missingProperty(
                "completed", "completed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChallengeUserProgressApiModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("markedDays")
        listAdapter.toJson(writer, value.markedDays)

        writer.name("historyMarkedDays")
        listAdapter.toJson(writer, value.historyMarkedDays)

        writer.name("completed")
        booleanAdapter.toJson(writer, value.completed)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 51 is 21 prefix characters, 29 for the class name and 1 for the parenthesis.
        return buildString(51) {
            append("GeneratedJsonAdapter(")
            append("ChallengeUserProgressApiModel")
            append(')')
        }
    }
}
