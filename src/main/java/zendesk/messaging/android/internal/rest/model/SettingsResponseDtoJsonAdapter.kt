/*
 * Unwraps the top-level settings response. fromJson scans the outer object for the single settings
 * key, hands its value to a SettingsDto adapter from the same Moshi instance, and ignores every
 * other key. toJson writes the object back with only that key.
 */
package zendesk.messaging.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SettingsResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SettingsResponseDto>() {
    /**
     * Only one name is recognised, so selectName yields 0 for settings and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "settings"
    )

    private val settingsDtoAdapter: JsonAdapter<SettingsDto>
            = moshi.adapter<SettingsDto>(SettingsDto::class.java, emptySet(), "settings")

    public override fun fromJson(reader: JsonReader): SettingsResponseDto {
        var settings: SettingsDto? = null
        reader.beginObject()
        // Example: {"meta":{},"settings":{...}} skips both the name and the value of meta, then
        // parses settings.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> settings = settingsDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("settings", "settings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SettingsResponseDto(
                settings = settings ?: throw Util.missingProperty("settings", "settings", reader)
        )
    }

    /**
     * A null response object throws instead of writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: SettingsResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("settings")
        settingsDtoAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("SettingsResponseDto").append(')') }
}
