/*
 * Converts CreatePromoAccessUserApiModel to and from a one-field JSON object. fromJson matches
 * each name against options and decodes the value with stringAdapter, while toJson writes the same
 * key back through that adapter. A null token value, a missing token key or a null model each
 * throws.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreatePromoAccessUserApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePromoAccessUserApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): CreatePromoAccessUserApiModel {

        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "token" and -1 for any other key, which is then skipped; if
            // "token" appears twice, the later value wins.
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreatePromoAccessUserApiModel(
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreatePromoAccessUserApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    /**
     * The capacity 51 is the exact length of the result: 21 for the prefix, 29 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString() = buildString(51) { append("GeneratedJsonAdapter(").append("CreatePromoAccessUserApiModel").append(')') }
}
