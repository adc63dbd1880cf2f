/*
 * Turns a JSON object with the keys "id", "viewCount" and "slides" into a Lesson story and back.
 * The child adapters come from Moshi when this adapter is built and are reused for every call.
 * Reading tolerates any key order and unknown keys, and writing always emits the same three keys
 * in one order.
 */
package com.veltelio.uniwell.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FeedStoryApiModel_LessonJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeedStoryApiModel.Lesson>() {
  /**
   * The index of each name here is what selectName returns: 0 for "id", 1 for "viewCount", 2 for
   * "slides", -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "viewCount", "slides")

  private val storyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storyId")

  private val viewCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "viewCount")

  private val slidesAdapter: JsonAdapter<List<FeedStorySlideApiModel.Lesson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FeedStorySlideApiModel.Lesson::class.java), emptySet(), "slides")

  override fun fromJson(reader: JsonReader): FeedStoryApiModel.Lesson {
    // These stay null until their key is read, which is how a missing key is detected after the
    // loop.
    var storyId: String? = null
    var viewCount: Int? = null
    var slides: List<FeedStorySlideApiModel.Lesson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"viewCount":2,"id":"L1","tags":[],"slides":[]} the "tags" value is skipped
      // whole, even if nested; "id":null would throw instead of leaving storyId unset.
      when (reader.selectName(options)) {
        0 -> storyId = storyIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storyId", "id",
            reader)
        1 -> viewCount = viewCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewCount",
            "viewCount", reader)
        2 -> slides = slidesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slides",
            "slides", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until every key is consumed, so a missing key is reported only after the
    // object ends.
    return FeedStoryApiModel.Lesson(
        storyId = storyId ?: throw Util.missingProperty("storyId", "id", reader),
        viewCount = viewCount ?: throw Util.missingProperty("viewCount", "viewCount", reader),
        slides = slides ?: throw Util.missingProperty("slides", "slides", reader)
    )
  }

  /**
   * Writing null throws rather than emitting JSON null; use the nullSafe wrapper if null must be
   * written.
   */
  override fun toJson(writer: JsonWriter, value_: FeedStoryApiModel.Lesson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the order id, viewCount, slides.
    writer.beginObject()
    writer.name("id")
    storyIdAdapter.toJson(writer, value_.storyId)
    writer.name("viewCount")
    viewCountAdapter.toJson(writer, value_.viewCount)
    writer.name("slides")
    slidesAdapter.toJson(writer, value_.slides)
    writer.endObject()
  }

  /**
   * 46 equals the exact length: 21 for "GeneratedJsonAdapter(", 24 for the class name and 1 for
   * ")".
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("FeedStoryApiModel.Lesson")
      append(')')
  }
}
