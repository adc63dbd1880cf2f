/*
 * Converts ResearchBannerJsonModel to and from JSON with Moshi's streaming API. Five typed
 * adapters are built once in the constructor and reused for each field. fromJson scans the keys in
 * any order into local nullables, then checks the required ones after endObject, while toJson
 * writes all nine keys in a fixed order. A required field fails if it is absent, and the two
 * optional strings accept both null and absence.
 */
package com.veltelio.uniwell.data.config.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResearchBannerJsonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResearchBannerJsonModel>() {
  /**
   * The index of each name is its case label in fromJson; for example, "day" is 6 and feeds
   * openOnDay.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "bannerId", "bannerType",
      "title", "body", "buttonTitle", "day", "prototypeUrl", "surveyId")

  /**
   * The Boolean and Int adapters come from the primitive class types, which match the non-null
   * enabled and openOnDay fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bannerId")

  private val bannerTypeAdapter: JsonAdapter<ResearchBannerJsonModel.BannerType> =
      moshi.adapter(ResearchBannerJsonModel.BannerType::class.java, emptySet(), "bannerType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "openOnDay")

  /**
   * This second String adapter is typed as nullable, so prototypeUrl and surveyId can keep a JSON
   * null. stringAdapter serves the required strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "prototypeUrl")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ResearchBannerJsonModel").append(')') }

  override fun fromJson(reader: JsonReader): ResearchBannerJsonModel {
    // Every local starts as null, so after the loop null means the key never appeared, or, for the
    // two optional strings, that its value was null.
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
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        1 -> bannerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerId",
            "bannerId", reader)
        2 -> bannerType = bannerTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bannerType", "bannerType", reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        4 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        5 -> buttonTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonTitle",
            "buttonTitle", reader)
        // The JSON key day lands in openOnDay, and the error cites both names, so a null reports
        // openOnDay together with the key day.
        6 -> openOnDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openOnDay", "day",
            reader)
        // There is no null check here, so a null or missing prototypeUrl or surveyId stays null in
        // the model.
        7 -> prototypeUrl = nullableStringAdapter.fromJson(reader)
        8 -> surveyId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run in declaration order, so if both bannerId and title are absent, the
    // error names bannerId.
    return ResearchBannerJsonModel(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        bannerId = bannerId ?: throw Util.missingProperty("bannerId", "bannerId", reader),
        bannerType = bannerType ?: throw Util.missingProperty("bannerType", "bannerType", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader),
        buttonTitle = buttonTitle ?: throw Util.missingProperty("buttonTitle", "buttonTitle",
            reader),
        openOnDay = openOnDay ?: throw Util.missingProperty("openOnDay", "day", reader),
        prototypeUrl = prototypeUrl,
        surveyId = surveyId
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResearchBannerJsonModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.name("day")
    intAdapter.toJson(writer, value_.openOnDay)
    // The optional strings are written even when null. Whether the name and a JSON null are
    // actually emitted depends on the writer's serializeNulls setting.
    writer.name("prototypeUrl")
    nullableStringAdapter.toJson(writer, value_.prototypeUrl)
    writer.name("surveyId")
    nullableStringAdapter.toJson(writer, value_.surveyId)
    writer.endObject()
  }
}
