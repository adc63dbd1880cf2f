/*
 * Converts ResearchBannerJsonModel, imported from the data layer, to and from a JSON object of
 * nine keys: seven required, with "prototypeUrl" and "surveyId" optional. fromJson keeps one
 * nullable local per field, fills them as selectName matches keys and skips unknown keys with
 * their values. After endObject it throws for the first required field still unset. toJson always
 * writes the nine keys in the options order. Adapters come from Moshi once at construction and are
 * shared across fields of the same type, with a separate String? adapter for the optional strings.
 */
package com.veltelio.uniwell.core.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.veltelio.uniwell.data.config.models.ResearchBannerJsonModel

class ResearchBannerJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResearchBannerJsonModel>() {

    /**
     * The when in fromJson relies on these positions, 0 for "enabled" through 8 for "surveyId";
     * inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled",
        "bannerId",
        "bannerType",
        "title",
        "body",
        "buttonTitle",
        "day",
        "prototypeUrl",
        "surveyId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    /**
     * One String adapter serves bannerId, title, body and buttonTitle, all required.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bannerId")

    private val bannerTypeAdapter: JsonAdapter<ResearchBannerJsonModel.BannerType> =
        moshi.adapter(ResearchBannerJsonModel.BannerType::class.java, emptySet(), "bannerType")

    /**
     * Reads the JSON key "day" into the property openOnDay.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "openOnDay")

    /**
     * Same String type as stringAdapter, but typed String? so prototypeUrl and surveyId may hold
     * null.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "prototypeUrl")

    override fun fromJson(reader: JsonReader): ResearchBannerJsonModel {
        var enabled: Boolean? = null
        var bannerId: String? = null
        var bannerType: ResearchBannerJsonModel.BannerType? = null
        var title: String? = null
        var body: String? = null
        var buttonTitle: String? = null
        var openOnDay: Int? = null
        var prototypeUrl: String? = null
        var surveyId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("enabled", "enabled", reader)
                1 -> bannerId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bannerId", "bannerId", reader)
                2 -> bannerType = bannerTypeAdapter.fromJson(reader) ?: throw unexpectedNull("bannerType", "bannerType", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                4 -> body = stringAdapter.fromJson(reader) ?: throw unexpectedNull("body", "body", reader)
                5 -> buttonTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("buttonTitle", "buttonTitle", reader)
                // The error names both sides of the mapping, openOnDay and "day", since they
                // differ.
                6 -> openOnDay = intAdapter.fromJson(reader) ?: throw unexpectedNull("openOnDay", "day", reader)
                // Optional fields skip the null check, so an explicit null or an absent key leaves
                // the value null.
                7 -> prototypeUrl = optionalStringAdapter.fromJson(reader)
                8 -> surveyId = optionalStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Required fields are checked in argument order, so an object like {"enabled":true}
        // reports bannerId as missing first.
        return ResearchBannerJsonModel(
            enabled = enabled ?: throw missingProperty("enabled", "enabled", reader),
            bannerId = bannerId ?: throw missingProperty("bannerId", "bannerId", reader),
            bannerType = bannerType ?: throw missingProperty("bannerType", "bannerType", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            body = body ?: throw missingProperty("body", "body", reader),
            buttonTitle = buttonTitle ?: throw missingProperty("buttonTitle", "buttonTitle", reader),
            openOnDay = openOnDay ?: throw missingProperty("openOnDay", "day", reader),
            prototypeUrl = prototypeUrl,
            surveyId = surveyId
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrap with nullSafe() for nullable output.
     */
    override fun toJson(writer: JsonWriter, value_: ResearchBannerJsonModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("bannerId")
        stringAdapter.toJson(writer, value_.bannerId)
        writer.name("bannerType")
        bannerTypeAdapter.toJson(writer, value_.bannerType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("buttonTitle")
        stringAdapter.toJson(writer, value_.buttonTitle)
        // Written back under "day", so a round trip keeps the same key it was read from.
        writer.name("day")
        intAdapter.toJson(writer, value_.openOnDay)
        writer.name("prototypeUrl")
        optionalStringAdapter.toJson(writer, value_.prototypeUrl)
        writer.name("surveyId")
        optionalStringAdapter.toJson(writer, value_.surveyId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResearchBannerJsonModel)"
}
