/*
 * Reads and writes the href and title link attributes with Moshi, sharing one String adapter
 * between both fields. Neither field is required: a missing or null key leaves that value null,
 * and unknown keys are skipped.
 */
package com.veltelio.uniwell.data.api.models.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ArticleContentItemApiModel_AttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleContentItemApiModel.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href", "title")

  /**
   * This one adapter is reused for title as well as href.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "href")

  public override fun fromJson(reader: JsonReader): ArticleContentItemApiModel.Attributes {
    var href: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Neither branch has a null check, so an empty object {} yields Attributes with both href
        // and title null.
        0 -> href = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleContentItemApiModel.Attributes(
        href = href,
        title = title
    )
  }

  /**
   * Both keys are named in every output, always href first and then title.
   */
  public override fun toJson(writer: JsonWriter, value_: ArticleContentItemApiModel.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    stringAdapter.toJson(writer, value_.href)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ArticleContentItemApiModel.Attributes").append(')') }
}
