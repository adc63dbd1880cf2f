/*
 * Serializes ServingApiModel to and from a JSON object that mixes required and optional keys. The
 * four amount fields share one AmountApiModel adapter and must be present and non-null. id, label
 * and default are read without null checks, so an absent key or a JSON null both leave them null.
 * fromJson gathers values in any key order and skips unknown keys, while toJson emits all seven
 * keys in a fixed order, optional ones included.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.data.api.models.common.AmountApiModel

class ServingApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ServingApiModel>() {
    /**
     * Branch numbers below follow this order, from id at 0 to label at 6, and unknown names give
     * -1.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "calories", "carbs", "fats", "proteins", "default", "label")

    /**
     * Typed String? and shared by id and label, so its result is stored without a null check.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val amountApiModelAdapter: JsonAdapter<AmountApiModel> =
            moshi.adapter(AmountApiModel::class.java, emptySet(), "calories")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null yields null instead of failing as
     * a primitive boolean would.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "default")

    public override fun fromJson(reader: JsonReader): ServingApiModel {
        var id: String? = null
        var calories: AmountApiModel? = null
        var carbs: AmountApiModel? = null
        var fats: AmountApiModel? = null
        var proteins: AmountApiModel? = null
        var isDefault: Boolean? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // No elvis here, because id accepts null, unlike the amount fields.
                0 -> id = this.stringAdapter.fromJson(reader)
                1 -> calories = this.amountApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("calories", "calories", reader)
                2 -> carbs = this.amountApiModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("carbs", "carbs", reader)
                3 -> fats = this.amountApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fats",
                    "fats", reader)
                4 -> proteins = this.amountApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("proteins", "proteins", reader)
                // The JSON key is default, but the value lands in isDefault.
                5 -> isDefault = this.booleanAdapter.fromJson(reader)
                6 -> label = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields are passed through as read. Only the four amounts can raise
        // missing-property errors, and calories is checked first.
        return ServingApiModel(
            id = id,
            calories = calories ?: throw Util.missingProperty("calories", "calories", reader),
            carbs = carbs ?: throw Util.missingProperty("carbs", "carbs", reader),
            fats = fats ?: throw Util.missingProperty("fats", "fats", reader),
            proteins = proteins ?: throw Util.missingProperty("proteins", "proteins", reader),
            isDefault = isDefault,
            label = label
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ServingApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // id, default and label are handed to their adapters even when null, so what the output
        // shows for them depends on how those adapters and the writer treat null.
        stringAdapter.toJson(writer, value_.id)
        writer.name("calories")
        amountApiModelAdapter.toJson(writer, value_.calories)
        writer.name("carbs")
        amountApiModelAdapter.toJson(writer, value_.carbs)
        writer.name("fats")
        amountApiModelAdapter.toJson(writer, value_.fats)
        writer.name("proteins")
        amountApiModelAdapter.toJson(writer, value_.proteins)
        writer.name("default")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    /**
     * 37 = 21 prefix + 15 for ServingApiModel + 1 parenthesis.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ServingApiModel").append(')')
        }
}
