/*
 * Converts meal plan JSON objects to MealPlanApiModel and back with Moshi. fromJson matches each
 * key against options by index, keeps the last value seen for each key, and builds the model only
 * after the object closes. toJson writes the same five keys in a fixed order. Only id and duration
 * are required, while days, startDate and updatedAt may be absent or null. The JSON key updatedAt
 * fills the property updatedDateTime.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class MealPlanApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MealPlanApiModel>() {
    /**
     * The position of each name here is the index selectName returns, so reordering this list
     * means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "days", "startDate", "updatedAt", "duration")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val daysAdapter: JsonAdapter<List<DayPlanOverviewApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DayPlanOverviewApiModel::class.java),
        emptySet(),
        "days"
    )
    /**
     * This String adapter is also used for updatedAt in both directions, because both dates are
     * plain strings.
     */
    private val startDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startDate")
    private val durationAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "duration")
    override fun fromJson(reader: JsonReader): MealPlanApiModel {
        reader.beginObject()
        var id: String? = null
        var days: List<DayPlanOverviewApiModel>? = null
        var startDate: String? = null
        var updatedAt: String? = null
        var duration: Int? = null
        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are both skipped, so extra fields
            // from the server do not fail parsing. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> days = daysAdapter.fromJson(reader)
                2 -> startDate = startDateAdapter.fromJson(reader)
                3 -> updatedAt = startDateAdapter.fromJson(reader)
                4 -> duration = durationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration", "duration", reader)
            }
        }
        reader.endObject()
        // A missing id or duration is reported here, after the whole object has been read, and the
        // error names the missing property.
        return MealPlanApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            days = days,
            startDate = startDate,
            updatedDateTime = updatedAt,
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MealPlanApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("days")
        daysAdapter.toJson(writer, value.days)
        writer.name("startDate")
        startDateAdapter.toJson(writer, value.startDate)
        writer.name("updatedAt")
        startDateAdapter.toJson(writer, value.updatedDateTime)
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(MealPlanApiModel)")
    }
}
