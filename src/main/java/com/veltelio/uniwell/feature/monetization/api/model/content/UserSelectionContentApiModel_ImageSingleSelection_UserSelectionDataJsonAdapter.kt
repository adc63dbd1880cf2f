/*
 * Maps a JSON object to ImageSingleSelection.UserSelectionData and back, covering ten string keys.
 * fromJson matches each name against a fixed options table, keeps the values in locals and records
 * which nullable keys were seen by clearing bits in an int mask. title and conditionValue are the
 * only required keys and are rejected when null or absent. When all eight nullable keys were read,
 * the primary constructor is called. Otherwise the mask goes to the synthetic defaults
 * constructor, which is cached in a volatile field after the first reflective lookup. toJson
 * writes every property under its key in table order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserSelectionContentApiModel_ImageSingleSelection_UserSelectionDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserSelectionContentApiModel.ImageSingleSelection.UserSelectionData>() {
    /**
     * Cached after the first lookup; visible across threads because it is volatile, and a racing
     * duplicate lookup just stores an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserSelectionContentApiModel.ImageSingleSelection.UserSelectionData>? = null

    /**
     * The order fixes both the selectName results and the bit each key owns. imageRes and
     * imageResource are separate keys with separate parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf(
        "title",
        "description",
        "imageRes",
        "imageResource",
        "imageUrl",
        "secondIconResource",
        "conditionValue",
        "systemValue",
        "analyticsValue",
        "analyticsUserPropertyValue"
    ))

    /**
     * Serves the required title and conditionValue.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Serves all eight nullable string properties.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): UserSelectionContentApiModel.ImageSingleSelection.UserSelectionData? {
        var title: String? = null
        var description: String? = null
        var imageRes: String? = null
        var imageResource: String? = null
        var imageUrl: String? = null
        var secondIconResource: String? = null
        var conditionValue: String? = null
        var systemValue: String? = null
        var analyticsValue: String? = null
        var analyticsUserPropertyValue: String? = null
        // Bit n is constructor parameter n, and a cleared bit means the value read from JSON is
        // used, even if that value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips an unknown name and its value so reading continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    // Null is refused at once; absence is checked after the loop.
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
                    // Clears bit 1 (0x2) for description.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    imageRes = descriptionAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // Clears bit 3 (0x8), which is independent of imageRes's bit 2.
                    imageResource = descriptionAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    imageUrl = descriptionAdapter.fromJson(reader)
                    // Clears bit 4 (0x10) for imageUrl.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    secondIconResource = descriptionAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    conditionValue = titleAdapter.fromJson(reader)
                    // conditionValue is a required parameter, so its bit 6 is never cleared.
                    if (conditionValue == null) {
                        throw Util.unexpectedNull(
                            "conditionValue",
                            "conditionValue",
                            reader
                        )
                    }
                }
                7 -> {
                    systemValue = descriptionAdapter.fromJson(reader)
                    // Clears bit 7 (0x80) for systemValue.
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    analyticsValue = descriptionAdapter.fromJson(reader)
                    // Clears bit 8 (0x100) for analyticsValue.
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    analyticsUserPropertyValue = descriptionAdapter.fromJson(reader)
                    // Clears bit 9 (0x200) for analyticsUserPropertyValue.
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // All optional properties were present: the primary constructor can be used directly
        if (mask == 0xfffffc41.toInt()) {
            // Clearing bits 1 to 5 and 7 to 9 (0x3be) leaves 0xfffffc41, with only title's and
            // conditionValue's bits still set. For example, JSON with title, conditionValue,
            // imageUrl and secondIconResource gives 0xffffffcf, so the defaults constructor runs.
            return UserSelectionContentApiModel.ImageSingleSelection.UserSelectionData(
                title = title ?: throw Util.missingProperty(
                    "title",
                    "title",
                    reader
                ),
                description = description,
                imageRes = imageRes,
                imageResource = imageResource,
                imageUrl = imageUrl,
                secondIconResource = secondIconResource,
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
            val localConstructor: Constructor<UserSelectionContentApiModel.ImageSingleSelection.UserSelectionData>? =
                this.constructorRef
            val constructor = localConstructor ?: run {
                // Ten String parameters followed by the int mask and the marker class.
                UserSelectionContentApiModel.ImageSingleSelection.UserSelectionData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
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
            // Arguments are passed in the same order as the declared constructor. Set mask bits
            // choose defaults, and null fills the marker slot.
            return constructor.newInstance(
                title ?: throw Util.missingProperty(
                    "title",
                    "title",
                    reader
                ),
                description,
                imageRes,
                imageResource,
                imageUrl,
                secondIconResource,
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

    override fun toJson(writer: JsonWriter, value_: UserSelectionContentApiModel.ImageSingleSelection.UserSelectionData?) {
        // A null value cannot be written without nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all ten keys in table order, so a round trip keeps every property, including
        // nulls handed to the adapter.
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("imageRes")
        descriptionAdapter.toJson(writer, value_.imageRes)
        writer.name("imageResource")
        descriptionAdapter.toJson(writer, value_.imageResource)
        writer.name("imageUrl")
        descriptionAdapter.toJson(writer, value_.imageUrl)
        writer.name("secondIconResource")
        descriptionAdapter.toJson(writer, value_.secondIconResource)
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
     * 89 is the length of the appended text.
     */
    override fun toString(): String = buildString(89) {
        append("GeneratedJsonAdapter(UserSelectionContentApiModel.ImageSingleSelection.UserSelectionData)")
    }
}
