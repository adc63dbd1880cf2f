/*
 * Converts the water tracker model to and from a JSON object whose "recommended" key feeds the
 * total property and whose "tracked" key feeds tracked. One AmountApiModel adapter, obtained from
 * the Moshi instance, reads and writes both values. The order of names in options fixes the
 * indices that fromJson switches on. Both fields are required: fromJson rejects an explicit null
 * or an absent key, and toJson refuses a null model.
 */
package com.veltelio.uniwell.data.api.models.dairy


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.common.AmountApiModel

class WaterTrackerApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<WaterTrackerApiModel>() {

    /**
     * Index 0 is "recommended" and index 1 is "tracked", so reordering these names would swap
     * which property each when branch fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("recommended", "tracked")

    private val amountAdapter: JsonAdapter<AmountApiModel> =
        moshi.adapter(
            AmountApiModel::class.java,
            emptySet(),
            "total"
        )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): WaterTrackerApiModel {
        var total: AmountApiModel? = null
        var tracked: AmountApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options give -1 and are skipped together with their values, so extra
            // keys are ignored, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    total = amountAdapter.fromJson(reader)
                    if (total == null) throw Util.unexpectedNull(
                        "total",
                        "recommended",
                        reader
                    )
                }
                1 -> {
                    tracked = amountAdapter.fromJson(reader)
                    if (tracked == null) throw Util.unexpectedNull(
                        "tracked",
                        "tracked",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local still null, which turns into a
        // missing-property error that names both the property and its JSON key.
        return WaterTrackerApiModel(
            total
                ?: throw Util.missingProperty(
                    "total",
                    "recommended",
                    reader
                ), tracked
                ?: throw Util.missingProperty("tracked", "tracked", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WaterTrackerApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recommended")
        amountAdapter.toJson(writer, value.total)
        writer.name("tracked")
        amountAdapter.toJson(writer, value.tracked)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WaterTrackerApiModel)"
    }
}
