/*
 * Reads and writes the JSON object for a none-selection option of a multiple-selection screen.
 * fromJson walks the object's keys once, checks that the four required values are present and not
 * null, and records in a bit mask which of the five optional values appeared. When all five
 * appeared, it calls the Kotlin constructor directly. Otherwise it calls the reflected
 * default-argument constructor, which fills the missing ones with their declared defaults. toJson
 * writes all nine keys in a fixed order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.MultipleSelection.UserNoneSelectionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserSelectionContentApiModel_MultipleSelection_UserNoneSelectionDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSelectionContentApiModel.MultipleSelection.UserNoneSelectionData>() {

    /**
     * The order of the names matters: selectName returns the position in this list, and the when
     * branches in fromJson are keyed by those positions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "conditionValue",
            "withCheckbox",
            "isSelectAll",
            "systemValue",
            "imageResource",
            "analyticsValue",
            "analyticsUserPropertyValue",
            "sendAnalyticsEvent"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Uses the primitive boolean type, so a JSON null for any boolean key comes back as null, and
     * fromJson turns that into an unexpectedNull error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "withCheckbox")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "systemValue")

    /**
     * Looked up on the first call that needs it and then reused; if two threads race, both look up
     * the same constructor and either write is fine.
     */
    @Volatile
    private var constructorRef: Constructor<UserNoneSelectionData>? = null

    override fun fromJson(reader: JsonReader): UserNoneSelectionData {
        var title: String? = null
        var conditionValue: String? = null
        var withCheckbox: Boolean? = null
        var isSelectAll: Boolean? = null
        var systemValue: String? = null
        var imageResource: String? = null
        var analyticsValue: String? = null
        var analyticsUserPropertyValue: String? = null
        // Starts as false only so the variable has a value; if the key is absent, bit 0x100 stays
        // set and the constructor's own default replaces this value.
        var sendAnalyticsEvent: Boolean? = false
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
                    // An explicit JSON null fails here; a key that is missing altogether is
                    // reported later by missingProperty.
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
                    withCheckbox = booleanAdapter.fromJson(reader)
                    if (withCheckbox == null) {
                        throw Util.unexpectedNull("withCheckbox", "withCheckbox", reader)
                    }
                }

                3 -> {
                    isSelectAll = booleanAdapter.fromJson(reader)
                    if (isSelectAll == null) {
                        throw Util.unexpectedNull("isSelectAll", "isSelectAll", reader)
                    }
                }

                4 -> {
                    // Null is a valid value here, but reading the key still clears its bit, so an
                    // explicit null overrides the constructor default.
                    systemValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    imageResource = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    analyticsValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }

                7 -> {
                    analyticsUserPropertyValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }

                8 -> {
                    sendAnalyticsEvent = booleanAdapter.fromJson(reader)
                    if (sendAnalyticsEvent == null) {
                        throw Util.unexpectedNull("sendAnalyticsEvent", "sendAnalyticsEvent", reader)
                    }
                    mask = mask and 0x00000100.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffe0f equals ~0x1F0, meaning all five optional bits are cleared while the low
        // nibble stays set. Example: if only systemValue and imageResource arrive, mask is
        // 0xFFFFFFCF, which does not match, so the reflective branch runs.
        if (mask == 0xfffffe0f.toInt()) {
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            if (conditionValue == null) {
                throw Util.missingProperty("conditionValue", "conditionValue", reader)
            }
            if (withCheckbox == null) {
                throw Util.missingProperty("withCheckbox", "withCheckbox", reader)
            }
            if (isSelectAll == null) {
                throw Util.missingProperty("isSelectAll", "isSelectAll", reader)
            }
            return UserNoneSelectionData(
                title = title,
                conditionValue = conditionValue,
                withCheckbox = withCheckbox,
                isSelectAll = isSelectAll,
                systemValue = systemValue,
                imageResource = imageResource,
                analyticsValue = analyticsValue,
                analyticsUserPropertyValue = analyticsUserPropertyValue,
                sendAnalyticsEvent = sendAnalyticsEvent!!
            )
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                // Kotlin's synthetic default-argument constructor takes every parameter, then the
                // int mask, then a DefaultConstructorMarker, which is passed as null below.
                constructor =
                    UserNoneSelectionData::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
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
            if (isSelectAll == null) {
                throw Util.missingProperty("isSelectAll", "isSelectAll", reader)
            }
            // The constructor uses the argument for each cleared bit and the declared default for
            // each set bit, so the placeholder values of absent keys are discarded.
            val localInstance = constructor.newInstance(
                title,
                conditionValue,
                withCheckbox,
                isSelectAll,
                systemValue,
                imageResource,
                analyticsValue,
                analyticsUserPropertyValue,
                sendAnalyticsEvent,
                mask,
                null
            )
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserNoneSelectionData?) {
        // Writing null is left to the nullSafe() wrapper; this adapter always expects a non-null
        // object.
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
        writer.name("isSelectAll")
        booleanAdapter.toJson(writer, value_.isSelectAll)
        // When a nullable value is null, JsonWriter drops the key unless the writer serializes
        // nulls.
        writer.name("systemValue")
        nullableStringAdapter.toJson(writer, value_.systemValue)
        writer.name("imageResource")
        nullableStringAdapter.toJson(writer, value_.imageResource)
        writer.name("analyticsValue")
        nullableStringAdapter.toJson(writer, value_.analyticsValue)
        writer.name("analyticsUserPropertyValue")
        nullableStringAdapter.toJson(writer, value_.analyticsUserPropertyValue)
        writer.name("sendAnalyticsEvent")
        booleanAdapter.toJson(writer, value_.sendAnalyticsEvent)
        writer.endObject()
    }

    /**
     * Only used for display in debugging and error messages; the capacity argument just sizes the
     * buffer in advance.
     */
    override fun toString(): String {
        return buildString(90) { append("GeneratedJsonAdapter(UserSelectionContentApiModel.MultipleSelection.UserNoneSelectionData)") }
    }
}
