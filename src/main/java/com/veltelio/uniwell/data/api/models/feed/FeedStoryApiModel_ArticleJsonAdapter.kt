/*
 * Reads and writes one Article story as a JSON object with the keys "id", "viewCount" and
 * "slides". Moshi supplies the three child adapters once, at construction. fromJson accepts the
 * keys in any order and builds the object only after the closing brace, while toJson writes them
 * back in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FeedStoryApiModel_ArticleJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeedStoryApiModel.Article>() {
  /**
   * selectName maps "id" to 0, "viewCount" to 1, "slides" to 2 and any other key to -1, so this
   * order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "viewCount", "slides")

  private val storyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storyId")

  private val viewCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "viewCount")

  private val slidesAdapter: JsonAdapter<List<FeedStorySlideApiModel.Article>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FeedStorySlideApiModel.Article::class.java), emptySet(), "slides")

  override fun fromJson(reader: JsonReader): FeedStoryApiModel.Article {
    // A null here marks a key not yet seen; a repeated key overwrites the earlier value.
    var storyId: String? = null
    var viewCount: Int? = null
    var slides: List<FeedStorySlideApiModel.Article>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"x":1,"slides":[],"id":"s1","viewCount":4} skips x and then fills all three
      // values; an explicit JSON null for a known key throws at once.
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
    // Keys absent from the object are reported only now, naming both the property and its JSON
    // key.
    return FeedStoryApiModel.Article(
        storyId = storyId ?: throw Util.missingProperty("storyId", "id", reader),
        viewCount = viewCount ?: throw Util.missingProperty("viewCount", "viewCount", reader),
        slides = slides ?: throw Util.missingProperty("slides", "slides", reader)
    )
  }

  /**
   * Null is refused rather than written as JSON null; output keys come out as id, viewCount,
   * slides, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value_: FeedStoryApiModel.Article?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
   * 47 is the exact result length: 21 for "GeneratedJsonAdapter(", 25 for the class name and 1 for
   * ")".
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("FeedStoryApiModel.Article")
      append(')')
  }
}
