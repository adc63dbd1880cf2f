/*
 * Converts LearnOnboardingJsonModel to and from JSON with Moshi's streaming reader and writer.
 * Both fields share one nested Content adapter. fromJson accepts the keys in any order and stores
 * them in local nullables. It builds the model only after the object closes, so a missing or null
 * field fails with a Moshi data exception instead of producing a partial object.
 */
package com.veltelio.uniwell.data.config.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LearnOnboardingJsonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<LearnOnboardingJsonModel>() {
  /**
   * The position of each name here is its case label in fromJson, so reordering the names would
   * swap the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentToDisplay",
      "contentToTrack")

  /**
   * A single Content adapter is reused for both fields because they have the same type.
   */
  private val contentAdapter: JsonAdapter<LearnOnboardingJsonModel.Content> =
      moshi.adapter(LearnOnboardingJsonModel.Content::class.java, emptySet(), "contentToDisplay")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("LearnOnboardingJsonModel").append(')') }

  override fun fromJson(reader: JsonReader): LearnOnboardingJsonModel {
    var contentToDisplay: LearnOnboardingJsonModel.Content? = null
    var contentToTrack: LearnOnboardingJsonModel.Content? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once with unexpectedNull. An absent key is only caught after
        // endObject, by missingProperty.
        0 -> contentToDisplay = contentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contentToDisplay", "contentToDisplay", reader)
        1 -> contentToTrack = contentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contentToTrack", "contentToTrack", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader on the next key, so extra keys
          // in the config are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LearnOnboardingJsonModel(
        contentToDisplay = contentToDisplay ?: throw Util.missingProperty("contentToDisplay",
            "contentToDisplay", reader),
        contentToTrack = contentToTrack ?: throw Util.missingProperty("contentToTrack",
            "contentToTrack", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LearnOnboardingJsonModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentToDisplay")
    contentAdapter.toJson(writer, value_.contentToDisplay)
    writer.name("contentToTrack")
    contentAdapter.toJson(writer, value_.contentToTrack)
    writer.endObject()
  }
}
