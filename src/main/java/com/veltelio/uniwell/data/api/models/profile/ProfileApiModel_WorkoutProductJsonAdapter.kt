/*
 * Converts WorkoutProduct to and from JSON. isPaid is required and must not be null, while content
 * is optional and may be null or missing. fromJson reads the keys in any order, ignores unknown
 * ones and checks required fields only after the object closes.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProfileApiModel_WorkoutProductJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileApiModel.WorkoutProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isPaid", "content")

    private val isPaidAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPaid")

    private val contentAdapter: JsonAdapter<WorkoutProductApiModel> = moshi.adapter(WorkoutProductApiModel::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): ProfileApiModel.WorkoutProduct {
        var isPaid: Boolean? = null
        var content: WorkoutProductApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated isPaid key overwrites the earlier value, so the last one wins.
                    isPaid = isPaidAdapter.fromJson(reader) ?: throw unexpectedNull("isPaid", "isPaid", reader)
                }
                1 -> {
                    // There is no null check here, so a JSON null or an absent key leaves content
                    // null, which the model accepts.
                    content = contentAdapter.fromJson(reader)
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.WorkoutProduct(
            isPaid = isPaid ?: throw missingProperty("isPaid", "isPaid", reader),
            content = content
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileApiModel.WorkoutProduct?) {
        // Writing a null model fails at once, so callers with nullable values must use a nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPaid")
        isPaidAdapter.toJson(writer, value_.isPaid)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    /**
     * 52 = 21 prefix + 30 type name + 1 parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ProfileApiModel.WorkoutProduct").append(')')
    }
}
