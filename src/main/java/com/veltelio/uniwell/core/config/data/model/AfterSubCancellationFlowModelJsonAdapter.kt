/*
 * Reads and writes AfterSubCancellationFlowModel JSON with Moshi. The reasons array goes to a list
 * adapter that hands each element to the nested reason model's adapter, and productGroupId goes
 * through a String adapter. Both values are buffered in locals, and the model is built only after
 * the object ends, so both keys are required.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AfterSubCancellationFlowModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AfterSubCancellationFlowModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("cancellationReasons", "productGroupId")


    /**
     * newParameterizedType builds the List<SubCancelReasonModel> type, so Moshi returns a list
     * adapter that decodes each element as a SubCancelReasonModel; an empty array yields an empty
     * list.
     */
    private val subCancelReasonListAdapter: JsonAdapter<List<AfterSubCancellationFlowModel.SubCancelReasonModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AfterSubCancellationFlowModel.SubCancelReasonModel::class.java
            ),
            emptySet(),
            "cancellationReasons"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "productGroupId"
        )

    override fun fromJson(reader: JsonReader): AfterSubCancellationFlowModel {
        var cancellationReasons: List<AfterSubCancellationFlowModel.SubCancelReasonModel>? = null
        var productGroupId: String? = null


        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null array fails here, and a malformed element fails inside the element
                    // adapter, so one bad reason rejects the whole model.
                    val rawCancellationReasons = subCancelReasonListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "cancellationReasons",
                            "cancellationReasons",
                            reader
                        )

                    cancellationReasons = rawCancellationReasons
                }

                1 -> {
                    val rawProductGroupId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "productGroupId",
                            "productGroupId",
                            reader
                        )

                    // A repeated productGroupId key overwrites the earlier one, so the last
                    // occurrence wins.
                    productGroupId = rawProductGroupId
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }

        reader.endObject()

        // A missing cancellationReasons key is reported before a missing productGroupId, because
        // the arguments are checked in order.
        return AfterSubCancellationFlowModel(
            cancellationReasons = cancellationReasons ?: throw Util.missingProperty(
                "cancellationReasons",
                "cancellationReasons",
                reader
            ),
            productGroupId = productGroupId ?: throw Util.missingProperty(
                "productGroupId",
                "productGroupId",
                reader
            )
        )
    }

    /**
     * Writing a null model throws NullPointerException; otherwise the output always contains both
     * keys, reasons first.
     */
    override fun toJson(writer: JsonWriter, value: AfterSubCancellationFlowModel?) {

        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("cancellationReasons")
        subCancelReasonListAdapter.toJson(writer, value.cancellationReasons)
        writer.name("productGroupId")
        stringAdapter.toJson(writer, value.productGroupId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AfterSubCancellationFlowModel)"
}
