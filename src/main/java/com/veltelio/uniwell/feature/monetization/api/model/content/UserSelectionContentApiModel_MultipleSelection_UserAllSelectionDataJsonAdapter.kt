/*
 * Converts UserAllSelectionData to and from a JSON object with Moshi. Four properties are required
 * (two strings and two booleans), and four optional strings have constructor defaults. fromJson
 * tracks the optional ones in an Int bit mask and chooses between the plain constructor and a
 * Kotlin defaults constructor, which it looks up by reflection and caches in constructorRef. The
 * string properties share two delegates, one non-null and one nullable, and the booleans share
 * one; toJson writes all eight names in the order of the options list.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.MultipleSelection.UserAllSelectionData
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class UserSelectionContentApiModel_MultipleSelection_UserAllSelectionDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserAllSelectionData>() {
    /**
     * selectName returns the position in this list, from index 0 for title through index 7 for
     * analyticsUserPropertyValue; the when branches in fromJson must keep the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "conditionValue", "withCheckbox",
        "isSelectAll", "systemValue", "imageResource", "analyticsValue",
        "analyticsUserPropertyValue")

    /**
     * Shared by title and conditionValue; the name argument is just the first property it serves.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Shared by withCheckbox and isSelectAll; reading stops with unexpectedNull if either is JSON
     * null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "withCheckbox")

    /**
     * Shared by the four optional strings systemValue, imageResource, analyticsValue and
     * analyticsUserPropertyValue, which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "systemValue")

    /**
     * Set the first time a JSON object omits any optional string; Volatile publishes the reference
     * to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<UserAllSelectionData>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(UserSelectionContentApiModel.MultipleSelection.UserAllSelectionData)"

    override fun fromJson(reader: JsonReader): UserAllSelectionData {
        var title: String? = null
        var conditionValue: String? = null
        // The Boolean locals are nullable so that a missing key can be told apart from false.
        var withCheckbox: Boolean? = null
        var isSelectAll: Boolean? = null
        var systemValue: String? = null
        var imageResource: String? = null
        var analyticsValue: String? = null
        var analyticsUserPropertyValue: String? = null
        // Every bit starts set. Bits 4 to 7 match the parameter positions of the four optional
        // strings and are cleared when those keys appear; bits 0 to 3 belong to required
        // parameters with no default, which the defaults constructor ignores.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Non-null property: a JSON null is an error.
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                            "title", reader)
                }
                1 -> {
                    // Non-null property: a JSON null is an error.
                    conditionValue = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("conditionValue", "conditionValue", reader)
                }
                2 -> {
                    // Non-null property: a JSON null is an error.
                    withCheckbox = booleanAdapter.fromJson(reader) ?:
                            throw unexpectedNull("withCheckbox", "withCheckbox", reader)
                }
                3 -> {
                    // Non-null property: a JSON null is an error.
                    isSelectAll = booleanAdapter.fromJson(reader) ?:
                            throw unexpectedNull("isSelectAll", "isSelectAll", reader)
                }
                // An explicit JSON null is accepted here and still clears the bit, so the property
                // becomes null rather than its default; the same holds for cases 5 to 7.
                4 -> {
                    // Present in JSON, so its default is not used.
                    systemValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    // Present in JSON, so its default is not used.
                    imageResource = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    // Present in JSON, so its default is not used.
                    analyticsValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    // Present in JSON, so its default is not used.
                    analyticsUserPropertyValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff0f is -1 with bits 4 to 7 cleared, so this branch runs only when all four
        // optional keys were present. Example: an object lacking only imageResource leaves mask at
        // 0xffffff2f; bit 5 (0x20) is still set, so the else branch passes the mask and
        // imageResource takes its declared default while the other three keep the values read.
        if (mask == 0xffffff0f.toInt()) {
            // All parameters with defaults were present, so the constructor is called directly.
            return UserAllSelectionData(
                title = title ?: throw missingProperty("title", "title", reader),
                conditionValue = conditionValue ?: throw missingProperty("conditionValue",
                        "conditionValue", reader),
                withCheckbox = withCheckbox ?: throw missingProperty("withCheckbox", "withCheckbox",
                        reader),
                isSelectAll = isSelectAll ?: throw missingProperty("isSelectAll", "isSelectAll",
                        reader),
                systemValue = systemValue,
                imageResource = imageResource,
                analyticsValue = analyticsValue,
                analyticsUserPropertyValue = analyticsUserPropertyValue
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<UserAllSelectionData> = this.constructorRef ?:
                    UserAllSelectionData::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                            String::class.java, String::class.java, Integer.TYPE,
                            DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The lookup signature uses primitive boolean for the two flags, so reflection unboxes
            // the Boolean locals here. The required values are null-checked first and throw
            // missingProperty if their keys never appeared; the trailing mask and null fill the
            // defaults constructor's extra parameters.
            return localConstructor.newInstance(
                title ?: throw missingProperty("title", "title", reader),
                conditionValue ?: throw missingProperty("conditionValue", "conditionValue",
                        reader),
                withCheckbox ?: throw missingProperty("withCheckbox", "withCheckbox", reader),
                isSelectAll ?: throw missingProperty("isSelectAll", "isSelectAll", reader),
                systemValue,
                imageResource,
                analyticsValue,
                analyticsUserPropertyValue,
                mask, null)
        }
    }

    /**
     * The four optional strings go through the nullable adapter, so a null is handed to the
     * writer, whose serializeNulls setting decides whether the pair appears.
     */
    override fun toJson(writer: JsonWriter, value: UserAllSelectionData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("conditionValue")
        stringAdapter.toJson(writer, value.conditionValue)
        writer.name("withCheckbox")
        booleanAdapter.toJson(writer, value.withCheckbox)
        writer.name("isSelectAll")
        booleanAdapter.toJson(writer, value.isSelectAll)
        writer.name("systemValue")
        nullableStringAdapter.toJson(writer, value.systemValue)
        writer.name("imageResource")
        nullableStringAdapter.toJson(writer, value.imageResource)
        writer.name("analyticsValue")
        nullableStringAdapter.toJson(writer, value.analyticsValue)
        writer.name("analyticsUserPropertyValue")
        nullableStringAdapter.toJson(writer, value.analyticsUserPropertyValue)
        writer.endObject()
    }
}
