/*
 * Reads and writes the BMI content object, delegating each of its four fields to an adapter
 * fetched once from Moshi at construction. fromJson fills four nullable locals as keys arrive, in
 * any order. It builds the model only if all four were present and non-null. toJson writes the
 * same four keys in a fixed order, each through its own adapter.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BmiContentApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<BmiContentApiModel>() {
    /**
     * Positions in this table are the indices matched in fromJson: image 0, title 1, grid 2,
     * bmiSettings 3. Reordering one without the other mixes the fields up.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", 
        "title", "grid", "bmiSettings")

    private val imageAdapter: JsonAdapter<ConditionalImageApiModel> = moshi.adapter(ConditionalImageApiModel::class.java, emptySet(), "image")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Built as a parameterized List<GridItemApiModel> type so Moshi decodes each element with the
     * GridItemApiModel adapter.
     */
    private val gridAdapter: JsonAdapter<List<GridItemApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, GridItemApiModel::class.java), emptySet(), "grid")

    private val bmiSettingsAdapter: JsonAdapter<BmiContentApiModel.BmiSettingsApiModel> = moshi.adapter(BmiContentApiModel.BmiSettingsApiModel::class.java, emptySet(), "bmiSettings")

    override fun fromJson(reader: JsonReader): BmiContentApiModel {
        reader.beginObject()
        var image: ConditionalImageApiModel? = null
        var title: String? = null
        var grid: List<GridItemApiModel>? = null
        var bmiSettings: BmiContentApiModel.BmiSettingsApiModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image", "image", reader)
                1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader)
                2 -> grid = gridAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "grid", "grid", reader)
                3 -> bmiSettings = bmiSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bmiSettings", "bmiSettings", reader)
                -1 -> {
                    // Unknown keys, such as extra fields added to the payload, are dropped by
                    // skipping the name and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is enforced only after the object ends: with only image, title and grid sent,
        // this throws missingProperty for bmiSettings.
        return BmiContentApiModel(
            image = image ?: throw Util.missingProperty("image", "image", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            grid = grid ?: throw Util.missingProperty("grid", "grid", reader),
            bmiSettings = bmiSettings ?: throw Util.missingProperty("bmiSettings", "bmiSettings", reader)
        )
    }

    /**
     * Writes nested values through the same adapters used for reading, so the output keys match
     * what fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, value: BmiContentApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image")
        this.imageAdapter.toJson(writer, value.image)

        writer.name("title")
        this.titleAdapter.toJson(writer, value.title)

        writer.name("grid")
        this.gridAdapter.toJson(writer, value.grid)

        writer.name("bmiSettings")
        this.bmiSettingsAdapter.toJson(writer, value.bmiSettings)

        writer.endObject()
    }
    
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(BmiContentApiModel)")
    }
}
