/*
 * Converts UserPreferencesApiModel to and from a JSON object with one required boolean key.
 * fromJson scans every key in the object, keeps the boolean when its name matches, skips all other
 * keys, and builds the model only after the object closes. toJson always writes the single key
 * back.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserPreferencesApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserPreferencesApiModel>() {

    /**
     * selectName returns 0 for the preference key and -1 for any unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("showChangeEatingGroupPopup")

    /**
     * The lookup asks for the primitive boolean type, so Moshi supplies its standard boolean
     * adapter.
     */
    private val showChangeEatingGroupPopupAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "showChangeEatingGroupPopup"
    )

    override fun fromJson(reader: JsonReader): UserPreferencesApiModel {
        // The boxed nullable type tells "not seen" apart from false. For example,
        // {"showChangeEatingGroupPopup": false} leaves false here, which is non-null, so the model
        // gets built.
        var showChangeEatingGroupPopup: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A value that is present but JSON null throws at once and names the key.
                    showChangeEatingGroupPopup = showChangeEatingGroupPopupAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("showChangeEatingGroupPopup", "showChangeEatingGroupPopup", reader)
                }
                -1 -> {
                    // The name and its value are both skipped, so nested values under unknown keys
                    // do not desynchronise the reader.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the key never appeared, the variable is still null and missingProperty throws.
        return UserPreferencesApiModel(
            showChangeEatingGroupPopup = showChangeEatingGroupPopup ?: throw Util.missingProperty(
                "showChangeEatingGroupPopup", "showChangeEatingGroupPopup", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: UserPreferencesApiModel?) {
        // A null model cannot be written by this adapter; wrapping it with nullSafe() makes Moshi
        // write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("showChangeEatingGroupPopup")
        showChangeEatingGroupPopupAdapter.toJson(writer, value.showChangeEatingGroupPopup)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserPreferencesApiModel)"
    }
}
