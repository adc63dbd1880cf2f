/*
 * Turns NutritionApiModel into and out of a JSON object with four required keys. Calories goes
 * through an AmountApiModel adapter, while carbs, fats and proteins share one AmountValueApiModel
 * adapter; both are looked up from Moshi when this adapter is built. fromJson fills local nullable
 * slots as keys arrive in any order and skips unknown keys. It then throws for the first required
 * field still unset, and toJson writes the four keys in fixed order.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.data.api.models.base.AmountValueApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel

class NutritionApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<NutritionApiModel>() {
    /**
     * The when branches depend on these positions: calories 0, carbs 1, fats 2, proteins 3.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("calories", "carbs", "fats", "proteins")

    private val amountApiModelAdapter: JsonAdapter<AmountApiModel> =
            moshi.adapter(AmountApiModel::class.java, emptySet(), "calories")

    /**
     * Requested once under the carbs name but reused for fats and proteins, since they share the
     * type.
     */
    private val amountValueApiModelAdapter: JsonAdapter<AmountValueApiModel> =
            moshi.adapter(AmountValueApiModel::class.java, emptySet(), "carbs")

    public override fun fromJson(reader: JsonReader): NutritionApiModel {
        var calories: AmountApiModel? = null
        var carbs: AmountValueApiModel? = null
        var fats: AmountValueApiModel? = null
        var proteins: AmountValueApiModel? = null
        reader.beginObject()
        // Each pass consumes one name and its value. For an object with calories, fats and extra,
        // extra is skipped and carbs stays null.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> calories = this.amountApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("calories", "calories", reader)
                1 -> carbs = this.amountValueApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("carbs", "carbs", reader)
                2 -> fats = this.amountValueApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fats", "fats", reader)
                3 -> proteins = this.amountValueApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("proteins", "proteins", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so with both carbs and fats absent the error names carbs.
        return NutritionApiModel(
            calories = calories ?: throw Util.missingProperty("calories", "calories", reader),
            carbs = carbs ?: throw Util.missingProperty("carbs", "carbs", reader),
            fats = fats ?: throw Util.missingProperty("fats", "fats", reader),
            proteins = proteins ?: throw Util.missingProperty("proteins", "proteins", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NutritionApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calories")
        amountApiModelAdapter.toJson(writer, value_.calories)
        writer.name("carbs")
        amountValueApiModelAdapter.toJson(writer, value_.carbs)
        writer.name("fats")
        amountValueApiModelAdapter.toJson(writer, value_.fats)
        writer.name("proteins")
        amountValueApiModelAdapter.toJson(writer, value_.proteins)
        writer.endObject()
    }

    /**
     * 39 = 21 prefix + 17 for NutritionApiModel + 1 parenthesis.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("NutritionApiModel").append(')')
        }
}
