/*
 * Converts ClientCountryApiModel to and from a single-key JSON object, mapping the isoAlpha3Code
 * key to countryCode. fromJson scans every key and skips unknown ones along with their values. It
 * requires the code to be present and non-null.
 */
package com.veltelio.uniwell.data.datasources.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClientCountryApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClientCountryApiModel>() {
    /**
     * Besides -1 for an unknown key, index 0 is the only result selectName can return with these
     * options.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("isoAlpha3Code"))
    private val countryCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "countryCode")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ClientCountryApiModel)"
    }

    override fun toJson(writer: JsonWriter, value_: ClientCountryApiModel?) {
        val clientCountryApiModel: ClientCountryApiModel? = value_
        if (clientCountryApiModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isoAlpha3Code")
        countryCodeAdapter.toJson(writer, clientCountryApiModel.countryCode)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ClientCountryApiModel {
        reader.beginObject()
        var countryCode: String? = null
        // If isoAlpha3Code is repeated, the last value wins. Any other key is skipped, so extra
        // fields in the input do not fail parsing.
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                countryCode = countryCodeAdapter.fromJson(reader)
                if (countryCode == null) {
                    throw Util.unexpectedNull("countryCode", "isoAlpha3Code", reader)
                }
            }
        }
        reader.endObject()
        // An absent key reaches this point as null and throws missingProperty. This differs from
        // the unexpectedNull thrown above for an explicit JSON null.
        return ClientCountryApiModel(
            countryCode ?: throw Util.missingProperty("countryCode", "isoAlpha3Code", reader)
        )
    }
}
