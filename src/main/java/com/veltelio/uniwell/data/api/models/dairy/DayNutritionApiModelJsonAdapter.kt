/*
 * Maps DayNutritionApiModel to and from a JSON object with two required nested nutrition objects.
 * One nested adapter, fetched from Moshi at construction, parses and writes both recommended and
 * tracked. Keys may arrive in any order, unknown keys are skipped, and a repeated key overwrites
 * the earlier value.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DayNutritionApiModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<DayNutritionApiModel>() {
    /**
     * selectName returns the position in this list, so 0 means recommended and 1 means tracked,
     * and reordering it requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recommended", "tracked")

    /**
     * Requested under the recommended name but also used for tracked, since both fields have the
     * same type.
     */
    private val nutritionApiModelAdapter: JsonAdapter<NutritionApiModel> =
            moshi.adapter(NutritionApiModel::class.java, emptySet(), "recommended")

    public override fun fromJson(reader: JsonReader): DayNutritionApiModel {
        var recommended: NutritionApiModel? = null
        var tracked: NutritionApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> recommended = this.nutritionApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recommended", "recommended", reader)
                1 -> tracked = this.nutritionApiModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("tracked", "tracked", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the null checks, so the reader is already past the closing brace
        // when a missing-property error is raised.
        reader.endObject()
        return DayNutritionApiModel(
            recommended = recommended ?: throw Util.missingProperty("recommended", "recommended",
                reader),
            tracked = tracked ?: throw Util.missingProperty("tracked", "tracked", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DayNutritionApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recommended")
        nutritionApiModelAdapter.toJson(writer, value_.recommended)
        writer.name("tracked")
        nutritionApiModelAdapter.toJson(writer, value_.tracked)
        writer.endObject()
    }

    /**
     * 42 = 21 prefix characters + 20 for DayNutritionApiModel + 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("DayNutritionApiModel").append(')')
        }
}
