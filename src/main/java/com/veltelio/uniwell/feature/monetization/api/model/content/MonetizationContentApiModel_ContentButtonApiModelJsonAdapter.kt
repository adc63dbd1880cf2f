package com.veltelio.uniwell.feature.monetization.api.model.content

import app.serial.GeneratedAdapterHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for ContentButtonApiModel. All four fields are required non-null strings, and one String
 * adapter serves them all.
 */
class MonetizationContentApiModel_ContentButtonApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MonetizationContentApiModel.ContentButtonApiModel>() {
    /**
     * The branch indices 0 to 3 follow this order: style, text, url, action. Reordering it without
     * the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("style", "text", "url", "action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "style")

    override fun toString(): String = GeneratedAdapterHelper.createString(71, "GeneratedJsonAdapter(MonetizationContentApiModel.ContentButtonApiModel)", "toString(...)")

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.ContentButtonApiModel {
        reader.d()
        var style: String? = null
        var text: String? = null
        var url: String? = null
        var action: String? = null
        while (reader.s()) {
            // Keys may arrive in any order, and unknown ones take the -1 branch. If a key repeats,
            // the last value wins.
            when (reader.X(options)) {
                -1 -> {
                    reader.b0()
                    reader.i0()
                }

                0 -> style = stringAdapter.fromJson(reader)
                    ?: throw Util.l("style", "style", reader)

                1 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.l("text", "text", reader)

                2 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.l("url", "url", reader)

                3 -> action = stringAdapter.fromJson(reader)
                    ?: throw Util.l("action", "action", reader)
            }
        }
        reader.j()
        // Each field is checked separately, so the error names the first missing key in the order
        // style, text, url, action.
        return MonetizationContentApiModel.ContentButtonApiModel(
            style = style ?: throw Util.f("style", "style", reader),
            text = text ?: throw Util.f("text", "text", reader),
            url = url ?: throw Util.f("url", "url", reader),
            action = action ?: throw Util.f("action", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MonetizationContentApiModel.ContentButtonApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, and all four are always written because none may be
        // null.
        writer.d()
        writer.w("style")
        stringAdapter.toJson(writer, value_.style)
        writer.w("text")
        stringAdapter.toJson(writer, value_.text)
        writer.w("url")
        stringAdapter.toJson(writer, value_.url)
        writer.w("action")
        stringAdapter.toJson(writer, value_.action)
        writer.m()
    }
}
