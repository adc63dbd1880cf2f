/*
 * Reads and writes WorkoutProgramAnswerOptionsApiModel for Moshi. Four delegates, one per field,
 * are created in the constructor. fromJson fills locals while walking the object, rejects a JSON
 * null for title, isSelected and property, and lets description stay null. The model is
 * constructed after the object closes, so missing required keys surface at that point. toJson
 * writes all four keys, including description when it is null.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkoutProgramAnswerOptionsApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<WorkoutProgramAnswerOptionsApiModel>() {
    /**
     * The indexes 0 to 3 follow this order. The Kotlin property setting is matched through the
     * JSON name property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "description", "isSelected", "property")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    /**
     * Typed as non-null String, yet its result feeds a nullable field, and the branch that uses it
     * applies no null check.
     */
    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "description"
    )

    private val isSelectedAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isSelected"
    )

    /**
     * The field name passed here is setting, the Kotlin name, while the JSON key is property. The
     * error messages below use both names.
     */
    private val settingAdapter: JsonAdapter<WorkoutSettingApiModel> = moshi.adapter(
        WorkoutSettingApiModel::class.java, emptySet(), "setting"
    )


    override fun fromJson(reader: JsonReader): WorkoutProgramAnswerOptionsApiModel? {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var isSelected: Boolean? = null
        var setting: WorkoutSettingApiModel? = null


        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // There is no null check here and no missingProperty check later, so an absent
                // description simply leaves the value null.
                1 -> description = descriptionAdapter.fromJson(reader)
                2 -> isSelected = isSelectedAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                // Error messages report the Kotlin name setting along with the JSON key property,
                // which helps locate a failure on either side.
                3 -> setting = settingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("setting", "property", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"title":"A","isSelected":true,"property":{…}} the result has a null description and
        // the other three fields filled.
        return WorkoutProgramAnswerOptionsApiModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            isSelected = isSelected
                ?: throw Util.missingProperty("isSelected", "isSelected", reader),
            setting = setting ?: throw Util.missingProperty("setting", "property", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutProgramAnswerOptionsApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("description")
        // The key is written even when the description is null, so its output depends on how the
        // delegate handles null.
        descriptionAdapter.toJson(writer, value.description)
        writer.name("isSelected")
        isSelectedAdapter.toJson(writer, value.isSelected)
        writer.name("property")
        settingAdapter.toJson(writer, value.setting)
        writer.endObject()
    }

    /**
     * 57 is the exact length of the label built here.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("WorkoutProgramAnswerOptionsApiModel").append(')')

    }
}
