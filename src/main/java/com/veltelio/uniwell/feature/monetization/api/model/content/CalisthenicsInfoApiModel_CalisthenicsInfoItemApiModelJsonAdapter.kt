package com.veltelio.uniwell.feature.monetization.api.model.content

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiutil.Util
import app.serial.GeneratedAdapterHelper

/**
 * Both properties are plain strings, so one String adapter serves icon and text.
 */
class CalisthenicsInfoApiModel_CalisthenicsInfoItemApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<CalisthenicsInfoApiModel.CalisthenicsInfoItemApiModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("icon", "text")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")

    /**
     * Fails on a missing or null icon or text; an empty string is accepted.
     */
    override fun fromJson(reader: JsonReader): CalisthenicsInfoApiModel.CalisthenicsInfoItemApiModel {
        reader.d()
        var icon: String? = null
        var text: String? = null
        while (reader.s()) {
            when (reader.X(options)) {
                0 -> icon = stringAdapter.fromJson(reader) ?: throw Util.l("icon", "icon", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.l("text", "text", reader)
                -1 -> {
                    reader.b0()
                    reader.i0()
                }
            }
        }
        reader.j()
        return CalisthenicsInfoApiModel.CalisthenicsInfoItemApiModel(
            icon ?: throw Util.f("icon", "icon", reader),
            text ?: throw Util.f("text", "text", reader)
        )
    }

    /**
     * Writes icon then text, matching the order in options.
     */
    override fun toJson(writer: JsonWriter, value_: CalisthenicsInfoApiModel.CalisthenicsInfoItemApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.w("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.w("text")
        stringAdapter.toJson(writer, value_.text)
        writer.m()
    }

    override fun toString(): String {
        return GeneratedAdapterHelper.build(75, "GeneratedJsonAdapter(CalisthenicsInfoApiModel.CalisthenicsInfoItemApiModel)", "toString(...)")
    }
}
