/*
 * Converts a TrackWaterApiModel to and from a JSON object with two required keys, "date" and
 * "volume", handing each value to an adapter obtained from the Moshi instance at construction.
 * toJson writes both keys in a fixed order. fromJson accepts them in any order, skips unknown
 * keys, and throws if either key holds JSON null or is absent. A repeated key overwrites the
 * earlier value.
 */
package com.veltelio.uniwell.data.api.models.trackers

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackWaterApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TrackWaterApiModel>() {

    /**
     * Positions here are the branch numbers in fromJson: "date" is 0, "volume" is 1, and any other
     * name yields -1, so reordering the names needs the same change below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "volume")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

    private val amountApiModelAdapter: JsonAdapter<AmountApiModel> = moshi.adapter(AmountApiModel::class.java, emptySet(), "volume")

    override fun toJson(writer: JsonWriter, value: TrackWaterApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        this.stringAdapter.toJson(writer, value.date)
        writer.name("volume")
        this.amountApiModelAdapter.toJson(writer, value.volume)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TrackWaterApiModel {
        var date: String? = null
        var volume: AmountApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> date = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)

                1 -> volume = this.amountApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("volume", "volume", reader)
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so {"date":"x"} is fully consumed before
        // missingProperty is thrown for "volume".
        return TrackWaterApiModel(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            volume = volume ?: throw Util.missingProperty("volume", "volume", reader)
        )
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("TrackWaterApiModel")
        append(')')
    }
}
