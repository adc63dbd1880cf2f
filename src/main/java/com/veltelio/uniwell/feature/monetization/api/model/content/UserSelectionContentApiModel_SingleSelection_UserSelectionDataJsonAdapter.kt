/*
 * Converts UserSelectionData to and from a nine-key JSON object using Moshi. fromJson reads the
 * keys in any order into nullable locals and records in a bit mask which optional keys appeared.
 * If every optional key was seen, it calls the plain constructor. Otherwise it calls a reflected
 * synthetic constructor that applies defaults for the bits still set. toJson writes all nine keys
 * back in a fixed order, reusing the same three delegate adapters.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [UserSelectionContentApiModel.SingleSelection.UserSelectionData].
 */
@Suppress("UNCHECKED_CAST")
class UserSelectionContentApiModel_SingleSelection_UserSelectionDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserSelectionContentApiModel.SingleSelection.UserSelectionData>() {

    /**
     * The position of each name here is the index selectName returns in fromJson ("title" is 0,
     * "withCheckbox" is 8), so reordering this list means renumbering every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "subtitle", "imageResource", "conditionValue", "systemValue", "analyticsValue", "analyticsUserPropertyValue", "withCheckbox")

    /**
     * Shared by the two required keys, title and conditionValue; a JSON null read through it comes
     * back as null, and fromJson turns that into an unexpectedNull error.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by all six optional string keys, so a JSON null is kept as null instead of being
     * rejected.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val withCheckboxAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "withCheckbox")

    @Volatile
    private var constructorCache: Constructor<UserSelectionContentApiModel.SingleSelection.UserSelectionData>? = null

    /**
     * Throws if title or conditionValue is absent or null; an optional key that never appears
     * takes the constructor's default value.
     */
    override fun fromJson(reader: JsonReader): UserSelectionContentApiModel.SingleSelection.UserSelectionData {
        reader.beginObject()
        // Each cleared bit marks an optional constructor parameter that was present in the JSON.
        var mask: Int = -1
        // After the loop, a null holder can mean either absent or explicitly null; for optional
        // keys only the mask tells these apart.
        var titleField: String? = null
        var descriptionField: String? = null
        var subtitleField: String? = null
        var imageResourceField: String? = null
        var conditionValueField: String? = null
        var systemValueField: String? = null
        var analyticsValueField: String? = null
        var analyticsUserPropertyValueField: String? = null
        var withCheckboxField: Boolean? = null
        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded, both name and value, so extra fields don't break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> titleField = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> {
                    descriptionField = descriptionAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches the constructor instead of the default.
                    mask = mask and 2.inv()
                }
                2 -> {
                    subtitleField = descriptionAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    imageResourceField = descriptionAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                // conditionValue is required like title, so it clears no mask bit.
                4 -> conditionValueField = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditionValue", "conditionValue", reader)
                5 -> {
                    systemValueField = descriptionAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    analyticsValueField = descriptionAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    analyticsUserPropertyValueField = descriptionAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    withCheckboxField = withCheckboxAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // -495 is -1 with bits 2, 4, 8, 32, 64, 128 and 256 cleared (their sum is 494), so every
        // optional key was present. If only subtitle is missing, bit 4 stays set, mask is -491,
        // and the reflective branch passes that mask so subtitle gets its default.
        return if (mask == -495) {
            // A required key that never appeared fails here with missingProperty; one that
            // appeared as null already failed inside the loop.
            UserSelectionContentApiModel.SingleSelection.UserSelectionData(title = titleField ?: throw Util.missingProperty("title", "title", reader), description = descriptionField, subtitle = subtitleField, imageResource = imageResourceField, conditionValue = conditionValueField ?: throw Util.missingProperty("conditionValue", "conditionValue", reader), systemValue = systemValueField, analyticsValue = analyticsValueField, analyticsUserPropertyValue = analyticsUserPropertyValueField, withCheckbox = withCheckboxField)
        } else {
            (constructorCache ?: UserSelectionContentApiModel.SingleSelection.UserSelectionData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }).newInstance(titleField ?: throw Util.missingProperty("title", "title", reader), descriptionField, subtitleField, imageResourceField, conditionValueField ?: throw Util.missingProperty("conditionValue", "conditionValue", reader), systemValueField, analyticsValueField, analyticsUserPropertyValueField, withCheckboxField, mask, null)
        }
    }

    /**
     * Throws for a null object rather than writing JSON null; otherwise every property is written,
     * with null values passed straight to the delegate adapters.
     */
    override fun toJson(writer: JsonWriter, value_: UserSelectionContentApiModel.SingleSelection.UserSelectionData?) {
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("subtitle")
        descriptionAdapter.toJson(writer, value_.subtitle)
        writer.name("imageResource")
        descriptionAdapter.toJson(writer, value_.imageResource)
        writer.name("conditionValue")
        titleAdapter.toJson(writer, value_.conditionValue)
        writer.name("systemValue")
        descriptionAdapter.toJson(writer, value_.systemValue)
        writer.name("analyticsValue")
        descriptionAdapter.toJson(writer, value_.analyticsValue)
        writer.name("analyticsUserPropertyValue")
        descriptionAdapter.toJson(writer, value_.analyticsUserPropertyValue)
        writer.name("withCheckbox")
        withCheckboxAdapter.toJson(writer, value_.withCheckbox)
        writer.endObject()
    }

    /**
     * The builder capacity of 84 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(84) { append("GeneratedJsonAdapter(UserSelectionContentApiModel.SingleSelection.UserSelectionData)") }
}
