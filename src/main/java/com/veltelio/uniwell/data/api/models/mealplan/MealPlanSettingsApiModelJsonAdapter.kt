/*
 * Reads and writes MealPlanSettingsApiModel with Moshi, passing the eating group and the
 * restrictions list to adapters obtained from the Moshi instance at construction. fromJson walks
 * the object key by key. It rejects an explicit null for either field at once, but reports a
 * missing field only after endObject. toJson refuses a null model and writes both keys in a fixed
 * order.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.mealplan.builder.NutritionRestrictionApiModel

class MealPlanSettingsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MealPlanSettingsApiModel>() {
    /**
     * Indexes 0 and 1 here must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eatingGroup", "restrictions")
    private val eatingGroupApiModelAdapter: JsonAdapter<EatingGroupApiModel> =
        moshi.adapter(EatingGroupApiModel::class.java, emptySet(), "eatingGroup")
    /**
     * Built from a parameterized List<NutritionRestrictionApiModel> type, so each element goes
     * through the restriction adapter that Moshi supplies.
     */
    private val listOfNutritionRestrictionApiModelAdapter: JsonAdapter<List<NutritionRestrictionApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NutritionRestrictionApiModel::class.java),
            emptySet(),
            "restrictions"
        )
    override fun fromJson(reader: JsonReader): MealPlanSettingsApiModel {
        reader.beginObject()
        var eatingGroup: EatingGroupApiModel? = null
        var restrictions: List<NutritionRestrictionApiModel>? = null
        while (reader.hasNext()) {
            // A key not in options returns -1, and both its name and its value are skipped. For a
            // duplicated key the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> eatingGroup = eatingGroupApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eatingGroup",
                    "eatingGroup",
                    reader
                )

                1 -> restrictions =
                    listOfNutritionRestrictionApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "restrictions",
                        "restrictions",
                        reader
                    )
            }
        }
        reader.endObject()
        // An empty restrictions array is accepted, because only an absent or null value fails.
        return MealPlanSettingsApiModel(
            eatingGroup = eatingGroup ?: throw Util.missingProperty("eatingGroup", "eatingGroup", reader),
            restrictions = restrictions ?: throw Util.missingProperty("restrictions", "restrictions", reader)
        )
    }

    /**
     * Both properties are non-null in the model, so each delegate adapter always receives an
     * object.
     */
    override fun toJson(writer: JsonWriter, value: MealPlanSettingsApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eatingGroup")
        eatingGroupApiModelAdapter.toJson(writer, value.eatingGroup)
        writer.name("restrictions")
        listOfNutritionRestrictionApiModelAdapter.toJson(writer, value.restrictions)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(MealPlanSettingsApiModel)")
    }
}
