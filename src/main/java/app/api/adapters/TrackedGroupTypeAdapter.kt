/*
 * Converts tracked-group types to and from JSON strings by comparing apiValue, and falls back to
 * Unknown for any string that no entry matches.
 */
package app.api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.veltelio.uniwell.data.api.models.dairy.TrackedGroupApiModel

internal class TrackedGroupTypeAdapter : JsonAdapter<TrackedGroupApiModel.DairyAlteTor>() {
    override fun fromJson(reader: JsonReader): TrackedGroupApiModel.DairyAlteTor {
        // nextString still throws on a JSON null token, so a null never reaches the Unknown
        // fallback.
        val value = reader.nextString()
        return TrackedGroupApiModel.DairyAlteTor.entries.find { return@find it.apiValue == value }
            ?: TrackedGroupApiModel.DairyAlteTor.Unknown
    }

    override fun toJson(writer: JsonWriter, value: TrackedGroupApiModel.DairyAlteTor?) {
        writer.value(value?.apiValue)
    }
}
