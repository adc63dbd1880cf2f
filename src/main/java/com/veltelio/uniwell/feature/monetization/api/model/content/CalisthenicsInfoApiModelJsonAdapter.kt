package com.veltelio.uniwell.feature.monetization.api.model.content

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Types
import moshiutil.Util
import app.serial.GeneratedAdapterHelper

/**
 * Every property is required and non-null, so no defaults mask or reflective constructor is
 * needed.
 */
class CalisthenicsInfoApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<CalisthenicsInfoApiModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("image", "title", "data")
    val imageAdapter: JsonAdapter<MonetizationImageApiModel> =
        moshi.adapter(MonetizationImageApiModel::class.java, emptySet(), "image")
    val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    val dataAdapter: JsonAdapter<List<CalisthenicsInfoApiModel.CalisthenicsInfoItemApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CalisthenicsInfoApiModel.CalisthenicsInfoItemApiModel::class.java),
        emptySet(),
        "data"
    )

    /**
     * A key given with null throws at once; a key never given throws only after the object ends.
     */
    override fun fromJson(reader: JsonReader): CalisthenicsInfoApiModel {
        reader.d()
        var image: MonetizationImageApiModel? = null
        var title: String? = null
        var data_: List<CalisthenicsInfoApiModel.CalisthenicsInfoItemApiModel>? = null
        while (reader.s()) {
            when (reader.X(options)) {
                0 -> image = imageAdapter.fromJson(reader) ?: throw Util.l("image", "image", reader)
                1 -> title = titleAdapter.fromJson(reader) ?: throw Util.l("title", "title", reader)
                // The first name is the Kotlin property and the second is the JSON key, so errors
                // report both.
                2 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.l("data_", "data", reader)
                -1 -> {
                    // Unknown keys are skipped by name and value, so extra server fields are
                    // ignored.
                    reader.b0()
                    reader.i0()
                }
            }
        }
        reader.j()
        // Required values are checked after the whole object is read, so a later duplicate key
        // overwrites an earlier one.
        return CalisthenicsInfoApiModel(
            image ?: throw Util.f("image", "image", reader),
            title ?: throw Util.f("title", "title", reader),
            data_ ?: throw Util.f("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CalisthenicsInfoApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.w("image")
        imageAdapter.toJson(writer, value_.image)
        writer.w("title")
        titleAdapter.toJson(writer, value_.title)
        writer.w("data")
        dataAdapter.toJson(writer, value_.data)
        writer.m()
    }

    override fun toString(): String {
        return GeneratedAdapterHelper.build(46, "GeneratedJsonAdapter(CalisthenicsInfoApiModel)", "toString(...)")
    }
}
