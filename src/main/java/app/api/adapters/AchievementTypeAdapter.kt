/*
 * Converts achievement types to and from JSON strings by matching each entry's apiValue, decoding
 * any string that no entry matches as Unknown.
 */
package app.api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.veltelio.uniwell.data.api.models.profile.AchievementApiModel

internal class AchievementTypeAdapter : JsonAdapter<AchievementApiModel.AchievementType>() {
    override fun fromJson(reader: JsonReader): AchievementApiModel.AchievementType {
        // A JSON null or non-string token makes nextString throw, so only string tokens can reach
        // the Unknown fallback.
        val value = reader.nextString()!!
        return AchievementApiModel.AchievementType.entries.find { return@find it.apiValue == value }
            ?: AchievementApiModel.AchievementType.Unknown
    }

    override fun toJson(writer: JsonWriter, value: AchievementApiModel.AchievementType?) {
        writer.value(value?.apiValue)
    }
}
