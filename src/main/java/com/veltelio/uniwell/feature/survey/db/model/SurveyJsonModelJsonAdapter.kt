/*
 * Reads and writes SurveyJsonModel as a JSON object through Moshi. fromJson matches each key
 * against a nine-name table and stores the values in locals. It builds the model only after the
 * object closes. toJson emits all nine fields in table order, including nulls. Four delegate
 * adapters are fetched from Moshi once at construction and reused on every call.
 */
package com.veltelio.uniwell.feature.survey.db.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SurveyJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyJsonModel>() {
    /**
     * Indexes 0 to 8 follow this order and drive the when branches in fromJson, so any reorder
     * must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "titleKey", "bodyKey", "buttonTextKey", "surveyId", "locale", "day", "count", "goal")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "enabled",
    )

    /**
     * This adapter is used for the five optional text fields. A JSON null read through it is kept
     * as null, while reads of surveyId through stringAdapter are checked for null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "titleKey",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "surveyId",
    )

    /**
     * This adapter serves both day and count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "day",
    )

    override fun fromJson(reader: JsonReader): SurveyJsonModel {
        reader.beginObject()

        var enabled: Boolean? = null
        var titleKey: String? = null
        var bodyKey: String? = null
        var buttonTextKey: String? = null
        var surveyId: String? = null
        var locale: String? = null
        var day: Int? = null
        var count: Int? = null
        var goal: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The required fields enabled, surveyId, day and count throw on an explicit JSON
                // null, while the optional strings accept it.
                0 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                1 -> titleKey = nullableStringAdapter.fromJson(reader)
                2 -> bodyKey = nullableStringAdapter.fromJson(reader)
                3 -> buttonTextKey = nullableStringAdapter.fromJson(reader)
                4 -> surveyId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("surveyId", "surveyId", reader)
                5 -> locale = nullableStringAdapter.fromJson(reader)
                6 -> day = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("day", "day", reader)
                7 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)
                8 -> goal = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the table are skipped together with their values, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An optional field missing from the input becomes null, the same as an explicit null.
        // Required fields throw missingProperty in argument order, so an object lacking both
        // surveyId and day reports surveyId.
        return SurveyJsonModel(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            titleKey = titleKey,
            bodyKey = bodyKey,
            buttonTextKey = buttonTextKey,
            surveyId = surveyId ?: throw Util.missingProperty("surveyId", "surveyId", reader),
            locale = locale,
            day = day ?: throw Util.missingProperty("day", "day", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            goal = goal,
        )
    }

    override fun toJson(writer: JsonWriter, value: SurveyJsonModel?) {
        // Null is rejected here; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null optional fields are still passed to the writer, and whether their keys appear
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)

        writer.name("titleKey")
        nullableStringAdapter.toJson(writer, value.titleKey)

        writer.name("bodyKey")
        nullableStringAdapter.toJson(writer, value.bodyKey)

        writer.name("buttonTextKey")
        nullableStringAdapter.toJson(writer, value.buttonTextKey)

        writer.name("surveyId")
        stringAdapter.toJson(writer, value.surveyId)

        writer.name("locale")
        nullableStringAdapter.toJson(writer, value.locale)

        writer.name("day")
        intAdapter.toJson(writer, value.day)

        writer.name("count")
        intAdapter.toJson(writer, value.count)

        writer.name("goal")
        nullableStringAdapter.toJson(writer, value.goal)

        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SurveyJsonModel").append(')')
    }
}
