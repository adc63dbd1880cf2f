/*
 * Converts SwapCourseApiModel to and from JSON and renames keys between the two sides: mealId
 * becomes courseId, cookingTimeSec becomes cookingTime, and labels becomes mealLabelList. fromJson
 * reads one object in a single pass and dispatches each key, by its index in options, to a string,
 * map, int or nested label-list adapter. All five fields are required. toJson writes the five JSON
 * keys in a fixed order using the same adapters.
 */
package com.veltelio.uniwell.data.api.models.swap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SwapCourseApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SwapCourseApiModel>() {

    /**
     * These are JSON key names, not property names, and indexes 0 to 4 must line up with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("mealId", "name", "media", "cookingTimeSec", "labels")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "courseId")

    /**
     * Reads media as a JSON object mapping string keys to string values; an empty object yields an
     * empty map and passes the null check.
     */
    private val mediaAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ), emptySet(), "media"
        )

    /**
     * Int::class.java is the primitive int class, so Moshi returns its built-in int adapter, but
     * the boxed result is still null-checked below.
     */
    private val cookingTimeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "cookingTime")

    private val mealLabelListAdapter: JsonAdapter<List<MealLabelApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MealLabelApiModel::class.java),
            emptySet(),
            "mealLabelList"
        )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(SwapCourseApiModel)")
    }

    override fun fromJson(reader: JsonReader): SwapCourseApiModel {
        var courseId: String?
        courseId = null
        var name: String?
        name = null
        var media: Map<String, String>?
        media = null
        var cookingTime: Int?
        cookingTime = null
        var mealLabelList: List<MealLabelApiModel>?
        mealLabelList = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Errors pass the Kotlin name first and the JSON key second, so a null "mealId" is
                // reported under both courseId and mealId.
                0 -> courseId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "courseId",
                        "mealId",
                        reader
                    )

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> media = mediaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("media", "media", reader)

                // Example: "cookingTimeSec": null throws unexpectedNull naming cookingTime and
                // cookingTimeSec, while an absent key fails later through missingProperty.
                3 -> cookingTime = cookingTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cookingTime",
                        "cookingTimeSec",
                        reader
                    )

                // Each label goes through the MealLabelApiModel adapter, so a label lacking a
                // title fails this whole course.
                4 -> mealLabelList = mealLabelListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "mealLabelList",
                        "labels",
                        reader
                    )
            }
        }
        reader.endObject()
        return SwapCourseApiModel(
            courseId = courseId ?: throw Util.missingProperty(
                "courseId",
                "mealId",
                reader
            ),
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader
            ),
            media = media ?: throw Util.missingProperty(
                "media",
                "media",
                reader
            ),
            cookingTime = cookingTime ?: throw Util.missingProperty(
                "cookingTime",
                "cookingTimeSec",
                reader
            ),
            mealLabelList = mealLabelList ?: throw Util.missingProperty(
                "mealLabelList",
                "labels",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SwapCourseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the JSON key mealId rather than the property name courseId, so the output reads
        // back correctly through fromJson.
        writer.name("mealId")
        stringAdapter.toJson(writer, value_.courseId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.name("cookingTimeSec")
        cookingTimeAdapter.toJson(writer, value_.cookingTime)
        writer.name("labels")
        mealLabelListAdapter.toJson(writer, value_.mealLabelList)
        writer.endObject()
    }
}
