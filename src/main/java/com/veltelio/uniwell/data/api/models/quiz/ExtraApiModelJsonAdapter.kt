/*
 * Serializes ExtraApiModel as an object with restrictions and isReadyToEat. Each Restriction
 * element goes through whatever adapter Moshi returns for that class, found through a
 * parameterized List type. restrictions must be present and non-null. isReadyToEat may be absent
 * or null, and then it stays null. toJson writes both keys every time, restrictions first.
 */
package com.veltelio.uniwell.data.api.models.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExtraApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("restrictions", "isReadyToEat")

    /**
     * The parameterized type is needed because a raw List class would drop the element type that
     * Moshi uses to pick the Restriction adapter.
     */
    private val restrictionsAdapter: JsonAdapter<List<ExtraApiModel.Restriction>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExtraApiModel.Restriction::class.java), emptySet(), "restrictions")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isReadyToEat")

    override fun fromJson(reader: JsonReader): ExtraApiModel {
        var restrictions: List<ExtraApiModel.Restriction>? = null
        var isReadyToEat: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> restrictions = restrictionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restrictions", "restrictions", reader)
                // There is no null check here, so an explicit null or a missing key both leave
                // isReadyToEat as null.
                1 -> isReadyToEat = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExtraApiModel(
            restrictions = restrictions ?: throw Util.missingProperty("restrictions", "restrictions", reader),
            isReadyToEat = isReadyToEat
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExtraApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("restrictions")
        restrictionsAdapter.toJson(writer, value_.restrictions)
        writer.name("isReadyToEat")
        booleanAdapter.toJson(writer, value_.isReadyToEat)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 is 21 prefix characters plus 13 for the name plus 1 for the bracket.
        return buildString(capacity = 35) {
            append("GeneratedJsonAdapter(").append("ExtraApiModel").append(')')
        }
    }
}
