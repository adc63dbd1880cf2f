/*
 * Converts TrackedItemApiModel to and from a JSON object with five keys, using one Moshi adapter
 * per value type. "id", "type" and "extraLog" must be present and non-null, while "trackedFoodId"
 * and "serving" accept JSON null or absence and leave the property null. toJson writes the keys in
 * declaration order. fromJson takes any order, skips unknown keys and checks presence only after
 * the object ends.
 */
package com.veltelio.uniwell.data.api.models.trackers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import meal.api.DataSource

class TrackedItemApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TrackedItemApiModel>() {

    /**
     * Positions 0 to 4 are the branch numbers in fromJson, so reordering these names needs the
     * same change there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "trackedFoodId", "type", "serving", "extraLog")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Obtained by the same lookup as stringAdapter; only the declared nullability differs, and
     * fromJson does not null-check the values read through this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "trackedFoodId")

    private val dataSourceAdapter: JsonAdapter<DataSource> = moshi.adapter(DataSource::class.java, emptySet(), "type")

    private val servingAdapter: JsonAdapter<TrackedItemApiModel.Serving?> = moshi.adapter(TrackedItemApiModel.Serving::class.java, emptySet(), "serving")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "extraLog")

    override fun toJson(writer: JsonWriter, value: TrackedItemApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("trackedFoodId")
        this.nullableStringAdapter.toJson(writer, value.trackedFoodId)
        writer.name("type")
        this.dataSourceAdapter.toJson(writer, value.type)
        writer.name("serving")
        this.servingAdapter.toJson(writer, value.serving)
        writer.name("extraLog")
        this.booleanAdapter.toJson(writer, value.extraLog)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TrackedItemApiModel {
        var id: String? = null
        var trackedFoodId: String? = null
        var type: DataSource? = null
        var serving: TrackedItemApiModel.Serving? = null
        // Held as Boolean? so a false read from JSON differs from a missing key.
        var extraLog: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                // No null check: "trackedFoodId": null and a missing key both leave null, and the
                // same holds for serving below.
                1 -> trackedFoodId = this.nullableStringAdapter.fromJson(reader)

                2 -> type = this.dataSourceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                3 -> serving = this.servingAdapter.fromJson(reader)

                4 -> extraLog = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("extraLog", "extraLog", reader)
            }
        }
        reader.endObject()
        // Example: an object with "id" and "type" but no "extraLog" throws missingProperty for
        // "extraLog", while a missing "trackedFoodId" or "serving" passes as null.
        return TrackedItemApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            trackedFoodId = trackedFoodId,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            serving = serving,
            extraLog = extraLog ?: throw Util.missingProperty("extraLog", "extraLog", reader)
        )
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("TrackedItemApiModel")
        append(')')
    }
}
