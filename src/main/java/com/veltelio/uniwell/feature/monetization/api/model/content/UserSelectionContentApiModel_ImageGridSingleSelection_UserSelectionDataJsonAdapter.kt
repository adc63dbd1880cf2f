/*
 * Converts between a JSON object and ImageGridSingleSelection.UserSelectionData through Moshi's
 * streaming reader and writer. fromJson stores each recognised key in a local and clears one bit
 * of an int mask for each of the six nullable keys; title and conditionValue have no bit and must
 * be present and non-null. After the object closes, a mask showing all six keys were read goes to
 * the primary constructor. Any other mask is passed with the values to the Kotlin synthetic
 * defaults constructor, which is looked up once and cached. toJson writes all eight properties
 * back under the same key names.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserSelectionContentApiModel_ImageGridSingleSelection_UserSelectionDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserSelectionContentApiModel.ImageGridSingleSelection.UserSelectionData>() {
    @Volatile
    private var constructorRef: Constructor<UserSelectionContentApiModel.ImageGridSingleSelection.UserSelectionData>? = null

    /**
     * selectName returns a key's position in this array, so the when branches and the mask bits
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("title", "description", "imageRes", "imageUrl", "conditionValue", "systemValue", "analyticsValue", "analyticsUserPropertyValue"))

    /**
     * Shared by the two required properties, title and conditionValue, for both reading and
     * writing.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by the six nullable string properties.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): UserSelectionContentApiModel.ImageGridSingleSelection.UserSelectionData? {
        var title: String? = null
        var description: String? = null
        var imageRes: String? = null
        var imageUrl: String? = null
        var conditionValue: String? = null
        var systemValue: String? = null
        var analyticsValue: String? = null
        var analyticsUserPropertyValue: String? = null
        // Starts with every bit set. Bit n stands for constructor parameter n, and reading that
        // key clears the bit so the parameter does not take its default. A key present with a JSON
        // null still clears its bit, so null is passed instead of the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are consumed here. Unknown keys never touch the mask.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    // A JSON null fails at once, while an absent title is caught only after
                    // endObject. A repeated key simply overwrites the earlier value.
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader
                        )
                    }
                }
                1 -> {
                    description = descriptionAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    imageRes = descriptionAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    imageUrl = descriptionAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    conditionValue = titleAdapter.fromJson(reader)
                    if (conditionValue == null) {
                        throw Util.unexpectedNull(
                            "conditionValue",
                            "conditionValue",
                            reader
                        )
                    }
                }
                5 -> {
                    systemValue = descriptionAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    analyticsValue = descriptionAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    analyticsUserPropertyValue = descriptionAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // All optional properties were present: the primary constructor can be used directly
        if (mask == 0xffffff11.toInt()) {
            // The six optional keys clear bits 1, 2, 3, 5, 6 and 7 (0xee), which leaves 0xffffff11
            // when all of them were read. For example, JSON with only title, conditionValue and
            // imageUrl gives 0xfffffff7, which fails this test.
            return UserSelectionContentApiModel.ImageGridSingleSelection.UserSelectionData(
                title = title ?: throw Util.missingProperty(
                    "title",
                    "title",
                    reader
                ),
                description = description,
                imageRes = imageRes,
                imageUrl = imageUrl,
                conditionValue = conditionValue ?: throw Util.missingProperty(
                    "conditionValue",
                    "conditionValue",
                    reader
                ),
                systemValue = systemValue,
                analyticsValue = analyticsValue,
                analyticsUserPropertyValue = analyticsUserPropertyValue
            )
        } else {
            // Synthetic defaults constructor: the mask tells which parameters take their default values
            val localConstructor: Constructor<UserSelectionContentApiModel.ImageGridSingleSelection.UserSelectionData>? =
                this.constructorRef
            // Looks up eight String parameters, then the int mask and the marker class, which is
            // the shape Kotlin gives a defaults constructor. If no such constructor exists,
            // NoSuchMethodException is thrown.
            val constructor = localConstructor ?: run {
                UserSelectionContentApiModel.ImageGridSingleSelection.UserSelectionData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // Arguments keep the primary constructor's order. Set bits choose defaults, and the
            // trailing null fills the marker slot.
            return constructor.newInstance(
                title ?: throw Util.missingProperty(
                    "title",
                    "title",
                    reader
                ),
                description,
                imageRes,
                imageUrl,
                conditionValue ?: throw Util.missingProperty(
                    "conditionValue",
                    "conditionValue",
                    reader
                ),
                systemValue,
                analyticsValue,
                analyticsUserPropertyValue,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserSelectionContentApiModel.ImageGridSingleSelection.UserSelectionData?) {
        // A null top-level value is rejected; wrapping the adapter with nullSafe writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, and null values go through the adapter just like set
        // ones.
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("imageRes")
        descriptionAdapter.toJson(writer, value_.imageRes)
        writer.name("imageUrl")
        descriptionAdapter.toJson(writer, value_.imageUrl)
        writer.name("conditionValue")
        titleAdapter.toJson(writer, value_.conditionValue)
        writer.name("systemValue")
        descriptionAdapter.toJson(writer, value_.systemValue)
        writer.name("analyticsValue")
        descriptionAdapter.toJson(writer, value_.analyticsValue)
        writer.name("analyticsUserPropertyValue")
        descriptionAdapter.toJson(writer, value_.analyticsUserPropertyValue)
        writer.endObject()
    }

    /**
     * A capacity of 93 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(93) {
        append("GeneratedJsonAdapter(UserSelectionContentApiModel.ImageGridSingleSelection.UserSelectionData)")
    }
}
