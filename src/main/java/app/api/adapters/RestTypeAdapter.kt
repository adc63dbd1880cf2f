/*
 * Converts rest types to and from JSON strings by apiValue, and falls back to Unknown for strings
 * that no entry matches.
 */
package app.api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.veltelio.uniwell.data.api.models.workout.exercise.RestApiModel

internal class RestTypeAdapter : JsonAdapter<RestApiModel.RestType>() {
    override fun fromJson(reader: JsonReader): RestApiModel.RestType {
        // A null or non-string token throws here instead of yielding Unknown.
        val value = reader.nextString()!!
        return RestApiModel.RestType.entries.find { return@find it.apiValue == value }
            ?: RestApiModel.RestType.Unknown
    }

    override fun toJson(writer: JsonWriter, value: RestApiModel.RestType?) {
        writer.value(value?.apiValue)
    }
}
