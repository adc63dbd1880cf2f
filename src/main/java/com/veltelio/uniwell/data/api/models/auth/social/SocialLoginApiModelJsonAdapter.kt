/*
 * Converts between SocialLoginApiModel and a JSON object with provider and token keys. fromJson
 * collects both values in any order, skips unknown keys and builds the model only after the object
 * closes. toJson writes provider then token. Provider values go through the adapter that Moshi
 * supplies for the Provider type.
 */
package com.veltelio.uniwell.data.api.models.auth.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SocialLoginApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocialLoginApiModel>() {
    /**
     * selectName returns 0 for provider and 1 for token, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider", "token")

    private val providerAdapter: JsonAdapter<SocialLoginApiModel.Provider> =
            moshi.adapter<SocialLoginApiModel.Provider>(SocialLoginApiModel.Provider::class.java,
            emptySet(), "provider")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "token")

    override fun fromJson(reader: JsonReader): SocialLoginApiModel {
        var provider: SocialLoginApiModel.Provider? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull here. A key that never appears is
                // caught after the loop by missingProperty, so both fields are required.
                0 -> provider = providerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
            }
        }
        reader.endObject()
        return SocialLoginApiModel(
            provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SocialLoginApiModel?) {
        // Rejects a null model, so callers that may hold null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        providerAdapter.toJson(writer, value.provider)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SocialLoginApiModel").append(')')
    }
}
