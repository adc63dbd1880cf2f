/*
 * Reads and writes CalisthenicsInfoApiModel as a JSON object, using one Moshi adapter per property
 * that is taken from the Moshi instance at construction. fromJson collects the three properties
 * into local variables in whatever order they arrive and skips unknown keys. It builds the object
 * only after the whole JSON object has been consumed. All three properties are required, and
 * toJson writes them back as image, title and data.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CalisthenicsInfoApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<CalisthenicsInfoApiModel>() {
    /**
     * selectName returns the index in this list, so branch 0 is image, 1 is title and 2 is data.
     */
    val options: JsonReader.Options = JsonReader.Options.of("image", "title", "data")
    val imageAdapter: JsonAdapter<MonetizationImageApiModel> =
        moshi.adapter(MonetizationImageApiModel::class.java, emptySet(), "image")
    val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    val dataAdapter: JsonAdapter<List<CalisthenicsInfoApiModel.CalisthenicsInfoItemApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CalisthenicsInfoApiModel.CalisthenicsInfoItemApiModel::class.java),
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): CalisthenicsInfoApiModel {
        reader.beginObject()
        var image: MonetizationImageApiModel? = null
        var title: String? = null
        var data_: List<CalisthenicsInfoApiModel.CalisthenicsInfoItemApiModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // The local is called data_, and that name goes into the error as the property
                // name beside the JSON key data.
                2 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws missingProperty here, so an object lacking any of the three
        // fields never gets built.
        return CalisthenicsInfoApiModel(
            image ?: throw Util.missingProperty("image", "image", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CalisthenicsInfoApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 46 is the exact length of the label.
        return buildString(46) { append("GeneratedJsonAdapter(CalisthenicsInfoApiModel)") }
    }
}
