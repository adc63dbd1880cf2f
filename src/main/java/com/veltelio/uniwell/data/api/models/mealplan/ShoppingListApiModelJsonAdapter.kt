/*
 * Reads and writes ShoppingListApiModel as a JSON object with the keys "id" and "days". Each value
 * is handed to an adapter that Moshi supplies when this adapter is built. fromJson gathers both
 * fields into nullable locals while walking the object and skips unknown keys. It builds the model
 * only if both fields were seen. toJson writes the two keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShoppingListApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingListApiModel>() {

    /**
     * Index order matters: selectName returns 0 for "id" and 1 for "days", and the when branches
     * in fromJson rely on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "days")

    private val mealPlanIdAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "mealPlanId")

    private val daysAdapter: JsonAdapter<List<DayListApiModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DayListApiModel::class.java), emptySet(),
            "days")

    override fun fromJson(reader: JsonReader): ShoppingListApiModel {
        var mealPlanId: String? = null
        var days: List<DayListApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here. A key that never appears is a separate
                // case, caught after the loop.
                0 -> mealPlanId = mealPlanIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mealPlanId", "id", reader)
                1 -> days = daysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days", "days", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only after the whole object is consumed. For example,
        // {"id":"a"} reads through and then fails on days.
        return ShoppingListApiModel(
                mealPlanId = mealPlanId ?: throw Util.missingProperty("mealPlanId", "id", reader),
                days = days ?: throw Util.missingProperty("days", "days", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShoppingListApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        mealPlanIdAdapter.toJson(writer, value.mealPlanId)
        writer.name("days")
        daysAdapter.toJson(writer, value.days)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("ShoppingListApiModel").append(')') }
}
