/*
 * Reads and writes StepGroupItemApiModel as a JSON object using Moshi. Each field is handled by a
 * delegate adapter fetched from the Moshi instance once, at construction. fromJson walks the
 * object's keys in whatever order they arrive and matches each one by its position in options. It
 * skips keys it does not know and builds the model only after the closing brace. Only systemName
 * is required: a JSON null or a missing key for it throws, while every other field stays null when
 * absent. toJson writes the nine keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StepGroupItemApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<StepGroupItemApiModel>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson; for example, "iconType" is 5 and "extra" is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "systemName",
        "title",
        "subTitle",
        "titleTranslationKey",
        "subTitleTranslationKey",
        "iconType",
        "action",
        "media",
        "extra",
    )
    /**
     * This delegate is typed non-null, yet fromJson still checks its result, because a JSON null
     * in the input comes back as null.
     */
    private val systemNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "systemName")
    /**
     * One nullable String delegate is shared by title, subTitle and both translation keys, since
     * all four have the same type.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")
    private val iconTypeAdapter: JsonAdapter<StepGroupItemApiModel.IconType?> =
            moshi.adapter(StepGroupItemApiModel.IconType::class.java, emptySet(), "iconType")
    private val actionAdapter: JsonAdapter<StepGroupItemApiModel.ActionType?> =
            moshi.adapter(StepGroupItemApiModel.ActionType::class.java, emptySet(), "action")
    /**
     * Types.newParameterizedType builds the Map<String, String> type so Moshi can find an adapter
     * for it; a plain Class object cannot carry the type arguments.
     */
    private val mediaAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "media")
    private val extraAdapter: JsonAdapter<ExtraApiModel?> = moshi.adapter(ExtraApiModel::class.java,
            emptySet(), "extra")

    /**
     * Each local starts null and is filled when its key appears; a repeated key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): StepGroupItemApiModel {
        var systemName: String? = null
        var title: String? = null
        var subTitle: String? = null
        var titleTranslationKey: String? = null
        var subTitleTranslationKey: String? = null
        var iconType: StepGroupItemApiModel.IconType? = null
        var action: StepGroupItemApiModel.ActionType? = null
        var media: Map<String, String>? = null
        var extra: ExtraApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched name and returns its index, but returns -1 without
            // consuming an unknown name, which is why that branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A systemName that is present but null fails here with unexpectedNull, which
                    // is a separate error from the missing-key check after the loop.
                    systemName = systemNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemName",
                            "systemName", reader)
                }
                1 -> {
                    title = titleAdapter.fromJson(reader)
                }
                2 -> {
                    subTitle = titleAdapter.fromJson(reader)
                }
                3 -> {
                    titleTranslationKey = titleAdapter.fromJson(reader)
                }
                4 -> {
                    subTitleTranslationKey = titleAdapter.fromJson(reader)
                }
                5 -> {
                    iconType = iconTypeAdapter.fromJson(reader)
                }
                6 -> {
                    action = actionAdapter.fromJson(reader)
                }
                7 -> {
                    media = mediaAdapter.fromJson(reader)
                }
                8 -> {
                    extra = extraAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace so the caller's reader sits just past this object.
        reader.endObject()
        // systemName is checked for absence only here, after the whole object is read; for
        // example, {"title":"x"} stores title and then throws missingProperty for systemName.
        return StepGroupItemApiModel(
                systemName = systemName ?: throw Util.missingProperty("systemName", "systemName",
                        reader),
                title = title,
                subTitle = subTitle,
                titleTranslationKey = titleTranslationKey,
                subTitleTranslationKey = subTitleTranslationKey,
                iconType = iconType,
                action = action,
                media = media,
                extra = extra
        )
    }

    /**
     * A null model is rejected rather than written as JSON null; callers that need null output
     * must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StepGroupItemApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("systemName")
        systemNameAdapter.toJson(writer, value.systemName)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subTitle")
        titleAdapter.toJson(writer, value.subTitle)
        writer.name("titleTranslationKey")
        titleAdapter.toJson(writer, value.titleTranslationKey)
        writer.name("subTitleTranslationKey")
        titleAdapter.toJson(writer, value.subTitleTranslationKey)
        writer.name("iconType")
        iconTypeAdapter.toJson(writer, value.iconType)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("media")
        mediaAdapter.toJson(writer, value.media)
        writer.name("extra")
        extraAdapter.toJson(writer, value.extra)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StepGroupItemApiModel)"
}
