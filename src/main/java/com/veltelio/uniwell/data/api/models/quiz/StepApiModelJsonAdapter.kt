/*
 * Converts StepApiModel to and from a JSON object with eight keys. fromJson stores each recognised
 * key in a nullable local. After endObject it checks the three required ones, systemName, type and
 * groups, so a missing key is reported with missingProperty. The five title and translation-key
 * strings are optional and stay null when absent or null. The enum and the group list use adapters
 * looked up from Moshi, so nested StepGroupApiModel values go through their own adapter. toJson
 * writes all eight keys in declaration order.
 */
package com.veltelio.uniwell.data.api.models.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StepApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<StepApiModel>() {

    /**
     * Each name's position is the index that selectName returns, so inserting a key means
     * renumbering the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "systemName",
        "type",
        "title",
        "subTitle",
        "titleTranslationKey",
        "additionalTitleTranslationKey",
        "subTitleTranslationKey",
        "groups",
    )

    /**
     * This asks for the same String type as nullableStringAdapter; non-null is enforced only by
     * the elvis throws in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "systemName")

    private val typeAdapter: JsonAdapter<StepApiModel.StepType> =
        moshi.adapter(StepApiModel.StepType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val groupsAdapter: JsonAdapter<List<StepGroupApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StepGroupApiModel::class.java), emptySet(), "groups")

    override fun fromJson(reader: JsonReader): StepApiModel {
        var systemName: String? = null
        var type: StepApiModel.StepType? = null
        var title: String? = null
        var subTitle: String? = null
        var titleTranslationKey: String? = null
        var additionalTitleTranslationKey: String? = null
        var subTitleTranslationKey: String? = null
        var groups: List<StepGroupApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch order does not matter: when matches by value, and selectName yields only -1
            // or an index into options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> systemName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "systemName",
                        "systemName",
                        reader
                    )

                // An explicit null type fails here at once instead of being left for
                // missingProperty.
                1 -> type =
                    typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )

                // Optional strings take the last value seen, including null, so a later null key
                // clears an earlier value.
                2 -> title = nullableStringAdapter.fromJson(reader)

                3 -> subTitle = nullableStringAdapter.fromJson(reader)

                4 -> titleTranslationKey = nullableStringAdapter.fromJson(reader)

                5 -> additionalTitleTranslationKey = nullableStringAdapter.fromJson(reader)

                6 -> subTitleTranslationKey = nullableStringAdapter.fromJson(reader)

                7 -> groups = groupsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "groups",
                    "groups",
                    reader
                )
            }
        }
        reader.endObject()
        // An object with only systemName, type and an empty groups array yields a step whose five
        // optional strings are null; leaving out groups throws missingProperty naming groups
        // instead.
        return StepApiModel(
            systemName = systemName ?: throw Util.missingProperty(
                "systemName",
                "systemName",
                reader
            ),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title,
            subTitle = subTitle,
            titleTranslationKey = titleTranslationKey,
            additionalTitleTranslationKey = additionalTitleTranslationKey,
            subTitleTranslationKey = subTitleTranslationKey,
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: StepApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("systemName")
        stringAdapter.toJson(writer, value_.systemName)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        // Nullable fields are still written with their key, and the value passed to the adapter
        // may be null.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value_.subTitle)
        writer.name("titleTranslationKey")
        nullableStringAdapter.toJson(writer, value_.titleTranslationKey)
        writer.name("additionalTitleTranslationKey")
        nullableStringAdapter.toJson(writer, value_.additionalTitleTranslationKey)
        writer.name("subTitleTranslationKey")
        nullableStringAdapter.toJson(writer, value_.subTitleTranslationKey)
        writer.name("groups")
        groupsAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 equals 21 prefix characters, 12 for the class name and 1 for the bracket.
        return buildString(34) {
            append("GeneratedJsonAdapter(")
                .append("StepApiModel")
                .append(')')
        }
    }
}
