/*
 * Converts a JSON object with optional imageRes and imageUrl strings to and from
 * MonetizationImageApiModel. Each key that is read clears a bit in a mask. If both were read, the
 * public constructor is called; otherwise the reflected default-arguments constructor receives the
 * mask and applies the declared null defaults to the absent keys.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MonetizationImageApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonetizationImageApiModel>() {
    @Volatile
    var constructorRef: Constructor<MonetizationImageApiModel>? = null
    val options: JsonReader.Options = JsonReader.Options.of("imageRes", "imageUrl")
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageRes")

    override fun fromJson(reader: JsonReader): MonetizationImageApiModel {
        reader.beginObject()
        var imageRes: String? = null
        var imageUrl: String? = null
        // Each bit still set marks a parameter that falls back to its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageRes = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing both keys leaves -1 with its low two bits cleared, which is -4. {"imageRes":"a"}
        // instead ends at -3, with bit 1 still set.
        return if (mask == -4) {
            MonetizationImageApiModel(
                imageRes = imageRes,
                imageUrl = imageUrl
            )
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // The Kotlin default-arguments constructor takes both strings, then the int mask,
                // then a DefaultConstructorMarker, which is passed as null.
                constructor = MonetizationImageApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            constructor!!.newInstance(imageRes, imageUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MonetizationImageApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("imageRes")
        stringAdapter.toJson(writer, value.imageRes)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MonetizationImageApiModel)"
}
