/*
 * Converts a meal-plan slide between JSON and FeedStorySlideApiModel.MealPlan through Moshi.
 * fromJson gathers seven keys in any order into nullable locals and skips unknown ones. After the
 * object closes, it requires every one of them, throwing if any is absent or was null. The
 * strings, the two ints, the map and the alteTor value each go through an adapter built once in
 * the constructor. The JSON key cookingTimeSec maps to the property cookingTime in both
 * directions.
 */
package com.veltelio.uniwell.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.data.api.models.mealplan.AlteTorApiModel

class FeedStorySlideApiModel_MealPlanJsonAdapter(moshi: Moshi) : JsonAdapter<FeedStorySlideApiModel.MealPlan>() {
    /**
     * Index 4 is "cookingTimeSec", not "cookingTime"; the when in fromJson matches on these
     * positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mealId",
        "mealCalculationId",
        "title",
        "alteTor",
        "cookingTimeSec",
        "calories",
        "media",
    )

    /**
     * Serves mealId, mealCalculationId and title; the "mealId" argument only labels it in errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mealId")
    private val alteTorAdapter: JsonAdapter<AlteTorApiModel> = moshi.adapter(AlteTorApiModel::class.java, emptySet(), "alteTor")
    /**
     * One Int adapter reads and writes both cookingTime and calories; the "cookingTime" argument
     * is only a label.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cookingTime")
    private val mediaAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
        "media",
    )

    override fun fromJson(reader: JsonReader): FeedStorySlideApiModel.MealPlan {
        var mealId: String? = null
        var mealCalculationId: String? = null
        var title: String? = null
        var alteTor: AlteTorApiModel? = null
        var cookingTime: Int? = null
        var calories: Int? = null
        var media: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch rejects a JSON null on the spot with unexpectedNull. An absent key
                // is caught only at construction below.
                0 -> mealId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mealId", "mealId", reader)
                1 -> mealCalculationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mealCalculationId", "mealCalculationId", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Decoding of alteTor is left to whatever adapter the Moshi instance provides
                // for AlteTorApiModel; a null result throws.
                3 -> alteTor = alteTorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alteTor", "alteTor", reader)
                // Both names are passed because they differ here, the Kotlin property cookingTime
                // and the JSON key cookingTimeSec, so the error can refer to each.
                4 -> cookingTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cookingTime", "cookingTimeSec", reader)
                5 -> calories = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calories", "calories", reader)
                6 -> media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed whole, so new server fields do not stop a meal
                    // plan from parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object carrying every key except cookingTimeSec finishes the loop and
        // then throws missingProperty("cookingTime", "cookingTimeSec").
        return FeedStorySlideApiModel.MealPlan(
            mealId = mealId ?: throw Util.missingProperty("mealId", "mealId", reader),
            mealCalculationId = mealCalculationId ?: throw Util.missingProperty("mealCalculationId", "mealCalculationId", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            alteTor = alteTor ?: throw Util.missingProperty("alteTor", "alteTor", reader),
            cookingTime = cookingTime ?: throw Util.missingProperty("cookingTime", "cookingTimeSec", reader),
            calories = calories ?: throw Util.missingProperty("calories", "calories", reader),
            media = media ?: throw Util.missingProperty("media", "media", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedStorySlideApiModel.MealPlan?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mealId")
        stringAdapter.toJson(writer, value_.mealId)
        writer.name("mealCalculationId")
        stringAdapter.toJson(writer, value_.mealCalculationId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("alteTor")
        alteTorAdapter.toJson(writer, value_.alteTor)
        // The value is written back under cookingTimeSec, so output read again by fromJson lands
        // in the same property.
        writer.name("cookingTimeSec")
        intAdapter.toJson(writer, value_.cookingTime)
        writer.name("calories")
        intAdapter.toJson(writer, value_.calories)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.endObject()
    }

    /**
     * 53 = 21 for "GeneratedJsonAdapter(" + 31 for "FeedStorySlideApiModel.MealPlan" + 1 for ')'.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("FeedStorySlideApiModel.MealPlan").append(')')
    }
}
