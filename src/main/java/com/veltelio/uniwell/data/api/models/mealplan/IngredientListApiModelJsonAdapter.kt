/*
 * Reads and writes IngredientListApiModel as a JSON object with two required keys, "id" and
 * "days". Parsing collects both into nullable locals while skipping unknown keys, then builds the
 * model. "days" is decoded as a list, and its elements go to whatever adapter Moshi supplies for
 * DayIngredientListApiModel.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class IngredientListApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<IngredientListApiModel>() {

    /**
     * Index 0 is "id" and index 1 is "days", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "days")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "mealPlanId"
    )
    /**
     * Types.newParameterizedType gives the full List<DayIngredientListApiModel> type, so Moshi
     * picks an adapter for the element type instead of a raw list.
     */
    private val daysAdapter: JsonAdapter<List<DayIngredientListApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, DayIngredientListApiModel::class.java
        ), emptySet(), "days"
    )

    override fun fromJson(reader: JsonReader): IngredientListApiModel {
        var id: String? = null
        var days: List<DayIngredientListApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull, reported under the property name
                // mealPlanId with the key id.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("mealPlanId", "id", reader)
                1 -> days = daysAdapter.fromJson(reader)
                    ?: throw unexpectedNull("days", "days", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty; for example, {"id":"p1"} fails on
        // days.
        return IngredientListApiModel(
            mealPlanId = id ?: throw missingProperty("mealPlanId", "id", reader),
            days = days ?: throw missingProperty("days", "days", reader)
        )
    }

    /**
     * Both properties are always written, with "id" first.
     */
    override fun toJson(writer: JsonWriter, value_: IngredientListApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.mealPlanId)
        writer.name("days")
        daysAdapter.toJson(writer, value_.days)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("IngredientListApiModel").append(')')
    }
}
