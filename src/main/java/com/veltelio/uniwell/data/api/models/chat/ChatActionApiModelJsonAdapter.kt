/*
 * Converts ChatActionApiModel to and from a JSON object with the keys action, context and payload.
 * The constructor resolves one string adapter and one Any adapter from Moshi, and both fromJson
 * and toJson reuse them. fromJson collects the fields into locals and tracks which defaulted
 * fields appeared in a bit mask. It then picks either the plain constructor or a cached reflective
 * defaults constructor. toJson writes every key in the same fixed order.
 */
package com.veltelio.uniwell.data.api.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ChatActionApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatActionApiModel>() {
  /**
   * The order of these names fixes the indices 0, 1 and 2 that fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "context", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  /**
   * One adapter serves both untyped fields, so context and payload decode to whatever plain value
   * this Moshi instance yields for Any.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "context")

  @Volatile
  private var constructorRef: Constructor<ChatActionApiModel>? = null

  public override fun fromJson(reader: JsonReader): ChatActionApiModel {
    var action: String? = null
    var context: Any? = null
    var payload: Any? = null
    // Starts with every bit set. Bit 1 is cleared once context is read and bit 2 once payload is
    // read, even when the value read is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the key in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for action fails here with unexpectedNull, while an absent action key
          // fails later with missingProperty.
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
        }
        1 -> {
          context = anyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          payload = anyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops both the unknown key and its whole value, however deeply nested, so parsing
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 means both bits 1 and 2 were cleared, so both keys appeared. For example,
    // {"action":"a","context":1} leaves the mask at 0xfffffffd, so the reflective branch runs
    // instead.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ChatActionApiModel(
          action = action ?: throw Util.missingProperty("action", "action", reader),
          context = context,
          payload = payload
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ChatActionApiModel> = this.constructorRef ?:
          ChatActionApiModel::class.java.getDeclaredConstructor(String::class.java, Any::class.java,
          Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments follow the defaults constructor: the three declared parameters, then the mask,
      // whose still-set bits select defaults, then null for the marker parameter.
      return localConstructor.newInstance(
          action ?: throw Util.missingProperty("action", "action", reader),
          context,
          payload,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written, including when context or payload is null. Those null values are handed
   * to anyAdapter unchanged.
   */
  public override fun toJson(writer: JsonWriter, value: ChatActionApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("context")
    anyAdapter.toJson(writer, value.context)
    writer.name("payload")
    anyAdapter.toJson(writer, value.payload)
    writer.endObject()
  }

  /**
   * 43 is only the initial builder capacity, enough for the 40-character result.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChatActionApiModel").append(')') }
}
