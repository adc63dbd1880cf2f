/*
 * Converts TrackedStatusApiModel to and from a one-key JSON object whose "track" boolean holds the
 * tracked flag.
 */
package com.veltelio.uniwell.data.api.models.trackers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackedStatusApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TrackedStatusApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("track")

    /**
     * "tracked" names the Kotlin property while the JSON key is "track"; the Util error calls
     * below receive both names.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "tracked")

    override fun toJson(writer: JsonWriter, value: TrackedStatusApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("track")
        this.booleanAdapter.toJson(writer, value.tracked)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TrackedStatusApiModel {
        var tracked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With one option, any result other than -1 is index 0, so an if replaces the when
            // used in the other adapters.
            if (reader.selectName(this.options) == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                tracked = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tracked", "track", reader)
            }
        }
        reader.endObject()
        // Example: {} throws missingProperty, and {"track":true,"track":false} yields false
        // because the later value overwrites the earlier one.
        return TrackedStatusApiModel(
            tracked = tracked ?: throw Util.missingProperty("tracked", "track", reader)
        )
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("TrackedStatusApiModel")
        append(')')
    }
}
