/*
 * Converts the JSON object for a target-area selection to and from TargetAreaSelection using
 * Moshi. fromJson reads fields in any order and skips unknown names. It rejects a null or missing
 * title or conditionValue, and records in a bitmask which of the three nullable fields appeared.
 * When all three appeared it calls the constructor directly. Otherwise it makes a cached
 * reflective call to the Kotlin default-argument constructor, so absent fields take their declared
 * defaults. toJson writes all five names in a fixed order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.TargetAreaApiModel.TargetAreaSelection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSelectionContentApiModel_TargetAreaApiModel_TargetAreaSelectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TargetAreaSelection>() {
    /**
     * The position of each name in this table is the index that selectName returns and the when
     * branches in fromJson use, so reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "conditionValue",
        "systemValue",
        "analyticsValue",
        "analyticsUserPropertyValue",
    )

    /**
     * Shared by title and conditionValue, which are both non-null strings. The last argument is
     * the name Moshi reports if the adapter lookup fails.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    /**
     * Shared by the three nullable string fields, so it is typed String? and keeps null results.
     */
    private val systemValueAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "systemValue",
    )

    /**
     * Lazily filled cache of the default-argument constructor. It is volatile so that a value
     * stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<TargetAreaSelection>? = null

    override fun fromJson(reader: JsonReader): TargetAreaSelection {
        var title: String? = null
        var conditionValue: String? = null
        var systemValue: String? = null
        var analyticsValue: String? = null
        var analyticsUserPropertyValue: String? = null
        reader.beginObject()
        // All bits start set. Bits 0x4, 0x8 and 0x10 are cleared when systemValue, analyticsValue
        // and analyticsUserPropertyValue are read. Any bit still set later tells the synthetic
        // constructor to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and then its
                    // value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }

                1 -> {
                    conditionValue = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("conditionValue", "conditionValue", reader)
                }

                2 -> {
                    systemValue = systemValueAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed through instead of the default.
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
        // -29 is -1 with 0x4, 0x8 and 0x10 cleared, which means all three optional fields were
        // present. For JSON with only title, conditionValue and systemValue, mask0 is -5, so the
        // else branch runs.
        return if (mask0 == -29) {
            @Suppress("UNCHECKED_CAST")
            TargetAreaSelection(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                conditionValue = conditionValue ?: throw Util.missingProperty(
                    "conditionValue", "conditionValue", reader
                ),
                systemValue = systemValue,
                analyticsValue = analyticsValue,
                analyticsUserPropertyValue = analyticsUserPropertyValue,
            )
        } else {
            var localConstructor: Constructor<TargetAreaSelection>? = this.constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the five values, then an int mask, then a
                // DefaultConstructorMarker placeholder, which is passed as null.
                val constructor = TargetAreaSelection::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = constructor
                localConstructor = constructor
            }
            localConstructor.newInstance(
                // title
                title ?: throw Util.missingProperty("title", "title", reader),
                // conditionValue
                conditionValue ?: throw Util.missingProperty("conditionValue", "conditionValue", reader),
                // systemValue
                systemValue,
                // analyticsValue
                analyticsValue,
                // analyticsUserPropertyValue
                analyticsUserPropertyValue,
                // mask
                mask0,
                // DefaultConstructorMarker
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: TargetAreaSelection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("conditionValue")
        titleAdapter.toJson(writer, value.conditionValue)
        writer.name("systemValue")
        systemValueAdapter.toJson(writer, value.systemValue)
        writer.name("analyticsValue")
        systemValueAdapter.toJson(writer, value.analyticsValue)
        writer.name("analyticsUserPropertyValue")
        systemValueAdapter.toJson(writer, value.analyticsUserPropertyValue)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(89) {
            append("GeneratedJsonAdapter(")
            append("UserSelectionContentApiModel.TargetAreaApiModel.TargetAreaSelection")
            append(')')
        }
    }
}
