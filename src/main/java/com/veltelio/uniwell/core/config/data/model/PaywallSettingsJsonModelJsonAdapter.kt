/*
 * Converts PaywallSettingsJsonModel to and from a JSON object with six keys, delegating each value
 * to a Moshi adapter for its type. The two enums use their own adapters, and the url and
 * background_url strings share one. fromJson collects values into nullable locals in any key order
 * and constructs the model after endObject. Five keys are required and must be non-null;
 * title_string_res_name alone may be null or absent. toJson always emits the six keys in
 * declaration order.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaywallSettingsJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaywallSettingsJsonModel>() {

    /**
     * Positions 0 to 5 here are the indices that the when in fromJson switches on, so this list
     * and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "type",
        "background_url", "background_type", "enabled", "title_string_res_name")

    /**
     * This single non-null String adapter reads both url and background_url, so neither accepts
     * JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "imageUrl")

    private val imageTypeAdapter: JsonAdapter<PaywallSettingsJsonModel.ImageType> =
        moshi.adapter(PaywallSettingsJsonModel.ImageType::class.java, emptySet(), "imageType")

    private val backgroundTypeAdapter: JsonAdapter<PaywallSettingsJsonModel.BackgroundType> =
        moshi.adapter(PaywallSettingsJsonModel.BackgroundType::class.java, emptySet(), "backgroundType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "enabled")

    /**
     * Same String type as stringAdapter but declared nullable, so a JSON null here yields null
     * instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "titleStringResName")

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
                // An explicit null for any required key throws at once through unexpectedNull,
                // naming both the property and the JSON key.
                0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                    "url", reader)
                1 -> imageType = imageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageType",
                    "type", reader)
                2 -> backgroundUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundUrl",
                    "background_url", reader)
                3 -> backgroundType = backgroundTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundType",
                    "background_type", reader)
                // enabled has no default: {"enabled": null} throws here, and an object without the
                // key throws in the missingProperty check below.
                4 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                    "enabled", reader)
                // No null check, so both a JSON null and an absent key leave titleStringResName as
                // null.
                5 -> titleStringResName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed whole, so nested objects under them are skipped
                    // too.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in constructor order, so when several are missing, the error
        // names the first of url, type, background_url, background_type and enabled.
        return PaywallSettingsJsonModel(
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "url", reader),
            imageType = imageType ?: throw Util.missingProperty("imageType", "type", reader),
            backgroundUrl = backgroundUrl ?: throw Util.missingProperty("backgroundUrl",
                "background_url", reader),
            backgroundType = backgroundType ?: throw Util.missingProperty("backgroundType",
                "background_type", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            titleStringResName = titleStringResName
        )
    }

    override fun toJson(writer: JsonWriter, value: PaywallSettingsJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("type")
        imageTypeAdapter.toJson(writer, value.imageType)
        writer.name("background_url")
        stringAdapter.toJson(writer, value.backgroundUrl)
        writer.name("background_type")
        backgroundTypeAdapter.toJson(writer, value.backgroundType)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        // The key is written even when the value is null; whether that pair reaches the output
        // depends on the writer's serializeNulls setting.
        writer.name("title_string_res_name")
        nullableStringAdapter.toJson(writer, value.titleStringResName)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PaywallSettingsJsonModel").append(')')
    }
}
