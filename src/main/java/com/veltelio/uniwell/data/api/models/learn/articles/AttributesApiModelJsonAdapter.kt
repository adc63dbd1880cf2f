/*
 * Converts AttributesApiModel to and from a JSON object with the optional string keys "href",
 * "title" and "src". fromJson records in a bit mask which keys appeared. When all three appeared
 * it calls the primary constructor directly. Otherwise it calls the synthetic default-arguments
 * constructor, found by reflection once and then cached, so that absent properties take their
 * declared defaults. toJson always writes all three keys.
 */
package com.veltelio.uniwell.data.api.models.learn.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttributesApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributesApiModel>() {
    @Volatile
    private var constructorRef: Constructor<AttributesApiModel>? = null

    private val options: Options = Options.of("href", "title", "src")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "href")

    override fun toString(): String = "GeneratedJsonAdapter(AttributesApiModel)"

    override fun fromJson(reader: JsonReader): AttributesApiModel {
        var href: String? = null
        var title: String? = null
        var src: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    href = nullableStringAdapter.fromJson(reader)
                    // Bit 0 stands for href, bit 1 for title and bit 2 for src. A key present with
                    // a JSON null still clears its bit.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its low three bits cleared, meaning all three keys appeared. If only href
        // is present, mask0 is -2, so the constructor path below runs with bits 1 and 2 still set
        // for title and src.
        if (mask0 == -8) {
            return AttributesApiModel(
                href = href,
                title = title,
                src = src
            )
        }
        // Some properties were absent: the synthetic constructor applies their defaults
        val localConstructor: Constructor<AttributesApiModel> = constructorRef
            ?: AttributesApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The arguments follow the lookup above: three strings, then the mask saying which
        // defaults to apply, then null for the marker parameter.
        return localConstructor.newInstance(href, title, src, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AttributesApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        nullableStringAdapter.toJson(writer, value_.href)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("src")
        nullableStringAdapter.toJson(writer, value_.src)
        writer.endObject()
    }
}
