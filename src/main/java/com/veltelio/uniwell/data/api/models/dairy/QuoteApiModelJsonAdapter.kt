/*
 * Converts QuoteApiModel to and from a JSON object with six required keys. fromJson reads keys in
 * any order into local nullable slots and skips unknown ones. Once the object is closed, it fails
 * on any slot still empty. A JSON null for any key fails at once instead. toJson always writes all
 * six keys in one fixed order. The reused adapters come from the Moshi instance passed to the
 * constructor, so nested AssetApiModel values follow whatever adapter that instance supplies.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuoteApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuoteApiModel>() {
  /**
   * The branch numbers in fromJson are indexes into this list, so reordering these names without
   * renumbering the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "author", "text", "liked",
      "shareLink", "assets")

  /**
   * One string adapter serves id, author, text and shareLink; the trailing name only labels the
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "liked")

  private val assetsAdapter: JsonAdapter<Map<String, AssetApiModel>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      AssetApiModel::class.java), emptySet(), "assets")

  override fun fromJson(reader: JsonReader): QuoteApiModel {
    var id: String? = null
    var author: String? = null
    var articleText: String? = null
    var liked: Boolean? = null
    var shareLink: String? = null
    var assets: Map<String, AssetApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"text":"x","extra":1,...}, text selects index 2 and fills articleText, while extra
      // selects -1 and its name and value are both skipped.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
            "author", reader)
        2 -> articleText = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("text", "text", reader)
        3 -> liked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liked",
            "liked", reader)
        4 -> shareLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareLink","shareLink",reader)
        5 -> assets = assetsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("assets", "assets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked in argument order, so when several keys are absent the error names id
    // before author, and so on.
    return QuoteApiModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        author = author ?: throw Util.missingProperty("author", "author", reader),
        text = articleText ?: throw Util.missingProperty("text", "text", reader),
        liked = liked ?: throw Util.missingProperty("liked", "liked", reader),
        shareLink = shareLink ?: throw Util.missingProperty("shareLink","shareLink",reader),
        assets = assets ?: throw Util.missingProperty("assets", "assets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: QuoteApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("author")
    stringAdapter.toJson(writer, value.author)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("liked")
    booleanAdapter.toJson(writer, value.liked)
    writer.name("shareLink")
    stringAdapter.toJson(writer, value.shareLink)
    writer.name("assets")
    assetsAdapter.toJson(writer, value.assets)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("QuoteApiModel").append(')') }
}
