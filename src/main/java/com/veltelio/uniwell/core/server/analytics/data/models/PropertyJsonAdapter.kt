/*
 * Converts a Property to and from a two-key JSON object, keeping its name under "name" and its
 * value under "extra". fromJson accepts the keys in any order, skips unknown keys, and rejects a
 * missing or null key. toJson writes both keys in a fixed order.
 */
package com.veltelio.uniwell.core.server.analytics.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PropertyJsonAdapter(moshi: Moshi) : JsonAdapter<Property>() {

    /**
     * The index order matters: selectName returns 0 for "name" and 1 for "extra", and the when
     * branches in fromJson rely on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "extra"
    )
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Because the value is typed as Any, it reads back as maps, lists, strings, booleans or
     * Doubles. A number such as 5 comes back as 5.0.
     */
    private val valueAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): Property {
        var name: String? = null
        var value: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                1 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__",
                    "extra",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, and the missingProperty
        // exception is thrown here, only after the whole object has been consumed.
        return Property(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value ?: throw Util.missingProperty("value__", "extra", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Property?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("extra")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Property)"
}
