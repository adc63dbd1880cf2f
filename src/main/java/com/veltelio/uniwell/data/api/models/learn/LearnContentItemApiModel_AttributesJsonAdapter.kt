/*
 * Converts the nested Attributes model to and from a JSON object with optional href and title
 * strings. One nullable string adapter from Moshi handles both keys. Absent or null keys simply
 * leave their field null, so reading never fails on a missing property. toJson writes both keys
 * every time.
 */
package com.veltelio.uniwell.data.api.models.learn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LearnContentItemApiModel_AttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LearnContentItemApiModel.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href", "title")

  /**
   * Both href and title share this adapter, because both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "href")

  public override fun fromJson(reader: JsonReader): LearnContentItemApiModel.Attributes {
    var href: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Either key may be null or absent, and a later duplicate replaces the earlier value.
        0 -> href = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Unlike the other adapters, no missingProperty check is needed, since both parameters accept
    // null.
    return LearnContentItemApiModel.Attributes(
        href = href,
        title = title
    )
  }

  /**
   * Both keys are written even when their values are null.
   */
  public override fun toJson(writer: JsonWriter, value: LearnContentItemApiModel.Attributes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    nullableStringAdapter.toJson(writer, value.href)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  /**
   * "GeneratedJsonAdapter(LearnContentItemApiModel.Attributes)" has 57 characters, within the
   * initial capacity of 60.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("LearnContentItemApiModel.Attributes").append(')') }
}
