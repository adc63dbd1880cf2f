/*
 * Reads and writes ChatActionFinish, whose JSON has two required keys, layouting and title, and an
 * optional, nullable action. fromJson records in a mask whether the action key appeared. If it
 * did, the plain constructor receives whatever was read, even null. If not, the Kotlin defaults
 * constructor, found by reflection once and then cached, fills action with its default "". toJson
 * writes all three keys in a fixed order.
 */
package com.veltelio.uniwell.data.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatActionApiModel_ChatActionFinishJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatActionApiModel.ChatActionFinish>() {
  private val options: JsonReader.Options = JsonReader.Options.of("layouting", "title", "action")

  private val layoutTypeAdapter: JsonAdapter<ChatActionApiModel.LayoutType> =
      moshi.adapter(ChatActionApiModel.LayoutType::class.java, emptySet(), "layoutType")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * action gets its own String adapter and is read with no null check, because the property is
   * String?.
   */
  private val actionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  @Volatile
  private var constructorRef: Constructor<ChatActionApiModel.ChatActionFinish>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ChatActionApiModel.ChatActionFinish").append(')') }

  override fun fromJson(reader: JsonReader): ChatActionApiModel.ChatActionFinish {
    var layoutType: ChatActionApiModel.LayoutType? = null
    var title: String? = null
    var action: String? = null
    // Every bit starts set, meaning "use the default". Only bit 2, for action, the third
    // parameter, is cleared below.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> layoutType = layoutTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutType", "layouting", reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> {
          // An explicit "action": null is accepted and still clears the bit, so the object ends up
          // holding null, not "".
          action = actionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"layouting":"min-width","title":"Done"} leaves the mask at -1 and goes to the else branch,
    // giving action "". Adding "action":null makes the mask 0xfffffffb, and the direct call then
    // passes null.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ChatActionApiModel.ChatActionFinish(
          layoutType = layoutType ?: throw Util.missingProperty("layoutType", "layouting", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          action = action) as ChatActionApiModel.ChatActionFinish
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          (ChatActionApiModel.ChatActionFinish::class.java.getDeclaredConstructor(
          ChatActionApiModel.LayoutType::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Later calls reuse this constructor instead of repeating the lookup.
          this.constructorRef = it })

      // Arguments follow the declared order, then the mask, then a null marker. action is null
      // here, and Kotlin replaces it with "" because bit 2 is set.
      return localConstructor.newInstance(
          layoutType ?: throw Util.missingProperty("layoutType", "layouting", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          action,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChatActionApiModel.ChatActionFinish?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layouting")
    layoutTypeAdapter.toJson(writer, value_.layoutType)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("action")
    // A null action is passed to the writer as a JSON null value. Whether the key then appears
    // depends on the writer's serializeNulls setting.
    actionAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
