/*
 * Reads and writes the JSON object for a selectable option of a multiple-selection screen. Two
 * strings are required. Six values are optional and may be null, including the nullable checkable
 * and withCheckbox flags. fromJson clears one mask bit for each optional key it reads. It builds
 * the object directly only when all six were present. Otherwise it uses the reflected
 * default-argument constructor, so the constructor's defaults fill the missing ones. toJson writes
 * all eight keys in declaration order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.MultipleSelection.UserSelectionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserSelectionContentApiModel_MultipleSelection_UserSelectionDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSelectionContentApiModel.MultipleSelection.UserSelectionData>() {

    /**
     * selectName returns indexes into this list, so reordering it requires renumbering the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "description",
            "conditionValue",
            "systemValue",
            "analyticsValue",
            "analyticsUserPropertyValue",
            "checkable",
            "withCheckbox"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Uses the boxed Boolean type, so a JSON null is a valid value for checkable and withCheckbox
     * and is not rejected.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "checkable")

    /**
     * Cached after the first reflective lookup; the volatile write lets other threads see it, and
     * a repeated lookup under a race only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<UserSelectionData>? = null

    override fun fromJson(reader: JsonReader): UserSelectionData {
        var title: String? = null
        var description: String? = null
        var conditionValue: String? = null
        var systemValue: String? = null
        var analyticsValue: String? = null
        var analyticsUserPropertyValue: String? = null
        var checkable: Boolean? = null
        var withCheckbox: Boolean? = null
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
                    // Rejects an explicit null for a required string; an absent key is caught
                    // after endObject.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // -0x3 is ~0x2, which clears bit 1 for description. The later constants follow
                    // the same pattern: -0x9 is bit 3, -0x11 is bit 4, -0x21 is bit 5, -0x41 is
                    // bit 6 and -0x81 is bit 7.
                    mask = mask and -0x3
                }

                2 -> {
                    conditionValue = stringAdapter.fromJson(reader)
                    if (conditionValue == null) {
                        throw Util.unexpectedNull("conditionValue", "conditionValue", reader)
                    }
                }

                3 -> {
                    systemValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and -0x9
                }

                4 -> {
                    analyticsValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and -0x11
                }

                5 -> {
                    analyticsUserPropertyValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and -0x21
                }

                6 -> {
                    // No null check here: the boxed adapter may return null, and that null is kept
                    // as the value even though the bit is cleared.
                    checkable = booleanAdapter.fromJson(reader)
                    mask = mask and -0x41
                }

                7 -> {
                    withCheckbox = booleanAdapter.fromJson(reader)
                    mask = mask and -0x81
                }
            }
        }
        reader.endObject()
        // -0xfb is ~0xFA, meaning bits 1, 3, 4, 5, 6 and 7 are all cleared. Example: a payload
        // with only title, conditionValue and description leaves mask at ~0x2, which does not
        // match, so the reflective branch supplies defaults for the other five.
        if (mask == -0xfb) {
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            if (conditionValue == null) {
                throw Util.missingProperty("conditionValue", "conditionValue", reader)
            }
            return UserSelectionData(
                title = title,
                description = description,
                conditionValue = conditionValue,
                systemValue = systemValue,
                analyticsValue = analyticsValue,
                analyticsUserPropertyValue = analyticsUserPropertyValue,
                checkable = checkable,
                withCheckbox = withCheckbox
            )
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                // The parameter list must match the data class constructor exactly, followed by
                // the int mask and the marker type; any change to the class's parameters must be
                // repeated here.
                constructor =
                    UserSelectionData::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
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
            // The trailing null fills the DefaultConstructorMarker slot. Each set bit in mask
            // makes the constructor ignore the passed argument and use the default instead.
            val localInstance = constructor.newInstance(
                title, description, conditionValue, systemValue,
                analyticsValue, analyticsUserPropertyValue, checkable, withCheckbox, mask, null
            )
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserSelectionData?) {
        // A null value is rejected; callers that need null output must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("conditionValue")
        stringAdapter.toJson(writer, value_.conditionValue)
        writer.name("systemValue")
        nullableStringAdapter.toJson(writer, value_.systemValue)
        writer.name("analyticsValue")
        nullableStringAdapter.toJson(writer, value_.analyticsValue)
        writer.name("analyticsUserPropertyValue")
        nullableStringAdapter.toJson(writer, value_.analyticsUserPropertyValue)
        writer.name("checkable")
        // A null flag is written as a JSON null, or its key is dropped when the writer does not
        // serialize nulls.
        booleanAdapter.toJson(writer, value_.checkable)
        writer.name("withCheckbox")
        booleanAdapter.toJson(writer, value_.withCheckbox)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(86) { append("GeneratedJsonAdapter(UserSelectionContentApiModel.MultipleSelection.UserSelectionData)") }
    }
}
