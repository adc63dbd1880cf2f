/*
 * Converts between a JSON object and CPFFoodInfoApiModel using Moshi, matching the seven keys by
 * their position in options. fromJson reads keys in any order into nullable locals and skips
 * unknown keys. It throws as soon as a known key holds JSON null, and after the object closes it
 * throws for any key that never appeared. Text, amount and boolean values go through adapters
 * fetched from Moshi once, when this adapter is built. toJson writes the same seven keys in a
 * fixed order under their JSON names, so its output can be read back by fromJson.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CPFFoodInfoApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CPFFoodInfoApiModel>() {
    /**
     * This order is the contract with fromJson: selectName returns the index of the matched key,
     * so 0 is id, 1 is mealId and so on up to 6 for tracked. Reordering or inserting a key without
     * renumbering the when branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "mealId", "calories", "proteins", "carbs", "fats",
            "tracked")

    /**
     * Serves both the id key and the mealId key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    /**
     * One amount adapter is shared by calories, proteins, carbs and fats. The trailing name is
     * just the first property it serves.
     */
    private val amountApiModelAdapter: JsonAdapter<AmountApiModel> =
        moshi.adapter<AmountApiModel>(AmountApiModel::class.java,
            emptySet(), "caloriesAmount")

    /**
     * Bound to the primitive boolean type because isTracked is a non-null Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(),
        "isTracked")

    /**
     * Each value waits in a nullable local until the whole object is read, since keys may arrive
     * in any order. A key that appears twice keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): CPFFoodInfoApiModel {
        var `id`: String? = null
        var `courseId`: String? = null
        var `caloriesAmount`: AmountApiModel? = null
        var `proteinsAmount`: AmountApiModel? = null
        var `carbsAmount`: AmountApiModel? = null
        var `fatsAmount`: AmountApiModel? = null
        var `isTracked`: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key "carbs" matches position 4, so its value goes through
            // amountApiModelAdapter into carbsAmount. A key not listed in options yields -1.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the reader lands on the next key.
                    reader.skipValue()
                }

                0 -> {
                    `id` = this.stringAdapter.fromJson(reader)
                    // A present key holding JSON null fails here at once, naming both the property
                    // and its JSON key. This is separate from the missing-key checks after the
                    // loop.
                    if (`id` == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    `courseId` = this.stringAdapter.fromJson(reader)
                    if (`courseId` == null) {
                        throw Util.unexpectedNull("courseId", "mealId",
                            reader)
                    }
                }

                2 -> {
                    `caloriesAmount` = this.amountApiModelAdapter.fromJson(reader)
                    if (`caloriesAmount` == null) {
                        throw Util.unexpectedNull("caloriesAmount", "calories",
                            reader)
                    }
                }

                3 -> {
                    `proteinsAmount` = this.amountApiModelAdapter.fromJson(reader)
                    if (`proteinsAmount` == null) {
                        throw Util.unexpectedNull("proteinsAmount", "proteins",
                            reader)
                    }
                }

                4 -> {
                    `carbsAmount` = this.amountApiModelAdapter.fromJson(reader)
                    if (`carbsAmount` == null) {
                        throw Util.unexpectedNull("carbsAmount", "carbs",
                            reader)
                    }
                }

                5 -> {
                    `fatsAmount` = this.amountApiModelAdapter.fromJson(reader)
                    if (`fatsAmount` == null) {
                        throw Util.unexpectedNull("fatsAmount", "fats",
                            reader)
                    }
                }

                6 -> {
                    `isTracked` = this.booleanAdapter.fromJson(reader)
                    if (`isTracked` == null) {
                        throw Util.unexpectedNull("isTracked", "tracked",
                            reader)
                    }
                }

            }
        }
        reader.endObject()

        // After the closing brace, a slot that is still null means its key never appeared. For
        // example, an object lacking "tracked" ends with isTracked null and throws
        // missingProperty.
        if (`id` == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (`courseId` == null) {
            throw Util.missingProperty("courseId", "mealId", reader)
        }
        if (`caloriesAmount` == null) {
            throw Util.missingProperty("caloriesAmount", "calories", reader)
        }
        if (`proteinsAmount` == null) {
            throw Util.missingProperty("proteinsAmount", "proteins",
                reader)
        }
        if (`carbsAmount` == null) {
            throw Util.missingProperty("carbsAmount", "carbs", reader)
        }
        if (`fatsAmount` == null) {
            throw Util.missingProperty("fatsAmount", "fats", reader)
        }
        if (`isTracked` == null) {
            throw Util.missingProperty("isTracked", "tracked", reader)
        }
        // The checks above make every local non-null here, so smart casts let them pass to the
        // non-null constructor parameters.
        return CPFFoodInfoApiModel(
            id = `id`,
            courseId = `courseId`,
            caloriesAmount = `caloriesAmount`,
            proteinsAmount = `proteinsAmount`,
            carbsAmount = `carbsAmount`,
            fatsAmount = `fatsAmount`,
            isTracked = `isTracked`,
        )
    }

    /**
     * A null value throws instead of writing anything. Callers that need null output must wrap
     * this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: CPFFoodInfoApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out under their JSON names, for example courseId is written as mealId, so the
        // output matches what fromJson expects.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("mealId")
        this.stringAdapter.toJson(writer, value_.courseId)
        writer.name("calories")
        this.amountApiModelAdapter.toJson(writer, value_.caloriesAmount)
        writer.name("proteins")
        this.amountApiModelAdapter.toJson(writer, value_.proteinsAmount)
        writer.name("carbs")
        this.amountApiModelAdapter.toJson(writer, value_.carbsAmount)
        writer.name("fats")
        this.amountApiModelAdapter.toJson(writer, value_.fatsAmount)
        writer.name("tracked")
        this.booleanAdapter.toJson(writer, value_.isTracked)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact result length: 21 characters of GeneratedJsonAdapter(, 19 of
     * the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CPFFoodInfoApiModel").append(')')
    }
}
