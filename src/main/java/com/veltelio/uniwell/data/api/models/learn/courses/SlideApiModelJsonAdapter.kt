/*
 * Maps SlideApiModel to and from JSON through Moshi, giving each of four keys its own adapter
 * built once from the Moshi instance. fromJson collects values into nullable locals while scanning
 * the object, skips unknown keys, and checks presence after endObject. id, assets and
 * verticalAlignment are required and non-null, while elements is optional. assets is decoded as a
 * string-keyed map of AssetApiModel, and elements as a list of SlideItemJsonModel. toJson writes
 * the four keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.veltelio.uniwell.data.learn.slides.SlideItemJsonModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SlideApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<SlideApiModel>() {
    /**
     * Index 0 is id, 1 is assets, 2 is elements and 3 is verticalAlignment, in this order, matching
     * the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "assets", "elements", "verticalAlignment")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Types.newParameterizedType builds the Map<String, AssetApiModel> type at runtime, because
     * Map::class.java alone carries no generic arguments.
     */
    private val assetsAdapter: JsonAdapter<Map<String, AssetApiModel>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, AssetApiModel::class.java), emptySet(), "assets")
    /**
     * Typed as a nullable list so that a JSON null for elements passes through instead of
     * throwing.
     */
    private val elementsAdapter: JsonAdapter<List<SlideItemJsonModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SlideItemJsonModel::class.java), emptySet(), "elements")
    private val verticalAlignmentAdapter: JsonAdapter<SlideApiModel.VerticalAlignment> = moshi.adapter(SlideApiModel.VerticalAlignment::class.java, emptySet(), "verticalAlignment")

    override fun fromJson(reader: JsonReader): SlideApiModel {
        reader.beginObject()
        // Each local doubles as a seen flag; if a key appears twice, the later value replaces the
        // earlier one.
        var id: String? = null
        var assets: Map<String, AssetApiModel>? = null
        var elements: List<SlideItemJsonModel>? = null
        var verticalAlignment: SlideApiModel.VerticalAlignment? = null

        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"id": null, ...} this throws unexpectedNull at once, rather than waiting
                // for the end-of-object check.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> assets = assetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assets", "assets", reader)
                // No null check here: an explicit null and a missing elements key both yield a
                // null list.
                2 -> elements = elementsAdapter.fromJson(reader)
                3 -> verticalAlignment = verticalAlignmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verticalAlignment", "verticalAlignment", reader)
                // Unknown property: skip it
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // its value after it, leaving the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If id, assets or verticalAlignment was never seen, missingProperty is thrown, while
        // elements may stay null.
        return SlideApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            assets = assets ?: throw Util.missingProperty("assets", "assets", reader),
            elements = elements,
            verticalAlignment = verticalAlignment ?: throw Util.missingProperty("verticalAlignment","verticalAlignment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SlideApiModel?) {
        // Writing null requires a nullSafe wrapper; without one this throws before beginObject, so
        // no partial object is emitted.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Output key order is fixed, regardless of the order the input used.
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, value.id)
            writer.name("assets")
            assetsAdapter.toJson(writer, value.assets)
            writer.name("elements")
            elementsAdapter.toJson(writer, value.elements)
            writer.name("verticalAlignment")
            verticalAlignmentAdapter.toJson(writer, value.verticalAlignment)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SlideApiModel)"
    }
}
