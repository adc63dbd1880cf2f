/*
 * Reads and writes ChatTimeSpentBodyApiModel as a JSON object with one integer key, value, through
 * Moshi. Unknown keys are skipped, and a missing or null value makes fromJson throw.
 */
package com.veltelio.uniwell.feature.chat.session.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatTimeSpentBodyApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChatTimeSpentBodyApiModel>() {
   val options: JsonReader.Options = JsonReader.Options.of("value")

   /**
    * Decoding throws for numbers that are not whole or that fall outside the Int range, such as
    * 1.5 or 3000000000.
    */
   val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

   override fun fromJson(reader: JsonReader): ChatTimeSpentBodyApiModel {
      reader.beginObject()
      var value__: Int? = null

      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // Unknown property: skip its name and value
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            // Error messages name the property value__ and the JSON key value. {"value":null}
            // throws here, while {} throws after the loop.
            0 -> value__ = intAdapter.fromJson(reader)
               ?: throw Util.unexpectedNull("value__", "value", reader)
         }
      }

      reader.endObject()
      return ChatTimeSpentBodyApiModel(
         value__ ?: throw Util.missingProperty("value__", "value", reader)
      )
   }

   override fun toJson(writer: JsonWriter, value: ChatTimeSpentBodyApiModel?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("value")
      intAdapter.toJson(writer, value.value)
      writer.endObject()
   }

   override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(ChatTimeSpentBodyApiModel)") }
}
