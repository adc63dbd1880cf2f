/*
 * Reads and writes ChatActionInputButton. layouting, title and action are required and non-null,
 * while payload is an optional JSON object kept as a map from string keys to arbitrary values.
 * fromJson gathers each key into locals and builds the button after the object ends. No defaults
 * are involved, so the primary constructor is called directly. toJson writes all four keys in a
 * fixed order.
 */
package com.veltelio.uniwell.data.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChatActionApiModel_ChatActionInputButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatActionApiModel.ChatActionInputButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of("layouting", "title", "action",
      "payload")

  private val layoutTypeAdapter: JsonAdapter<ChatActionApiModel.LayoutType> =
      moshi.adapter(ChatActionApiModel.LayoutType::class.java, emptySet(), "layoutType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Builds the Map<String, Any> type at runtime so that Moshi picks its map adapter. Nested values
   * come back in Moshi's generic forms, with numbers as Double, so {"count": 3} yields 3.0.
   */
  private val payloadAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "payload")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ChatActionApiModel.ChatActionInputButton").append(
      ')') }

  override fun fromJson(reader: JsonReader): ChatActionApiModel.ChatActionInputButton {
    var layoutType: ChatActionApiModel.LayoutType? = null
    var title: String? = null
    var action: String? = null
    var payload: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> layoutType = layoutTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutType", "layouting", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        // This reuses the String adapter shared with title. A null action is rejected here, unlike
        // in ChatActionFinish.
        2 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
            "action", reader)
        // There is no null check, so an absent payload and "payload": null both leave null.
        3 -> payload = payloadAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the three required fields can throw here. payload passes through as it was read.
    return ChatActionApiModel.ChatActionInputButton(
        layoutType = layoutType ?: throw Util.missingProperty("layoutType", "layouting", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        action = action ?: throw Util.missingProperty("action", "action", reader),
        payload = payload
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatActionApiModel.ChatActionInputButton?) {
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
    writer.name("payload")
    // A null payload is handed to the writer as a JSON null value.
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
