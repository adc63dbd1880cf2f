/*
 * Decodes and encodes TermsInfoApiModel as a JSON object with the keys lastModificationDate,
 * lastUserAgreementDate and lastChangesNotesUrl. fromJson walks the object once and matches each
 * key by its index in the options table. It keeps each value in a local and builds the model only
 * after the object closes, so key order does not matter and a repeated key keeps its last value.
 * lastModificationDate and lastChangesNotesUrl must be present and non-null, while
 * lastUserAgreementDate may be null or missing. toJson writes the three keys in that fixed order.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TermsInfoApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TermsInfoApiModel>() {

    /**
     * The index of each name here is the case number in fromJson, so reordering this list means
     * renumbering the cases.
     */
    private val options = JsonReader.Options.of("lastModificationDate", "lastUserAgreementDate", "lastChangesNotesUrl")

    private val lastModificationDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lastModificationDate")
    private val lastUserAgreementDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastUserAgreementDate")

    override fun fromJson(reader: JsonReader): TermsInfoApiModel {
        reader.beginObject()

        var lastModificationDate: String? = null
        var lastUserAgreementDate: String? = null
        var lastChangesNotesUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lastModificationDate = lastModificationDateAdapter.fromJson(reader)
                    if (lastModificationDate == null) {
                        // An explicit JSON null for a required key fails here, naming the property
                        // and the reader's current path.
                        throw Util.unexpectedNull("lastModificationDate", "lastModificationDate", reader)
                    }
                }
                1 -> {
                    // There is no null check here: a JSON null leaves lastUserAgreementDate null,
                    // the same as an absent key.
                    lastUserAgreementDate = lastUserAgreementDateAdapter.fromJson(reader)
                }
                2 -> {
                    lastChangesNotesUrl = lastModificationDateAdapter.fromJson(reader)
                    if (lastChangesNotesUrl == null) {
                        throw Util.unexpectedNull("lastChangesNotesUrl", "lastChangesNotesUrl", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its local null, which is reported as a missing
        // property rather than as an unexpected null.
        if (lastModificationDate == null) {
            throw Util.missingProperty("lastModificationDate", "lastModificationDate", reader)
        }
        if (lastChangesNotesUrl == null) {
            throw Util.missingProperty("lastChangesNotesUrl", "lastChangesNotesUrl", reader)
        }
        return TermsInfoApiModel(lastModificationDate, lastUserAgreementDate, lastChangesNotesUrl)
    }

    override fun toJson(writer: JsonWriter, value_: TermsInfoApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lastModificationDate")
        lastModificationDateAdapter.toJson(writer, value_.lastModificationDate)
        writer.name("lastUserAgreementDate")
        lastUserAgreementDateAdapter.toJson(writer, value_.lastUserAgreementDate)
        writer.name("lastChangesNotesUrl")
        lastModificationDateAdapter.toJson(writer, value_.lastChangesNotesUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TermsInfoApiModel)"
    }
}
