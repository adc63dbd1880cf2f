/*
 * Converts reminder types to and from JSON strings through getApiValue, and decodes any string
 * that no entry matches as Unknown.
 */
package app.api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.veltelio.uniwell.data.api.models.reminders.ReminderApiModel

internal class ReminderTypeAdapter : JsonAdapter<ReminderApiModel.ReminderType>() {
    override fun fromJson(reader: JsonReader): ReminderApiModel.ReminderType {
        // A JSON null token makes nextString throw, so a reminder type must be present as a
        // string.
        val value = reader.nextString()!!
        return ReminderApiModel.ReminderType.entries.find { return@find it.getApiValue() == value }
            ?: ReminderApiModel.ReminderType.Unknown
    }

    override fun toJson(writer: JsonWriter, value: ReminderApiModel.ReminderType?) {
        writer.value(value?.getApiValue())
    }
}
