/*
 * Converts a tracked food record between a JSON object with the keys id, food and serving and a
 * TrackedFoodRecordApiModel, handing each value to an adapter obtained from the Moshi instance
 * passed to the constructor. fromJson keeps the three values in local nullable slots while walking
 * the object, then builds the model once the closing brace is consumed. toJson names the same
 * three keys in the same fixed order.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackedFoodRecordApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackedFoodRecordApiModel>() {
    /**
     * The position of each name sets the number that selectName returns, which the when in
     * fromJson matches: "food" gives 1 and "serving" gives 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "food", "serving")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val foodAdapter: JsonAdapter<TrackerFoodApiModel> =
        moshi.adapter(TrackerFoodApiModel::class.java, emptySet(), "food")
    private val servingAdapter: JsonAdapter<TrackedServingApiModel> =
        moshi.adapter(TrackedServingApiModel::class.java, emptySet(), "serving")

    override fun fromJson(reader: JsonReader): TrackedFoodRecordApiModel {
        var id: String? = null
        var food: TrackerFoodApiModel? = null
        var serving: TrackedServingApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. A key present
            // with a JSON null value throws unexpectedNull immediately.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> food = foodAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("food", "food", reader)

                2 -> serving = servingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serving", "serving", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only after the whole object has been read. A missing id, food
        // or serving raises missingProperty, which names the first absent key in this argument
        // order.
        return TrackedFoodRecordApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            food = food ?: throw Util.missingProperty("food", "food", reader),
            serving = serving ?: throw Util.missingProperty("serving", "serving", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrackedFoodRecordApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("food")
        foodAdapter.toJson(writer, value_.food)
        writer.name("serving")
        servingAdapter.toJson(writer, value_.serving)
        writer.endObject()
    }

    /**
     * The capacity of 47 is exact: 21 characters for "GeneratedJsonAdapter(", 25 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TrackedFoodRecordApiModel").append(')')
    }
}
