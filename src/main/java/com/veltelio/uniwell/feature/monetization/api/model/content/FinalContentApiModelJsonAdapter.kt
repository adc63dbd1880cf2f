/*
 * Converts JSON objects to and from FinalContentApiModel, handing each field to an adapter that
 * Moshi resolves once in the constructor. fromJson reads keys in any order into nullable locals
 * and builds the model only if all five keys appeared with non-null values. toJson writes the same
 * five names in a fixed order. One image adapter serves both backImage and frontImage, and no
 * field changes after construction.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FinalContentApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FinalContentApiModel>() {

    /**
     * The order of these names sets the index selectName returns below: 0 is backImage and 4 is
     * isLooseWeightGraph. Reordering this list without matching the when branches would send
     * values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "backImage",
        "frontImage",
        "title",
        "grid",
        "isLooseWeightGraph"
    )
    /**
     * Shared by backImage and frontImage, on both read and write, because both fields have the
     * same type.
     */
    private val conditionalImageAdapter = moshi.adapter<ConditionalImageApiModel>(
        ConditionalImageApiModel::class.java,
        emptySet(), "backImage"
    )

    private val titleAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "title"
    )

    private val gridAdapter = moshi.adapter<List<GridItemApiModel>>(
        Types.newParameterizedType(List::class.java, GridItemApiModel::class.java),
        emptySet(), "grid"
    )
    private val looseWeightGraphAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(), "isLooseWeightGraph"
    )

    override fun toString(): String = "GeneratedJsonAdapter(FinalContentApiModel)"

    /**
     * Every key is required and non-null. A JSON null fails at once with unexpectedNull, while a
     * key that never appears fails after the object is closed, with missingProperty. If a key
     * repeats, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): FinalContentApiModel {
        var backImage: ConditionalImageApiModel? = null
        var frontImage: ConditionalImageApiModel? = null
        var title: String? = null
        var grid: List<GridItemApiModel>? = null
        var isLooseWeightGraph: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    backImage = conditionalImageAdapter.fromJson(reader)
                    if (backImage == null) {
                        throw Util.unexpectedNull("backImage", "backImage", reader)
                    }
                }

                1 -> {
                    frontImage = conditionalImageAdapter.fromJson(reader)
                    if (frontImage == null) {
                        throw Util.unexpectedNull("frontImage", "frontImage", reader)
                    }
                }
                2 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    grid = gridAdapter.fromJson(reader)
                    if (grid == null) {
                        throw Util.unexpectedNull("grid", "grid", reader)
                    }
                }
                4 -> {
                    isLooseWeightGraph = looseWeightGraphAdapter.fromJson(reader)
                    if (isLooseWeightGraph == null) {
                        throw Util.unexpectedNull("isLooseWeightGraph", "isLooseWeightGraph", reader)
                    }
                }
                -1 -> {
                    // A name outside options gives -1. Both the name and its whole value, nested
                    // or not, are skipped, so extra fields in the JSON do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be fully consumed before the presence checks below. This is why a
        // missing key is only reported once the closing brace has been read.
        reader.endObject()
        return FinalContentApiModel(
            backImage = backImage ?: throw Util.missingProperty(
                "backImage",
                "backImage",
                reader
            ),
            frontImage = frontImage ?: throw Util.missingProperty(
                "frontImage",
                "frontImage",
                reader
            ),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            grid = grid ?: throw Util.missingProperty("grid", "grid", reader),
            isLooseWeightGraph = isLooseWeightGraph ?: throw Util.missingProperty(
                "isLooseWeightGraph",
                "isLooseWeightGraph",
                reader
            )
        )
    }


    /**
     * A null model is rejected instead of being written as JSON null. Callers who need null
     * support wrap this adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: FinalContentApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backImage")
        conditionalImageAdapter.toJson(writer, value_.backImage)
        writer.name("frontImage")
        conditionalImageAdapter.toJson(writer, value_.frontImage)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("grid")
        gridAdapter.toJson(writer, value_.grid)
        writer.name("isLooseWeightGraph")
        looseWeightGraphAdapter.toJson(writer, value_.isLooseWeightGraph)
        writer.endObject()
    }
}
