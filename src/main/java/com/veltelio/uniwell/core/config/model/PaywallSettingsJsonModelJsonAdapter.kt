/*
 * Converts PaywallSettingsJsonModel to and from a JSON object of six keys, five required and
 * "title_string_res_name" optional. fromJson scans the object once, keeps each recognised value in
 * a nullable local and skips other keys. After endObject it throws for any required key that never
 * appeared, while the optional title stays null when absent. toJson writes all six keys in the
 * order of the options list. The two URL fields share one String adapter, and each enum field uses
 * its own adapter from Moshi.
 */
package com.veltelio.uniwell.core.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PaywallSettingsJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaywallSettingsJsonModel>() {

    /**
     * The when branches in fromJson match on positions in this list; for example,
     * "background_type" is 3. The JSON names differ from the Kotlin names, such as "url" for
     * imageUrl.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "type", "background_url", "background_type", "enabled", "title_string_res_name")

    /**
     * Used for both "url" and "background_url", since both hold non-null strings.
     */
    private val imageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val imageTypeAdapter: JsonAdapter<PaywallSettingsJsonModel.ImageType> =
        moshi.adapter(PaywallSettingsJsonModel.ImageType::class.java, emptySet(), "imageType")

    private val backgroundTypeAdapter: JsonAdapter<PaywallSettingsJsonModel.BackgroundType> =
        moshi.adapter(PaywallSettingsJsonModel.BackgroundType::class.java, emptySet(), "backgroundType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    /**
     * Declared as String? because the title is optional; fromJson stores its result without a null
     * check.
     */
    private val titleStringResNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "titleStringResName")

    override fun fromJson(reader: JsonReader): PaywallSettingsJsonModel {
        var imageUrl: String? = null
        var imageType: PaywallSettingsJsonModel.ImageType? = null
        var backgroundUrl: String? = null
        var backgroundType: PaywallSettingsJsonModel.BackgroundType? = null
        var enabled: Boolean? = null
        var titleStringResName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw unexpectedNull("imageUrl", "url", reader)
                1 -> imageType = imageTypeAdapter.fromJson(reader) ?: throw unexpectedNull("imageType", "type", reader)
                // Reads through imageUrlAdapter too, but reports errors under the name
                // backgroundUrl.
                2 ->
                    backgroundUrl =
                        imageUrlAdapter.fromJson(reader) ?: throw unexpectedNull("backgroundUrl", "background_url", reader)
                3 ->
                    backgroundType =
                        backgroundTypeAdapter.fromJson(reader) ?: throw unexpectedNull("backgroundType", "background_type", reader)
                4 -> enabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("enabled", "enabled", reader)
                // With no null check, an explicit null or a missing key both leave the title null,
                // and a repeated key keeps the last value.
                5 -> titleStringResName = titleStringResNameAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Required fields are checked in constructor argument order, so with both "url" and "type"
        // absent the error names imageUrl.
        return PaywallSettingsJsonModel(
            imageUrl = imageUrl ?: throw missingProperty("imageUrl", "url", reader),
            imageType = imageType ?: throw missingProperty("imageType", "type", reader),
            backgroundUrl = backgroundUrl ?: throw missingProperty("backgroundUrl", "background_url", reader),
            backgroundType = backgroundType ?: throw missingProperty("backgroundType", "background_type", reader),
            enabled = enabled ?: throw missingProperty("enabled", "enabled", reader),
            titleStringResName = titleStringResName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaywallSettingsJsonModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("type")
        imageTypeAdapter.toJson(writer, value_.imageType)
        writer.name("background_url")
        imageUrlAdapter.toJson(writer, value_.backgroundUrl)
        writer.name("background_type")
        backgroundTypeAdapter.toJson(writer, value_.backgroundType)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("title_string_res_name")
        titleStringResNameAdapter.toJson(writer, value_.titleStringResName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaywallSettingsJsonModel)"
}
