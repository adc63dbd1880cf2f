/*
 * Converts ChallengePromoItem to and from a JSON object with the keys id, title, subtitle and
 * image, all handled by one shared String adapter. fromJson accepts the keys in any order and
 * fills one nullable local per key. It builds the item only after the object closes, so every key
 * must have appeared. toJson rejects a null value and writes the four keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengePromoItemJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengePromoItem>() {
    /**
     * For a matched name, selectName returns its index in this list, and -1 otherwise. For
     * example, an extra key "badge" falls into the else branch, which skips both its name and its
     * value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitle", "image")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ChallengePromoItem {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var image: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, its last value wins, because each branch simply
                // overwrites the local.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                3 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ChallengePromoItem(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChallengePromoItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChallengePromoItem)"
}
