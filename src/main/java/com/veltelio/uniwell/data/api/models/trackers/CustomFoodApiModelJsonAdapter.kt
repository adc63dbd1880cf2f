/*
 * Maps CustomFoodApiModel to and from a JSON object with five keys. fromJson keeps one nullable
 * local per field and fills it when selectName matches. It skips unknown keys and, after
 * endObject, demands calories and description, while the three macro values stay null if absent or
 * null. toJson writes all five keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.trackers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CustomFoodApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomFoodApiModel>() {

    /**
     * Indexes 0 to 4 follow this order: calories, carbs, fats, proteins, description.
     */
    private val options: Options = Options.of(
        "calories", "carbs", "fats", "proteins", "description"
    )

    /**
     * Float::class.java is primitive float, used for the required calories.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java, emptySet(), "calories"
    )

    /**
     * javaObjectType selects boxed Float, so this adapter can return null for carbs, fats and
     * proteins.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType, emptySet(), "carbs"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "description"
    )

    /**
     * 40 is the exact length: 21 for "GeneratedJsonAdapter(", 18 for "CustomFoodApiModel" and 1
     * for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("CustomFoodApiModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CustomFoodApiModel {
        var calories: Float? = null
        var carbs: Float? = null
        var fats: Float? = null
        var proteins: Float? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> calories = floatAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "calories", "calories", reader
                    )

                // A JSON null here stores null with no error, unlike calories and description.
                1 -> carbs = nullableFloatAdapter.fromJson(reader)
                2 -> fats = nullableFloatAdapter.fromJson(reader)
                3 -> proteins = nullableFloatAdapter.fromJson(reader)
                4 -> description = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "description", "description", reader
                    )
            }
        }
        reader.endObject()
        // A missing calories or description throws; a missing macro key simply leaves that value
        // null.
        return CustomFoodApiModel(
            calories = calories ?: throw missingProperty("calories", "calories", reader),
            carbs = carbs,
            fats = fats,
            proteins = proteins,
            description = description
                ?: throw missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomFoodApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calories")
        floatAdapter.toJson(writer, value.calories)
        writer.name("carbs")
        // For a null macro value, whether the key is kept depends on the writer's serializeNulls
        // setting.
        nullableFloatAdapter.toJson(writer, value.carbs)
        writer.name("fats")
        nullableFloatAdapter.toJson(writer, value.fats)
        writer.name("proteins")
        nullableFloatAdapter.toJson(writer, value.proteins)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
