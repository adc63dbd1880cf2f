/*
 * Converts TrackedFoodUpdateApiModel to and from a JSON object with nullable keys "id" and
 * "serving". fromJson records in a bitmask whether "id" appeared. If it did, the primary
 * constructor runs directly; otherwise a reflectively found constructor takes the mask, so the
 * class's declared default supplies trackedFoodId. That constructor is looked up when first needed
 * and cached for later calls.
 */
package com.veltelio.uniwell.data.api.models.trackers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackedFoodUpdateApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TrackedFoodUpdateApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "serving")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "trackedFoodId")

    private val servingAdapter: JsonAdapter<TrackedFoodUpdateApiModel.Serving?> = moshi.adapter(TrackedFoodUpdateApiModel.Serving::class.java, emptySet(), "serving")

    /**
     * Volatile so a constructor cached by one thread is visible to others; if two threads race,
     * each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TrackedFoodUpdateApiModel>? = null

    override fun toJson(writer: JsonWriter, value: TrackedFoodUpdateApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.trackedFoodId)
        writer.name("serving")
        this.servingAdapter.toJson(writer, value.serving)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TrackedFoodUpdateApiModel {
        var trackedFoodId: String? = null
        var serving: TrackedFoodUpdateApiModel.Serving? = null
        // Bit 0 is cleared once "id" was read; a set bit makes the default-argument constructor supply it.
        var _mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    trackedFoodId = this.stringAdapter.fromJson(reader)
                    // 0xfffffffe has all bits set except bit 0, so the when below takes the direct
                    // path even when the "id" value was JSON null.
                    _mask = 0xfffffffe.toInt()
                }

                // No null check here: "serving": null and a missing "serving" key both give a null
                // serving.
                1 -> serving = this.servingAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return when (_mask) {
            0xfffffffe.toInt() -> TrackedFoodUpdateApiModel(
                trackedFoodId = trackedFoodId,
                serving = serving
            )

            else -> {
                // Example: {"serving":null} leaves the mask at -1, so this path runs; the extra
                // Int and marker parameters match Kotlin's synthetic default-argument constructor,
                // which reads the mask to fill trackedFoodId from its default.
                val localConstructor = this.constructorRef ?: TrackedFoodUpdateApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    TrackedFoodUpdateApiModel.Serving::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
                localConstructor.newInstance(
                    trackedFoodId,
                    serving,
                    _mask,
                    null
                )
            }
        }
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("TrackedFoodUpdateApiModel")
        append(')')
    }
}
