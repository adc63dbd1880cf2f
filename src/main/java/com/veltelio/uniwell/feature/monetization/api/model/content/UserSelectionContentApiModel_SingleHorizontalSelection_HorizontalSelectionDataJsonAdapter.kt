/*
 * Reads and writes HorizontalSelectionData as a JSON object of six string fields. A non-null
 * String adapter serves title and conditionValue, and one nullable String adapter serves the other
 * four. fromJson keeps the last value for each name and records in a bitmask which optional fields
 * appeared. It builds the object through the primary constructor when all four optional fields
 * appeared, and otherwise through a cached default-argument constructor found by reflection. title
 * and conditionValue are required: a JSON null throws during the read, and a missing key throws
 * after the object closes.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.SingleHorizontalSelection.HorizontalSelectionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSelectionContentApiModel_SingleHorizontalSelection_HorizontalSelectionDataJsonAdapter(moshi: Moshi) : JsonAdapter<HorizontalSelectionData>() {
    @Volatile
    private var constructorRef: Constructor<HorizontalSelectionData>? = null

    /**
     * The position of a name in this list is the selectName result matched in fromJson, so
     * reordering the names changes which branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "imageResource", "conditionValue", "systemValue", "analyticsValue", "analyticsUserPropertyValue")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableStringAdapter1: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageResource")

    override fun fromJson(reader: JsonReader): HorizontalSelectionData? {
        reader.beginObject()
        // Bits 0x2, 0x8, 0x10 and 0x20 follow the parameter positions of imageResource,
        // systemValue, analyticsValue and analyticsUserPropertyValue. Each bit is cleared once its
        // key is read.
        var _flag = -1
        var title: String? = null
        var imageResource: String? = null
        var conditionValue: String? = null
        var systemValue: String? = null
        var analyticsValue: String? = null
        var analyticsUserPropertyValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // This adapter is shared with conditionValue. A JSON null for either field throws
                // here rather than being kept as null.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                // A JSON null still counts as present, so null is kept instead of the declared
                // default.
                1 -> imageResource = nullableStringAdapter1.fromJson(reader)
                    .also { _flag = _flag and 0x2.inv() }

                2 -> conditionValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("conditionValue", "conditionValue", reader)

                3 -> systemValue = nullableStringAdapter1.fromJson(reader)
                    .also { _flag = _flag and 0x8.inv() }

                4 -> analyticsValue = nullableStringAdapter1.fromJson(reader)
                    .also { _flag = _flag and 0x10.inv() }

                5 -> analyticsUserPropertyValue = nullableStringAdapter1.fromJson(reader)
                    .also { _flag = _flag and 0x20.inv() }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so no defaults have to be applied
        return if (_flag == -59) {
            // -59 is -1 with 0x3A (0x2 + 0x8 + 0x10 + 0x20 = 58) cleared. It is reached only when
            // all four optional keys were read.
            HorizontalSelectionData(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                imageResource = imageResource,
                conditionValue = conditionValue ?: throw Util.missingProperty("conditionValue", "conditionValue", reader),
                systemValue = systemValue,
                analyticsValue = analyticsValue,
                analyticsUserPropertyValue = analyticsUserPropertyValue,
            )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Six String parameters come first, then the Int mask and the
                // DefaultConstructorMarker type of Kotlin's synthetic default-argument
                // constructor.
                constructorRef = HorizontalSelectionData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = constructorRef
            }
            // Example: if only title and conditionValue are present, _flag stays at -1. All four
            // optional parameters then take their declared defaults, and the nulls passed here are
            // ignored.
            constructorRef.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                imageResource,
                conditionValue ?: throw Util.missingProperty("conditionValue", "conditionValue", reader),
                systemValue,
                analyticsValue,
                analyticsUserPropertyValue,
                _flag,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HorizontalSelectionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        // The output order is fixed here and does not follow the order the keys had when they were
        // read.
        stringAdapter.toJson(writer, value_.title)
        writer.name("imageResource")
        nullableStringAdapter1.toJson(writer, value_.imageResource)
        writer.name("conditionValue")
        stringAdapter.toJson(writer, value_.conditionValue)
        writer.name("systemValue")
        nullableStringAdapter1.toJson(writer, value_.systemValue)
        writer.name("analyticsValue")
        nullableStringAdapter1.toJson(writer, value_.analyticsValue)
        writer.name("analyticsUserPropertyValue")
        nullableStringAdapter1.toJson(writer, value_.analyticsUserPropertyValue)
        writer.endObject()
    }

    /**
     * The capacity of 100 equals the length of the appended text.
     */
    override fun toString(): String = buildString(100) { append("GeneratedJsonAdapter(UserSelectionContentApiModel.SingleHorizontalSelection.HorizontalSelectionData)") }
}
