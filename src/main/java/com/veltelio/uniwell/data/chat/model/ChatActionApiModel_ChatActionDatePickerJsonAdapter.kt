/*
 * Reads and writes ChatActionDatePicker, whose JSON has the keys layouting, title, action, context
 * and payload. fromJson collects each key into a local variable and records in a bit mask whether
 * action appeared. After the object ends, it calls the plain constructor when action was given.
 * Otherwise it uses a reflectively found Kotlin defaults constructor, so that action takes its
 * declared default "". The payload object is read by the Payload adapter that Moshi supplies, and
 * toJson writes all five keys in a fixed order.
 */
package com.veltelio.uniwell.data.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatActionApiModel_ChatActionDatePickerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatActionApiModel.ChatActionDatePicker>() {
  private val options: JsonReader.Options = JsonReader.Options.of("layouting", "title", "action",
      "context", "payload")

  private val layoutTypeAdapter: JsonAdapter<ChatActionApiModel.LayoutType> =
      moshi.adapter(ChatActionApiModel.LayoutType::class.java, emptySet(), "layoutType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * context is typed Any, so its value is whatever Moshi's generic object adapter produces: maps,
   * lists, strings, doubles, booleans or null.
   */
  private val contextAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "context")

  private val payloadAdapter: JsonAdapter<ChatActionApiModel.ChatActionDatePicker.Payload> =
      moshi.adapter(ChatActionApiModel.ChatActionDatePicker.Payload::class.java, emptySet(),
      "payload")

  @Volatile
  private var constructorRef: Constructor<ChatActionApiModel.ChatActionDatePicker>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ChatActionApiModel.ChatActionDatePicker").append(
      ')') }

  override fun fromJson(reader: JsonReader): ChatActionApiModel.ChatActionDatePicker {
    var layoutType: ChatActionApiModel.LayoutType? = null
    var title: String? = null
    var action: String? = null
    var context: Any? = null
    var payload: ChatActionApiModel.ChatActionDatePicker.Payload? = null
    // A set bit i tells the defaults constructor to use parameter i's default. Starting from -1
    // marks every parameter, and only bit 2, for action, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> layoutType = layoutTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutType", "layouting", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> {
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
              "action", reader)
          // 0xfffffffb is -1 with bit 2 (value 4) cleared, which marks action, the third
          // constructor parameter, as supplied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // An absent context and a JSON null context both leave null, without error.
        3 -> context = contextAdapter.fromJson(reader)
        4 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffb only when action was read non-null, which is why the cast of
    // action to String below holds. An object with layouting, title, action and payload takes this
    // branch. The same object without action falls to the reflective branch.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ChatActionApiModel.ChatActionDatePicker(
          layoutType = layoutType ?: throw Util.missingProperty("layoutType", "layouting", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          action = action as String,
          context = context,
          payload = payload ?: throw Util.missingProperty("payload", "payload", reader)) as
          ChatActionApiModel.ChatActionDatePicker
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          (ChatActionApiModel.ChatActionDatePicker::class.java.getDeclaredConstructor(
          ChatActionApiModel.LayoutType::class.java, String::class.java, String::class.java,
          Any::class.java, ChatActionApiModel.ChatActionDatePicker.Payload::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Later calls that omit action reuse this constructor instead of repeating the lookup.
          this.constructorRef = it })

      // The defaults constructor takes the five declared parameters, then the mask, then a marker
      // passed as null. Here action is null and bit 2 is set, so Kotlin substitutes "". Required
      // fields are still checked before the call.
      return localConstructor.newInstance(
          layoutType ?: throw Util.missingProperty("layoutType", "layouting", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          action,
          context,
          payload ?: throw Util.missingProperty("payload", "payload", reader),
          mask0,
          null
      )
    }
  }

  /**
   * context is written through the generic object adapter, so a null context reaches the writer as
   * a JSON null value.
   */
  override fun toJson(writer: JsonWriter, value_: ChatActionApiModel.ChatActionDatePicker?) {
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
    writer.name("context")
    contextAdapter.toJson(writer, value_.context)
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
