/*
 * Moshi adapter for EmailApiModel. fromJson walks the object once, keeps the last value seen for
 * each key, and marks in a bitmask whether debugMode appeared. When debugMode is present the plain
 * constructor runs. Otherwise a constructor found by reflection fills in its false default. toJson
 * always writes both keys.
 */
package com.veltelio.uniwell.data.api.models.auth

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EmailApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<EmailApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "debugMode")

  private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val debugModeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "debugMode")

  @Volatile
  private var constructorRef: Constructor<EmailApiModel>? = null

  public override fun fromJson(reader: JsonReader): EmailApiModel {
    var email: String? = null
    var debugMode: Boolean = false
    // Each set bit marks a constructor parameter to default. -1 sets them all, and bit 1 (value 2)
    // is debugMode.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key throws at once, but a missing email throws only
        // after the whole object is read.
        0 -> email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> {
          debugMode = debugModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debugMode",
              "debugMode", reader)
          // Clear the bit of the defaulted debugMode parameter
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -3, every bit except bit 1, so equality means debugMode was read and no
    // default is needed.
    if (mask0 == 0xfffffffd.toInt()) {
      return EmailApiModel(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          debugMode = debugMode,
      )
    } else {
      // Use the synthetic defaults constructor so missing parameters get their default values
      val localConstructor: Constructor<EmailApiModel> = this.constructorRef
          ?: EmailApiModel::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask tells Kotlin which parameters take their default values, and the null
      // fills the marker slot.
      return localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", reader),
          debugMode,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EmailApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    emailAdapter.toJson(writer, value_.email)
    writer.name("debugMode")
    debugModeAdapter.toJson(writer, value_.debugMode)
    writer.endObject()
  }

  /**
   * 35 is the exact length of GeneratedJsonAdapter(EmailApiModel): 21 + 13 + 1.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EmailApiModel").append(')') }
}
