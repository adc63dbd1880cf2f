/*
 * Maps a TrackedServingApiModel to and from a JSON object with six required keys. fromJson matches
 * each key against a fixed option list, stores each decoded value in a local slot and skips keys
 * it does not know. After the closing brace it builds the model, failing if any slot is still
 * empty. toJson names the six keys in the same order. A single AmountApiModel adapter serves
 * calories, carbs, fats and proteins.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.common.AmountApiModel

class TrackedServingApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackedServingApiModel>() {
    /**
     * The positions in this list are the numbers the when in fromJson matches: foodServingId is 0
     * and proteins is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "foodServingId",
        "foodServingAmount",
        "calories",
        "carbs",
        "fats",
        "proteins"
    )

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val amountAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "amount")
    /**
     * This adapter is created with the label calories but is used for all four nutrient keys. The
     * label passed to moshi.adapter only names the property in adapter lookup errors.
     */
    private val amountApiModelAdapter: JsonAdapter<AmountApiModel> =
        moshi.adapter(AmountApiModel::class.java, emptySet(), "calories")

    override fun fromJson(reader: JsonReader): TrackedServingApiModel {
        var id: String? = null
        var amount: Float? = null
        var calories: AmountApiModel? = null
        var carbs: AmountApiModel? = null
        var fats: AmountApiModel? = null
        var proteins: AmountApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under any of the six keys throws unexpectedNull right away, naming
                // the property and then the JSON key, for example id and foodServingId. A repeated
                // key keeps its last value.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "foodServingId", reader)

                1 -> amount = amountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "foodServingAmount", reader)

                2 -> calories = amountApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("calories", "calories", reader)

                3 -> carbs = amountApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("carbs", "carbs", reader)

                4 -> fats = amountApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fats", "fats", reader)

                5 -> proteins = amountApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("proteins", "proteins", reader)

                -1 -> {
                    // When selectName returns -1 for an unmatched key, both the name and its value
                    // must be consumed so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run in argument order. If both foodServingAmount and fats are absent,
        // the error reports amount.
        return TrackedServingApiModel(
            id = id ?: throw Util.missingProperty("id", "foodServingId", reader),
            amount = amount ?: throw Util.missingProperty(
                "amount",
                "foodServingAmount",
                reader
            ),
            calories = calories ?: throw Util.missingProperty("calories", "calories", reader),
            carbs = carbs ?: throw Util.missingProperty("carbs", "carbs", reader),
            fats = fats ?: throw Util.missingProperty("fats", "fats", reader),
            proteins = proteins ?: throw Util.missingProperty("proteins", "proteins", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrackedServingApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("foodServingId")
        idAdapter.toJson(writer, value_.id)
        writer.name("foodServingAmount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("calories")
        amountApiModelAdapter.toJson(writer, value_.calories)
        writer.name("carbs")
        amountApiModelAdapter.toJson(writer, value_.carbs)
        writer.name("fats")
        amountApiModelAdapter.toJson(writer, value_.fats)
        writer.name("proteins")
        amountApiModelAdapter.toJson(writer, value_.proteins)
        writer.endObject()
    }

    /**
     * 44 = 21 prefix characters + 22 for the type name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TrackedServingApiModel").append(')')
    }
}
