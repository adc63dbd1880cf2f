/*
 * Converts a JSON object with optional videoRes and videoUrl strings to and from VideoApiModel.
 * fromJson records in a bit mask which keys were seen. When both were seen it calls the
 * constructor directly; otherwise it calls the Kotlin default-arguments constructor by reflection,
 * so missing keys take the class's defaults. The reflected constructor is cached in constructorRef
 * for later reads.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MonetizationContentApiModel_VideoApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonetizationContentApiModel.VideoApiModel>() {
    /**
     * Set after the first reflective lookup. Concurrent first reads may each look it up, but they
     * find the same constructor.
     */
    @Volatile
    var constructorRef: Constructor<MonetizationContentApiModel.VideoApiModel>? = null
    val options: JsonReader.Options = JsonReader.Options.of("videoRes", "videoUrl")
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "videoRes")

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.VideoApiModel {
        reader.beginObject()
        var videoRes: String? = null
        var videoUrl: String? = null
        // Each bit still set marks a parameter that falls back to its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    videoRes = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null still clears its bit, so the value
                    // becomes null instead of the default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    videoUrl = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present. Example: if only
        // videoUrl is seen, the mask is -1 and not 2, which is -3, so bit 0 tells the constructor
        // to default videoRes.
        return if (mask == -4) {
            MonetizationContentApiModel.VideoApiModel(
                videoRes = videoRes,
                videoUrl = videoUrl
            )
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                constructor = MonetizationContentApiModel.VideoApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            constructor!!.newInstance(videoRes, videoUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MonetizationContentApiModel.VideoApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("videoRes")
        stringAdapter.toJson(writer, value.videoRes)
        writer.name("videoUrl")
        stringAdapter.toJson(writer, value.videoUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MonetizationContentApiModel.VideoApiModel)"
}
