/*
 * Converts HalfwayContentApiModel to and from a JSON object with seven keys, handing each field to
 * a child adapter fetched once from the Moshi instance at construction. fromJson matches keys
 * through an option table and keeps values in nullable locals. It builds the model only after the
 * object closes, so keys may come in any order and unknown keys are skipped. toJson always writes
 * the seven keys in one fixed order. One image adapter serves both image fields, and one string
 * adapter serves all three text fields.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.content.HalfwayContentApiModel.HalfwayAdditionalApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class HalfwayContentApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HalfwayContentApiModel>() {
    /**
     * The index of each name here is the branch number in fromJson, from backImage at 0 to
     * moreText at 6; reordering these names without renumbering the branches would put values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backImage",
        "frontImage", "title", "subtitle", "grid", "additional", "moreText")

    /**
     * Shared by backImage and frontImage, since both fields have the same type.
     */
    private val backImageAdapter: JsonAdapter<ConditionalImageApiModel> =
        moshi.adapter(ConditionalImageApiModel::class.java, emptySet(), "backImage")

    /**
     * Shared by title, subtitle and moreText.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * A parameterized List type makes Moshi return a list adapter that decodes each element with
     * the GridItemApiModel adapter.
     */
    private val gridAdapter: JsonAdapter<List<GridItemApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GridItemApiModel::class.java),
        emptySet(), "grid")

    private val additionalAdapter: JsonAdapter<HalfwayAdditionalApiModel> =
        moshi.adapter(HalfwayAdditionalApiModel::class.java, emptySet(), "additional")

    /**
     * All seven fields are required and non-null. A key whose value is JSON null fails at once
     * through unexpectedNull, while a key that never appears fails through missingProperty after
     * the object ends. A key that appears twice keeps its later value.
     */
    public override fun fromJson(reader: JsonReader): HalfwayContentApiModel {
        var backImage: ConditionalImageApiModel? = null
        var frontImage: ConditionalImageApiModel? = null
        var title: String? = null
        var subtitle: String? = null
        var grid: List<GridItemApiModel>? = null
        var additional: HalfwayAdditionalApiModel? = null
        var moreText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for names outside the options, and both the name and its
                    // value must be consumed so the reader sits on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    backImage = backImageAdapter.fromJson(reader) ?: throw unexpectedNull("backImage",
                        "backImage", reader)
                }
                1 -> {
                    // Decoded with the same adapter as backImage.
                    frontImage = backImageAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "frontImage", "frontImage", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                        "title", reader)
                }
                3 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subtitle",
                        "subtitle", reader)
                }
                4 -> {
                    grid = gridAdapter.fromJson(reader) ?: throw unexpectedNull("grid", "grid",
                        reader)
                }
                5 -> {
                    additional = additionalAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "additional", "additional", reader)
                }
                6 -> {
                    moreText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("moreText",
                        "moreText", reader)
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so the first absent field is reported; an object holding
        // only title fails on backImage.
        return HalfwayContentApiModel(
            backImage = backImage ?: throw missingProperty("backImage", "backImage", reader),
            frontImage = frontImage ?: throw missingProperty("frontImage", "frontImage", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw missingProperty("subtitle", "subtitle", reader),
            grid = grid ?: throw missingProperty("grid", "grid", reader),
            additional = additional ?: throw missingProperty("additional", "additional", reader),
            moreText = moreText ?: throw missingProperty("moreText", "moreText", reader)
        )
    }

    /**
     * The adapter is non-nullable and rejects a null value instead of writing JSON null; callers
     * that need null go through nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: HalfwayContentApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backImage")
        backImageAdapter.toJson(writer, value_.backImage)
        writer.name("frontImage")
        backImageAdapter.toJson(writer, value_.frontImage)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("grid")
        gridAdapter.toJson(writer, value_.grid)
        writer.name("additional")
        additionalAdapter.toJson(writer, value_.additional)
        writer.name("moreText")
        stringAdapter.toJson(writer, value_.moreText)
        writer.endObject()
    }

    /**
     * The capacity matches the text exactly: 21 characters of prefix, 22 of type name and 1
     * closing parenthesis make 44.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("HalfwayContentApiModel").append(')')
        }
}
