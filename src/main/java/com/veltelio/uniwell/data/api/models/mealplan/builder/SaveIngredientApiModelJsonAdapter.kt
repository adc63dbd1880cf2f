/*
 * Converts SaveIngredientApiModel to and from a JSON object with the keys "ingredient" and
 * "alteTor", using Moshi's int and String adapters for the values. fromJson walks the object once,
 * matches each key against options, fills nullable locals and skips any other key, then builds the
 * model only after the object closes. Both keys are required and neither may be null. toJson
 * writes them in that fixed order.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SaveIngredientApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SaveIngredientApiModel>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is "ingredient", 1 is
     * "alteTor".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ingredient", "alteTor")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "alteTor"
    )

    override fun fromJson(reader: JsonReader): SaveIngredientApiModel {
        // These nullable locals record which keys were seen. A repeated key overwrites the earlier
        // value, so the last one wins.
        var id: Int? = null
        var alteTor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "ingredient",
                    reader
                )

                1 -> alteTor = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "alteTor",
                    "alteTor",
                    reader
                )

                -1 -> {
                    // An unknown key is skipped together with its value, so
                    // {"ingredient":3,"alteTor":"a","x":1} still yields id 3.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that is absent from the object leaves its local null, and missingProperty throws
        // here.
        return SaveIngredientApiModel(
            id = id ?: throw missingProperty("id", "ingredient", reader),
            alteTor = alteTor ?: throw missingProperty("alteTor", "alteTor", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SaveIngredientApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("ingredient")
        intAdapter.toJson(writer, value_.id)

        writer.name("alteTor")
        stringAdapter.toJson(writer, value_.alteTor)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(SaveIngredientApiModel)") }
}
