/*
 * Converts QuizWeightLossApiModel to and from a JSON object with clientCountry and items. The
 * nested country goes through the adapter Moshi supplies for ClientCountryApiModel. The list goes
 * through a List<StepApiModel> adapter, and both adapters are built once when this adapter is
 * built. fromJson requires both keys and fails on an explicit null or a missing key.
 */
package com.veltelio.uniwell.data.datasources.user

import com.veltelio.uniwell.data.api.models.quiz.StepApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuizWeightLossApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<QuizWeightLossApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("clientCountry", "items"))
    private val clientCountryAdapter: JsonAdapter<ClientCountryApiModel> = moshi.adapter(ClientCountryApiModel::class.java, emptySet(), "clientCountry")
    /**
     * The List type is built as a parameterized type so that Moshi can find the element adapter
     * for StepApiModel.
     */
    private val itemsAdapter: JsonAdapter<List<StepApiModel>> = moshi.adapter(Types.newParameterizedType(MutableList::class.javaObjectType, StepApiModel::class.java), emptySet(), "items")

    override fun toString(): String {
        return "GeneratedJsonAdapter(QuizWeightLossApiModel)"
    }

    /**
     * Writes clientCountry before items every time. A null model throws instead of producing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: QuizWeightLossApiModel?) {
        val QuizWeightLossApiModel: QuizWeightLossApiModel? = value_
        if (QuizWeightLossApiModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientCountry")
        clientCountryAdapter.toJson(writer, QuizWeightLossApiModel.clientCountry)
        writer.name("items")
        itemsAdapter.toJson(writer, QuizWeightLossApiModel.items)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): QuizWeightLossApiModel {
        reader.beginObject()
        var clientCountryApiModel: ClientCountryApiModel? = null
        var items: List<StepApiModel>? = null
        // Index 0 is handled in the final else, index 1 in the middle branch, and -1 skips an
        // unknown key with its value. A repeated key keeps the last value read.
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index != 0) {
                if (index == 1) {
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }
            } else {
                clientCountryApiModel = clientCountryAdapter.fromJson(reader)
                if (clientCountryApiModel == null) {
                    throw Util.unexpectedNull(
                        "clientCountry",
                        "clientCountry",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // The checks run clientCountry first, so input missing both keys reports only
        // clientCountry. An empty items list is accepted, because only null is rejected.
        if (clientCountryApiModel == null) {
            throw Util.missingProperty(
                "clientCountry",
                "clientCountry",
                reader
            )
        } else if (items != null) {
            return QuizWeightLossApiModel(clientCountryApiModel, items)
        } else {
            throw Util.missingProperty("items", "items", reader)
        }
    }
}
