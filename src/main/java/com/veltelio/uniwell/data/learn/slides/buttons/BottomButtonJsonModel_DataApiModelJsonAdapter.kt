/*
 * Reads and writes the lessonId and slideId pair carried in a bottom button's data object; both
 * are required non-null strings. Keys may arrive in any order and unknown keys are skipped. A null
 * value and a missing key each raise their own error. One string adapter from Moshi serves both
 * fields.
 */
package com.veltelio.uniwell.data.learn.slides.buttons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BottomButtonJsonModel_DataApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BottomButtonJsonModel.DataApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lessonId", "slideId"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "lessonId")

    /**
     * For an object with only slideId "s", the loop stores slideId, then construction fails with a
     * missing-property error for lessonId.
     */
    override fun fromJson(reader: JsonReader): BottomButtonJsonModel.DataApiModel {
        var lessonId: String? = null
        var slideId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is lessonId and 1 is slideId, per the options order.
            when (reader.selectName(options)) {
                0 -> {
                    lessonId = stringAdapter.fromJson(reader)
                    if (lessonId == null) {
                        throw Util.unexpectedNull("lessonId", "lessonId", reader)
                    }
                }

                1 -> {
                    slideId = stringAdapter.fromJson(reader)
                    if (slideId == null) {
                        throw Util.unexpectedNull("slideId", "slideId", reader)
                    }
                }

                -1 -> {
                    // Unknown key: skip it together with its value
                    reader.skipName()
                    // Needed because selectName leaves an unmatched name unconsumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BottomButtonJsonModel.DataApiModel(
            lessonId = lessonId ?: throw Util.missingProperty("lessonId", "lessonId", reader),
            slideId = slideId ?: throw Util.missingProperty("slideId", "slideId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BottomButtonJsonModel.DataApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, lessonId first.
        writer.beginObject()
        writer.name("lessonId")
        stringAdapter.toJson(writer, value.lessonId)
        writer.name("slideId")
        stringAdapter.toJson(writer, value.slideId)
        writer.endObject()
    }

    /**
     * Capacity 56 matches the label's character count.
     */
    override fun toString(): String =
        buildString(56) { append("GeneratedJsonAdapter(BottomButtonJsonModel.DataApiModel)") }
}
