/*
 * Converts SolriNexReactionBody to and from a JSON object with one reaction key. Reading walks the
 * object's names, matches each against a prebuilt options table and keeps the latest integer seen.
 * Writing emits that single key again. Both directions hand the number to an Int adapter taken
 * from the Moshi instance passed in.
 */
package com.veltelio.uniwell.feature.fasting.history.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SolriNexReactionBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<SolriNexReactionBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("reaction")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
            Int::class.java, emptySet(),
            "reaction"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(SolriNexReactionBody)".toString()
    }

    override fun fromJson(reader: JsonReader): SolriNexReactionBody {
        var reaction: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for reaction and -1 for any other name, so {"reaction": 2,
            // "note": "x"} yields reaction 2 and skips note; a repeated reaction key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> reaction = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                                "reaction", "reaction", reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a reaction key, such as {}, throws here instead of taking a default.
        return SolriNexReactionBody(reaction = reaction ?: throw missingProperty(
                "reaction",
                "reaction",
                reader
        ))
    }

    override fun toJson(writer: JsonWriter, entity: SolriNexReactionBody?) {
        if (entity == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("reaction")
        intAdapter.toJson(writer, entity.reaction)
        writer.endObject()
    }

}
