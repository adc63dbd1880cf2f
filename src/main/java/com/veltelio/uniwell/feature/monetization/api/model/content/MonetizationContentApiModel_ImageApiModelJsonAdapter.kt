/*
 * Converts an image description between a JSON object and ImageApiModel, where each of the three
 * string fields may be absent or null. fromJson reads the object once and records which fields it
 * saw in a bit mask. That mask picks either the plain three-argument constructor or a reflected
 * defaults constructor. The reflected constructor is looked up on first need and reused. toJson
 * writes the three fields in a fixed order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MonetizationContentApiModel_ImageApiModelJsonAdapter : JsonAdapter<MonetizationContentApiModel.ImageApiModel> {

    val options: JsonReader.Options

    val stringAdapter: JsonAdapter<String?>

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; two threads
     * racing here just both do the lookup.
     */
    @Volatile
    var cachedConstructor: Constructor<MonetizationContentApiModel.ImageApiModel>?

    constructor(moshi: Moshi) {
        // The name order fixes the indexes that selectName returns: 0 for imageRes, 1 for resource
        // and 2 for imageUrl.
        this.options = JsonReader.Options.of("imageRes", "resource", "imageUrl")

        this.stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "imageRes")

        this.cachedConstructor = null
    }

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.ImageApiModel {
        reader.beginObject()
        // Starts with every bit set, where bits 0, 1 and 2 stand for imageRes, resource and
        // imageUrl. An explicit JSON null still clears its bit, so that field becomes null rather
        // than its default.
        var mask0 = -1
        var imageRes: String? = null
        var resource: String? = null
        var imageUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    imageRes = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    resource = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    imageUrl = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Each read field clears its bit; when all three were present the plain constructor is used,
        // otherwise the defaults constructor fills in the missing ones.
        if (mask0 == 0xfffffff8.toInt()) {
            return MonetizationContentApiModel.ImageApiModel(imageRes, resource, imageUrl)
        } else {
            var localConstructor = this.cachedConstructor
            if (localConstructor == null) {
                // The types are the three String parameters, then the Int mask, then the marker
                // type.
                val constructorProperties = arrayOf<Class<*>?>(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                val localConstructor2 = MonetizationContentApiModel.ImageApiModel::class.java.getDeclaredConstructor(*constructorProperties)
                this.cachedConstructor = localConstructor2
                localConstructor = localConstructor2
            }
            // Example: if only imageUrl is present, mask0 is 0xfffffffb, so bits 0 and 1 stay set
            // and the defaults constructor uses the declared defaults for imageRes and resource.
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(imageRes, resource, imageUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MonetizationContentApiModel.ImageApiModel?) {
        // A null model is rejected; callers that need nulls wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageRes")
        this.stringAdapter.toJson(writer, value_.imageRes)
        writer.name("resource")
        this.stringAdapter.toJson(writer, value_.resource)
        writer.name("imageUrl")
        this.stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        val value_ = "GeneratedJsonAdapter(MonetizationContentApiModel.ImageApiModel)"
        // The capacity of 63 equals the label's length, so the builder never grows.
        return buildString(63) { append(value_) }
    }
}
