/*
 * Reads and writes the JSON object for a variant option of a multiple-selection screen. Three
 * values are required: two strings and a non-null boolean. Four optional strings may be null.
 * fromJson reads the keys in any order and clears a mask bit for each optional key it sees. If all
 * four were seen, it calls the constructor directly; otherwise it calls the reflected
 * default-argument constructor, which supplies defaults for the absent ones. toJson writes all
 * seven keys back in a fixed order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.MultipleSelection.UserVariantSelectionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserSelectionContentApiModel_MultipleSelection_UserVariantSelectionDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSelectionContentApiModel.MultipleSelection.UserVariantSelectionData>() {
    /**
     * The position of each name is the index that selectName returns, and the when cases in
     * fromJson use those indexes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "conditionValue",
            "withCheckbox",
            "systemValue",
            "imageResource",
            "analyticsValue",
            "analyticsUserPropertyValue"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The primitive boolean adapter can still return null for a JSON null, which fromJson then
     * reports through unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "withCheckbox")

    /**
     * One adapter instance is shared by all four optional string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "systemValue")

    /**
     * Filled on the first payload that lacks an optional key; later calls reuse the same
     * reflective constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserVariantSelectionData>? = null

    override fun fromJson(reader: JsonReader): UserVariantSelectionData {
        var title: String? = null
        var conditionValue: String? = null
        var withCheckbox: Boolean? = null
        var systemValue: String? = null
        var imageResource: String? = null
        var analyticsValue: String? = null
        var analyticsUserPropertyValue: String? = null
        // A cleared bit marks a parameter that was read; set bits fall back to constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                1 -> {
                    conditionValue = stringAdapter.fromJson(reader)
                    if (conditionValue == null) {
                        throw Util.unexpectedNull("conditionValue", "conditionValue", reader)
                    }
                }

                2 -> {
                    // The required boolean follows the same rule as the required strings: an
                    // explicit null throws here, and a missing key throws after the loop.
                    withCheckbox = booleanAdapter.fromJson(reader)
                    if (withCheckbox == null) {
                        throw Util.unexpectedNull("withCheckbox", "withCheckbox", reader)
                    }
                }

                3 -> {
                    // An explicit JSON null is stored as null and still counts as present, so the
                    // default is not applied.
                    systemValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    imageResource = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    analyticsValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    analyticsUserPropertyValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff87 is ~0x78, meaning bits 3 to 6 are cleared and bits 0 to 2 remain set.
        // Example: if imageResource is missing, bit 0x10 stays set, mask is 0xFFFFFF97, and the
        // reflective branch lets the constructor default fill imageResource.
        if (mask == 0xffffff87.toInt()) {
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            if (conditionValue == null) {
                throw Util.missingProperty("conditionValue", "conditionValue", reader)
            }
            // Required fields are checked on both branches, so a missing required key always
            // raises missingProperty, whichever constructor would have been used.
            if (withCheckbox == null) {
                throw Util.missingProperty("withCheckbox", "withCheckbox", reader)
            }
            return UserVariantSelectionData(
                title = title,
                conditionValue = conditionValue,
                withCheckbox = withCheckbox,
                systemValue = systemValue,
                imageResource = imageResource,
                analyticsValue = analyticsValue,
                analyticsUserPropertyValue = analyticsUserPropertyValue
            )
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                // The argument types must match the constructor's parameters in order, with Int
                // for the mask and the marker class last, or the lookup throws
                // NoSuchMethodException.
                constructor =
                    UserVariantSelectionData::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            }
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            if (conditionValue == null) {
                throw Util.missingProperty("conditionValue", "conditionValue", reader)
            }
            if (withCheckbox == null) {
                throw Util.missingProperty("withCheckbox", "withCheckbox", reader)
            }
            // withCheckbox is passed boxed, and reflection unboxes it for the primitive parameter.
            // The null at the end fills the marker slot.
            val localInstance = constructor.newInstance(
                title,
                conditionValue,
                withCheckbox,
                systemValue,
                imageResource,
                analyticsValue,
                analyticsUserPropertyValue,
                mask,
                null
            )
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserVariantSelectionData?) {
        // This adapter only writes non-null objects; nullSafe() handles null by writing a JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("conditionValue")
        stringAdapter.toJson(writer, value_.conditionValue)
        writer.name("withCheckbox")
        booleanAdapter.toJson(writer, value_.withCheckbox)
        writer.name("systemValue")
        // Null optional values are written as null or dropped, depending on whether the writer
        // serializes nulls.
        nullableStringAdapter.toJson(writer, value_.systemValue)
        writer.name("imageResource")
        nullableStringAdapter.toJson(writer, value_.imageResource)
        writer.name("analyticsValue")
        nullableStringAdapter.toJson(writer, value_.analyticsValue)
        writer.name("analyticsUserPropertyValue")
        nullableStringAdapter.toJson(writer, value_.analyticsUserPropertyValue)
        writer.endObject()
    }

    /**
     * Returns a fixed label used when the adapter is printed, for example in Moshi error messages.
     */
    override fun toString(): String {
        return buildString(93) { append("GeneratedJsonAdapter(UserSelectionContentApiModel.MultipleSelection.UserVariantSelectionData)") }
    }
}
