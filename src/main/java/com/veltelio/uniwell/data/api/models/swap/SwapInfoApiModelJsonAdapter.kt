/*
 * Reads and writes SwapInfoApiModel as a JSON object whose two int fields travel under
 * "mealCalculationId" and "newMealId". fromJson collects each matched value into a nullable local,
 * skips unknown keys and constructs the model after endObject. It throws if a value is JSON null
 * or a key is absent. toJson emits both keys in a fixed order through a single shared Int adapter.
 */
package com.veltelio.uniwell.data.api.models.swap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SwapInfoApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwapInfoApiModel>() {

    /**
     * Index 0 fills courseCalculationId and index 1 fills newCourseId in the when below.
     */
    private val options: Options = Options.of("mealCalculationId", "newMealId")

    /**
     * Int::class.java is the primitive int type, and this one adapter serves both fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "courseCalculationId")

    /**
     * 38 is the exact result length: 21 for "GeneratedJsonAdapter(", 16 for "SwapInfoApiModel" and
     * 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("SwapInfoApiModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SwapInfoApiModel {
        var courseCalculationId: Int? = null
        var newCourseId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The when has no else branch; as a statement, any other index simply falls through
            // without reading.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws, even though the local variable is nullable.
                0 -> courseCalculationId = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "courseCalculationId",
                        "mealCalculationId", reader
                    )

                1 -> newCourseId = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "newCourseId", "newMealId",
                        reader
                    )
            }
        }
        reader.endObject()
        // A missing key throws with both names, e.g. "courseCalculationId" and
        // "mealCalculationId".
        return SwapInfoApiModel(
            courseCalculationId = courseCalculationId
                ?: throw missingProperty(
                    "courseCalculationId",
                    "mealCalculationId",
                    reader
                ),
            newCourseId = newCourseId
                ?: throw missingProperty("newCourseId", "newMealId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SwapInfoApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mealCalculationId")
        intAdapter.toJson(writer, value.courseCalculationId)
        writer.name("newMealId")
        intAdapter.toJson(writer, value.newCourseId)
        writer.endObject()
    }
}
