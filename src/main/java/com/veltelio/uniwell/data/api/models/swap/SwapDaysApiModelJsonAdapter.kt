/*
 * Converts SwapDaysApiModel to and from a JSON object keyed "mealId", "alteTor" and "dates".
 * fromJson reads entries in any order, matches each name against options and parks values in local
 * nullable variables, then builds the model only once the object is closed. toJson always writes
 * all three keys in a fixed order. One string adapter serves both string fields, and a list
 * adapter serves dates.
 */
package com.veltelio.uniwell.data.api.models.swap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SwapDaysApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwapDaysApiModel>() {

    /**
     * Index order here fixes the when branches below: 0 is "mealId", 1 is "alteTor", 2 is
     * "dates".
     */
    private val options: Options = Options.of("mealId", "alteTor", "dates")

    /**
     * The "quariRixId" argument is only a property name handed to moshi.adapter; the same adapter
     * also reads and writes mealId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "quariRixId"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "dates"
    )

    /**
     * 38 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 16 for
     * "SwapDaysApiModel" and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("SwapDaysApiModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SwapDaysApiModel {
        // Null here means "key not seen yet"; if a key repeats, the later value overwrites the
        // earlier one.
        var quariRixId: String? = null
        var mealId: String? = null
        var dates: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys need both calls: skipName drops the name and skipValue drops
                    // the whole value, including nested arrays or objects.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Errors report both the Kotlin name and the JSON key, e.g. "quariRixId" and
                    // "mealId".
                    quariRixId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "quariRixId", "mealId", reader
                        )
                }

                1 -> {
                    mealId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "mealId", "alteTor", reader
                        )
                }

                // A JSON null for dates throws, while an empty array gives an empty list.
                2 -> dates = listOfStringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "dates", "dates", reader
                    )

                else -> {}
            }
        }
        reader.endObject()
        // Any key absent from the object leaves its variable null and throws; e.g.
        // {"mealId":"a","dates":[]} fails for mealId under key "alteTor".
        return SwapDaysApiModel(
            quariRixId = quariRixId
                ?: throw missingProperty("quariRixId", "mealId", reader),
            mealId = mealId ?: throw missingProperty(
                "mealId", "alteTor", reader
            ), dates = dates
                ?: throw missingProperty("dates", "dates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SwapDaysApiModel?) {
        // A null model is refused; writing null needs the adapter wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writing uses the same key mapping as reading, so quariRixId goes out under "mealId".
        writer.name("mealId")
        stringAdapter.toJson(writer, value.quariRixId)
        writer.name("alteTor")
        stringAdapter.toJson(writer, value.mealId)
        writer.name("dates")
        listOfStringAdapter.toJson(writer, value.dates)
        writer.endObject()
    }
}
