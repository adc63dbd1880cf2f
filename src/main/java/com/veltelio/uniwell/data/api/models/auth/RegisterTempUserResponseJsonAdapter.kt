/*
 * Parses and writes RegisterTempUserResponse JSON. fromJson collects token and userUuid in any
 * order, skips unknown names, and builds the response only once the object is closed, so a missing
 * field fails there. toJson writes token, then userUuid.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegisterTempUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterTempUserResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("token", "userUuid"))

    /**
     * One String adapter serves both fields; "token" is only the label passed when the adapter was
     * requested.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): RegisterTempUserResponse? {
        var token: String? = null
        var userUuid: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Index 0 is token and index 1 is userUuid, following options. A JSON null for either
            // throws immediately instead of waiting for the missing-property check.
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)

                1 -> userUuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userUuid", "userUuid", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RegisterTempUserResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            userUuid = userUuid ?: throw Util.missingProperty("userUuid", "userUuid", reader)
        )
    }

    /**
     * Writing a null response throws; wrap the adapter with nullSafe to emit null.
     */
    override fun toJson(writer: JsonWriter, value: RegisterTempUserResponse?) {
        val w = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        writer.name("token")
        stringAdapter.toJson(writer, w.token)

        writer.name("userUuid")
        stringAdapter.toJson(writer, w.userUuid)

        writer.endObject()
    }

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(RegisterTempUserResponse)") }
}
