/*
 * Converts a recipe ingredient portion between a JSON object and RecipeIngredientPortionApiModel.
 * fromJson reads the object once and sends each known key's value to one of the two nested
 * adapters built in the constructor. toJson writes the same two keys in a fixed order. "amount" is
 * required and must not be null; "extra" may be absent or null.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecipeIngredientPortionApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecipeIngredientPortionApiModel>() {

    /**
     * selectName below returns the position in this list, so 0 means "amount" and 1 means "extra".
     * Reordering these strings means the when branches must change to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "extra"
    )
    private val portionAmountAdapter: JsonAdapter<RecipeIngredientPortionAmountApiModel> = moshi.adapter(
        RecipeIngredientPortionAmountApiModel::class.java,
        emptySet(), "portionAmount"
    )
    /**
     * This requests the same class as the amount adapter but is typed nullable, so a JSON null for
     * "extra" is stored instead of rejected.
     */
    private val portionExtraAmountAdapter: JsonAdapter<RecipeIngredientPortionAmountApiModel?> =
        moshi.adapter(
            RecipeIngredientPortionAmountApiModel::class.java,
            emptySet(), "portionExtraAmount"
        )

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(RecipeIngredientPortionApiModel)")
    }

    override fun fromJson(reader: JsonReader): RecipeIngredientPortionApiModel {
        var portionAmount: RecipeIngredientPortionAmountApiModel? = null
        var portionExtraAmount: RecipeIngredientPortionAmountApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "amount" fails here at once. If the key appears twice, the
                    // later value overwrites the earlier one.
                    portionAmount = portionAmountAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "portionAmount", "amount", reader
                    )
                }

                1 -> portionExtraAmount = portionExtraAmountAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key makes selectName return -1. Both its name and its value are
                    // skipped so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys may arrive in any order, so an "amount" that never appeared can only be reported
        // after the whole object is read.
        return RecipeIngredientPortionApiModel(portionAmount
            ?: throw Util.missingProperty("portionAmount", "amount", reader), portionExtraAmount
        )
    }

    override fun toJson(writer: JsonWriter, value: RecipeIngredientPortionApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        portionAmountAdapter.toJson(writer, value.portionAmount)
        writer.name("extra")
        portionExtraAmountAdapter.toJson(writer, value.portionExtraAmount)
        writer.endObject()
    }

}
