/*
 * Maps SignInWithDeepLinkTokenApiModel to and from a single-field JSON object. fromJson keeps only
 * token, skips every other entry, and fails if token is null or absent. toJson writes just token.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SignInWithDeepLinkTokenApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignInWithDeepLinkTokenApiModel>() {

    /**
     * With a single option, selectName yields 0 for token and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("token"))

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): SignInWithDeepLinkTokenApiModel? {
        var token: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If token appeared twice, the last value read is the one used here.
        return SignInWithDeepLinkTokenApiModel(
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SignInWithDeepLinkTokenApiModel?) {
        val w = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        writer.name("token")
        stringAdapter.toJson(writer, w.token)

        writer.endObject()
    }

    /**
     * The capacity 53 equals the length of the fixed text appended.
     */
    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(SignInWithDeepLinkTokenApiModel)") }
}
