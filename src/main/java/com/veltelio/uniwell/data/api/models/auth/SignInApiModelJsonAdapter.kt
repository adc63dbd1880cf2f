/*
 * Converts SignInApiModel to and from a JSON object holding email and pin. fromJson fills nullable
 * locals as names arrive, in any order, then requires both after endObject. toJson writes email
 * first, then pin.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SignInApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignInApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("email", "pin"))

    /**
     * A single String adapter is reused for both email and pin.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): SignInApiModel? {
        var email: String? = null
        var pin: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Example: {"pin":"1","email":"a"} sets pin through branch 1 first and email through
            // branch 0 afterwards, while {"email":null} throws at once, naming email.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)

                1 -> pin = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pin", "pin", reader)

                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value must be skipped to reach the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SignInApiModel(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            pin = pin ?: throw Util.missingProperty("pin", "pin", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SignInApiModel?) {
        val w = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        writer.name("email")
        stringAdapter.toJson(writer, w.email)

        writer.name("pin")
        stringAdapter.toJson(writer, w.pin)

        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(SignInApiModel)") }
}
