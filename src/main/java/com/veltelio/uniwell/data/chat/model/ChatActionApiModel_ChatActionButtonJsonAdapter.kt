/*
 * Converts ChatActionButton to and from a JSON object whose keys are layouting, title and action,
 * all required and non-null. fromJson streams the object's keys into local nullable variables,
 * choosing a branch by each key's index in options, then builds the button once the object closes.
 * toJson writes the three keys back in a fixed order. Layout values go through Moshi's adapter for
 * the LayoutType enum, and both strings share one String adapter.
 */
package com.veltelio.uniwell.data.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatActionApiModel_ChatActionButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatActionApiModel.ChatActionButton>() {
  /**
   * The order of names fixes the indices that selectName returns and that the when branches below
   * match. Adding a key means appending it here and adding a branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("layouting", "title", "action")

  private val layoutTypeAdapter: JsonAdapter<ChatActionApiModel.LayoutType> =
      moshi.adapter(ChatActionApiModel.LayoutType::class.java, emptySet(), "layoutType")

  /**
   * One String adapter serves both title and action. The trailing name only labels a failed
   * adapter lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ChatActionApiModel.ChatActionButton").append(')') }

  override fun fromJson(reader: JsonReader): ChatActionApiModel.ChatActionButton {
    var layoutType: ChatActionApiModel.LayoutType? = null
    var title: String? = null
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value. An explicit JSON null for any of the three
      // keys throws a JsonDataException naming both the Kotlin and the JSON name.
      when (reader.selectName(options)) {
        0 -> layoutType = layoutTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutType", "layouting", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
            "action", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The presence checks run only after the whole object is consumed. For example,
    // {"title":"Ok","action":"go"} is read to its end and then throws as missing layoutType.
    return ChatActionApiModel.ChatActionButton(
        layoutType = layoutType ?: throw Util.missingProperty("layoutType", "layouting", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        action = action ?: throw Util.missingProperty("action", "action", reader)
    )
  }

  /**
   * Every key is written, so the output always holds all three fields. A null button throws rather
   * than producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ChatActionApiModel.ChatActionButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layouting")
    layoutTypeAdapter.toJson(writer, value_.layoutType)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
