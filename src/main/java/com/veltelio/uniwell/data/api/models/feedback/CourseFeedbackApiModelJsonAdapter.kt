/*
 * Reads and writes CourseFeedbackApiModel as a flat JSON object with seven optional keys. Three
 * adapters, one each for Int, Boolean and String, handle the values; the Boolean and String
 * adapters are shared by the three flags and the three comments. fromJson records which keys it
 * saw in a bitmask. When every key was seen it calls the primary constructor; otherwise it calls
 * the Kotlin defaults constructor, found by reflection and kept in cachedConstructor. toJson
 * writes every property under its key in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.feedback


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CourseFeedbackApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<CourseFeedbackApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "rating", "easyShop", "easyShopComment", "mistakeInReceipt",
        "mistakeInReceiptComment", "likeTaste", "likeTasteComment"
    )

    /**
     * The boxed Int type is used so that the adapter Moshi returns accepts JSON null and yields a
     * null rating instead of failing.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "rating"
        )

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "easyShop"
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "easyShopComment"
        )

    @Volatile
    private var cachedConstructor: Constructor<CourseFeedbackApiModel>? = null

    override fun fromJson(reader: JsonReader): CourseFeedbackApiModel {
        var rating: Int? = null
        var easyShop: Boolean? = null
        var easyShopComment: String? = null
        var mistakeInReceipt: Boolean? = null
        var mistakeInReceiptComment: String? = null
        var likeTaste: Boolean? = null
        var likeTasteComment: String? = null
        // Bit i stands for option index i, and a set bit means "use the default". Reading a key
        // clears its bit even when the value is JSON null. Example: seeing only rating and
        // likeTaste gives -1 and not 1 and not 32 = -34; seeing all seven clears bits 0 through 6,
        // giving -128.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rating = integerAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    easyShop = booleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    easyShopComment = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    mistakeInReceipt = booleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    mistakeInReceiptComment = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    likeTaste = booleanAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    likeTasteComment = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // All seven properties were present; otherwise the defaults constructor fills in the missing ones.
        if (mask == -128) {
            return CourseFeedbackApiModel(
                rating = rating,
                easyShop = easyShop,
                easyShopComment = easyShopComment,
                mistakeInReceipt = mistakeInReceipt,
                mistakeInReceiptComment = mistakeInReceiptComment,
                likeTaste = likeTaste,
                likeTasteComment = likeTasteComment
            )
        } else {
            var constructor = cachedConstructor
            if (constructor == null) {
                // The parameter types must match the seven properties in order, followed by the
                // Int mask and the marker type. Adding or reordering a property means changing
                // this lookup and the newInstance arguments together.
                constructor = CourseFeedbackApiModel::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                cachedConstructor = constructor
            }
            // Each set bit in mask makes the constructor use that parameter's default (null here)
            // in place of the passed value, and the trailing null fills the marker parameter.
            val result: CourseFeedbackApiModel = constructor.newInstance(
                rating,
                easyShop,
                easyShopComment,
                mistakeInReceipt,
                mistakeInReceiptComment,
                likeTaste,
                likeTasteComment,
                mask,
                null
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: CourseFeedbackApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether those null entries reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("rating")
        integerAdapter.toJson(writer, value.rating)
        writer.name("easyShop")
        booleanAdapter.toJson(writer, value.easyShop)
        writer.name("easyShopComment")
        stringAdapter.toJson(writer, value.easyShopComment)
        writer.name("mistakeInReceipt")
        booleanAdapter.toJson(writer, value.mistakeInReceipt)
        writer.name("mistakeInReceiptComment")
        stringAdapter.toJson(writer, value.mistakeInReceiptComment)
        writer.name("likeTaste")
        booleanAdapter.toJson(writer, value.likeTaste)
        writer.name("likeTasteComment")
        stringAdapter.toJson(writer, value.likeTasteComment)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CourseFeedbackApiModel)"
    }
}
