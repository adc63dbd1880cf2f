/*
 * Reads and writes the nested Content object with Moshi, mapping the JSON keys courseID and
 * lessonID to courseId and lessonId. One string adapter handles both values. fromJson collects
 * them in any key order and builds Content only after endObject, so each key must be present with
 * a non-null string.
 */
package com.veltelio.uniwell.data.config.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LearnOnboardingJsonModel_ContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<LearnOnboardingJsonModel.Content>() {
  /**
   * The option indices follow this order: 0 is courseID and 1 is lessonID.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("courseID", "lessonID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "courseId")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("LearnOnboardingJsonModel.Content").append(')') }

  override fun fromJson(reader: JsonReader): LearnOnboardingJsonModel.Content {
    var courseId: String? = null
    var lessonId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error calls pass both the Kotlin property name and the JSON key, for example courseId
        // and courseID, so a message shows both spellings.
        0 -> courseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId",
            "courseID", reader)
        1 -> lessonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lessonId",
            "lessonID", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LearnOnboardingJsonModel.Content(
        courseId = courseId ?: throw Util.missingProperty("courseId", "courseID", reader),
        lessonId = lessonId ?: throw Util.missingProperty("lessonId", "lessonID", reader)
    )
  }

  /**
   * Both keys are always written, courseID first and then lessonID. A null Content is rejected
   * unless the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: LearnOnboardingJsonModel.Content?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("courseID")
    stringAdapter.toJson(writer, value_.courseId)
    writer.name("lessonID")
    stringAdapter.toJson(writer, value_.lessonId)
    writer.endObject()
  }
}
