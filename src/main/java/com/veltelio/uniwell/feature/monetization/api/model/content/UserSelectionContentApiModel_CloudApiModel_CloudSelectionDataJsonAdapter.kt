/*
 * Converts UserSelectionContentApiModel.CloudApiModel.CloudSelectionData, a single selectable
 * entry, to and from a JSON object of five string keys. text and conditionValue are required and
 * must not be null. The other three may be null or absent. fromJson records in a bitmask which
 * optional keys appeared, builds the model directly only when all three did, and otherwise goes
 * through a cached reflective constructor so that absent keys get their defaults. toJson writes
 * every key in a fixed order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSelectionContentApiModel_CloudApiModel_CloudSelectionDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserSelectionContentApiModel.CloudApiModel.CloudSelectionData>() {
    /**
     * Positions here are the indices matched in fromJson, from text at 0 to
     * analyticsUserPropertyValue at 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("text", "conditionValue", "systemValue", "analyticsValue", "analyticsUserPropertyValue")

    /**
     * Non-null String adapter, reused for conditionValue because both keys are required strings.
     */
    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Nullable String adapter shared by systemValue, analyticsValue and
     * analyticsUserPropertyValue.
     */
    private val systemValueAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "systemValue")

    @Volatile
    private var constructorRef: Constructor<UserSelectionContentApiModel.CloudApiModel.CloudSelectionData>? = null

    override fun fromJson(reader: JsonReader): UserSelectionContentApiModel.CloudApiModel.CloudSelectionData {
        reader.beginObject()
        var text: String? = null
        var conditionValue: String? = null
        var systemValue: String? = null
        var analyticsValue: String? = null
        var analyticsUserPropertyValue: String? = null
        // Starts as -1. Reading systemValue, analyticsValue and analyticsUserPropertyValue clears
        // bits 0x4, 0x8 and 0x10 (constructor positions 2, 3 and 4). Any bit left set selects that
        // parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped so that extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for text throws unexpectedNull here. A missing text fails only
                // after the object is fully read.
                0 -> text = textAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "text",
                        "text",
                        reader,
                    )
                1 -> conditionValue = textAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "conditionValue",
                        "conditionValue", reader
                    )
                // A JSON null is stored as null and still clears the bit, so an explicit null
                // overrides the default, whereas an absent key keeps the default.
                2 -> {
                    systemValue = systemValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    analyticsValue = systemValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    analyticsUserPropertyValue = systemValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // -29 is -1 with 4, 8 and 16 cleared, meaning all three optional keys were read. With only
        // systemValue present, mask0 is -1 - 4 = -5 and the other two take their defaults through
        // the reflective branch.
        return if (mask0 == -29) {
            UserSelectionContentApiModel.CloudApiModel.CloudSelectionData(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                conditionValue = conditionValue
                    ?: throw Util.missingProperty(
                        "conditionValue",
                        "conditionValue", reader
                    ),
                systemValue = systemValue,
                analyticsValue = analyticsValue,
                analyticsUserPropertyValue = analyticsUserPropertyValue,
            )
        } else {
            // The signature is five Strings, then the Int mask and the marker class.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: UserSelectionContentApiModel.CloudApiModel.CloudSelectionData::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // text and conditionValue are still checked for absence before the reflective call.
            localConstructor.newInstance(
                text ?: throw Util.missingProperty("text", "text", reader),
                conditionValue ?: throw Util.missingProperty("conditionValue", "conditionValue", reader),
                systemValue,
                analyticsValue,
                analyticsUserPropertyValue,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserSelectionContentApiModel.CloudApiModel.CloudSelectionData?) {
        // A null entry throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Optional values that are null are dropped along with their names unless the writer's
        // serializeNulls is on.
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("conditionValue")
        textAdapter.toJson(writer, value.conditionValue)
        writer.name("systemValue")
        systemValueAdapter.toJson(writer, value.systemValue)
        writer.name("analyticsValue")
        systemValueAdapter.toJson(writer, value.analyticsValue)
        writer.name("analyticsUserPropertyValue")
        systemValueAdapter.toJson(writer, value.analyticsUserPropertyValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserSelectionContentApiModel.CloudApiModel.CloudSelectionData)"
}
