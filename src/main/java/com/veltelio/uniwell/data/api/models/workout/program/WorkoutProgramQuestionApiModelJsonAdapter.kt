/*
 * Converts WorkoutProgramQuestionApiModel to and from JSON. fromJson matches each key to a branch
 * by its position in options and requires non-null title, widgetType and propertyType. It leaves
 * answerOptions and answerValue null when they are absent or null, and after the object ends it
 * throws for the first missing required key. toJson writes all five keys in options order. Nested
 * values go through adapters fetched once from Moshi: one each for WidgetType and PropertyType, a
 * list adapter for the answer options, and the AnswerValue adapter.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import types.PropertyType

class WorkoutProgramQuestionApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WorkoutProgramQuestionApiModel>() {

    /**
     * Indexes 0 to 4 here must stay in step with the `when` branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "widgetType",
        "propertyType",
        "answerOptions",
        "answerValue"
    )

    /**
     * Although typed as JsonAdapter<String>, its fromJson returns String?, so the null check below
     * on title is still needed.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableWidgetTypeAdapter =
        moshi.adapter<WorkoutProgramQuestionApiModel.WidgetType>(WorkoutProgramQuestionApiModel.WidgetType::class.java, emptySet(), "widgetType")
    private val nullablePropertyTypeAdapter =
        moshi.adapter<PropertyType>(PropertyType::class.java, emptySet(), "propertyType")
    /**
     * Built with Types.newParameterizedType so Moshi sees
     * List<WorkoutProgramAnswerOptionsApiModel> rather than a raw List. Each element is then read
     * with that model's adapter.
     */
    private val nullableAnswerOptionsApiModelAdapter =
        moshi.adapter<List<WorkoutProgramAnswerOptionsApiModel>>(
            Types.newParameterizedType(List::class.java, WorkoutProgramAnswerOptionsApiModel::class.java), emptySet(), "answerOptions"
        )
    private val nullableAnswerValueAdapter =
        moshi.adapter<WorkoutProgramQuestionApiModel.AnswerValue>(
            WorkoutProgramQuestionApiModel.AnswerValue::class.java,
            emptySet(),
            "answerValue"
        )

    override fun fromJson(reader: JsonReader): WorkoutProgramQuestionApiModel {
        var title: String? = null
        var widgetType: WorkoutProgramQuestionApiModel.WidgetType? = null
        var propertyType: PropertyType? = null
        var answerOptions: List<WorkoutProgramAnswerOptionsApiModel>? = null
        var answerValue: WorkoutProgramQuestionApiModel.AnswerValue? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    // Despite the adapter's name, a null widgetType fails here. Only answerOptions
                    // and answerValue accept null.
                    widgetType = nullableWidgetTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("widgetType", "widgetType", reader)
                }
                2 -> {
                    propertyType = nullablePropertyTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("propertyType", "propertyType", reader)
                }
                3 -> {
                    // An empty array gives an empty list, which stays distinct from the null
                    // produced by an absent or null key.
                    answerOptions = nullableAnswerOptionsApiModelAdapter.fromJson(reader)
                }
                4 -> {
                    answerValue = nullableAnswerValueAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // There are only three checks. An object carrying just the three required keys builds a
        // question whose answerOptions and answerValue are both null.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (widgetType == null) {
            throw Util.missingProperty("widgetType", "widgetType", reader)
        }
        if (propertyType == null) {
            throw Util.missingProperty("propertyType", "propertyType", reader)
        }

        return WorkoutProgramQuestionApiModel(
            title,
            widgetType,
            propertyType,
            answerOptions,
            answerValue
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutProgramQuestionApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("widgetType")
        nullableWidgetTypeAdapter.toJson(writer, value.widgetType)
        writer.name("propertyType")
        nullablePropertyTypeAdapter.toJson(writer, value.propertyType)
        writer.name("answerOptions")
        nullableAnswerOptionsApiModelAdapter.toJson(writer, value.answerOptions)
        writer.name("answerValue")
        nullableAnswerValueAdapter.toJson(writer, value.answerValue)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WorkoutProgramQuestionApiModel)"
    }

}
