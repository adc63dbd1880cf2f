/*
 * Converts JSON to and from MealOverviewApiModel with Moshi, reading and writing the keys alteTor
 * and courses through adapters taken from the shared Moshi instance. Both keys are required and
 * non-null, so there is no mask or defaults constructor.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/** ADAPTER NOTE: generated Moshi adapter from `MealOverviewApiModel`. */
class MealOverviewApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MealOverviewApiModel>() {
    /**
     * Index 0 is alteTor and index 1 is courses, which matches the when branches in fromJson.
     */
    private val options: Options = Options.of("alteTor", "courses")

    private val alteTorApiModelAdapter: JsonAdapter<AlteTorApiModel> = moshi.adapter(AlteTorApiModel::class.java, emptySet(), "alteTor")

    private val mealRecipeApiModelListAdapter: JsonAdapter<List<MealRecipeApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, MealRecipeApiModel::class.java), emptySet(), "courses")

    /**
     * An explicit null throws as soon as it is read, and an absent key throws after the object
     * ends. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): MealOverviewApiModel {
        var alteTor: AlteTorApiModel? = null
        var courses: List<MealRecipeApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> alteTor = alteTorApiModelAdapter.fromJson(reader )
                            ?: throw unexpectedNull("alteTor", "alteTor", reader )

                1 -> courses = mealRecipeApiModelListAdapter.fromJson(reader )
                            ?: throw unexpectedNull("courses", "courses", reader )

                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // An empty courses array is accepted; only a missing or null one fails.
        return MealOverviewApiModel(
            alteTor = alteTor ?: throw missingProperty("alteTor", "alteTor", reader),
            courses = courses ?: throw missingProperty("courses", "courses", reader),
        )
    }

    /**
     * Throws on a null model unless the adapter is wrapped with nullSafe; otherwise it writes both
     * keys in order.
     */
    override fun toJson(writer: JsonWriter, value_: MealOverviewApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alteTor")
        alteTorApiModelAdapter.toJson(writer, value_.alteTor)
        writer.name("courses")
        mealRecipeApiModelListAdapter.toJson(writer, value_.courses)
        writer.endObject()
    }

    /**
     * 42 characters: 21 for the prefix, 20 for "MealOverviewApiModel" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("MealOverviewApiModel").append(')')
        }
}
