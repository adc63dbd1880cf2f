/*
 * Reads and writes NextStepConditionsApiModel and keeps the Kotlin default for "custom" when that
 * member is absent. fromJson tracks presence in a bitmask that starts at -1 with all bits set, and
 * reading "custom" clears bit 1. If the member was seen, the public constructor gets whatever was
 * read, including an explicit null. Otherwise the Kotlin default-argument constructor is found by
 * reflection, cached, and called with the mask so that it fills in the default itself.
 */
package com.veltelio.uniwell.feature.monetization.api.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NextStepConditionsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<NextStepConditionsApiModel>() {
  /**
   * Volatile, so a constructor found on one thread is visible to others; a race only repeats the
   * reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NextStepConditionsApiModel>? = null

  private val options = JsonReader.Options.of("default", "custom")

  private val navigationIntentionAdapter: JsonAdapter<NextStepConditionsApiModel.NavigationIntention> =
      moshi.adapter(NextStepConditionsApiModel.NavigationIntention::class.java, emptySet(),
          "default")


  private val customConditionsAdapter: JsonAdapter<NextStepConditionsApiModel.CustomConditions> =
      moshi.adapter(NextStepConditionsApiModel.CustomConditions::class.java, emptySet(), "custom")


  override fun fromJson(reader: JsonReader): NextStepConditionsApiModel {
    reader.beginObject()

    var default_: NextStepConditionsApiModel.NavigationIntention? = null
    var custom_: NextStepConditionsApiModel.CustomConditions? = null
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> default_ = navigationIntentionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "default", reader)
        1 -> {
          custom_ = customConditionsAdapter.fromJson(reader)
          // clear bit 1: "custom" was present in the JSON
          mask0 = mask0 and (1 shl 1).inv()
        }
      }
    }

    reader.endObject()

    // Worked value: -1 and the inverse of 2 (binary ...11111101) gives -3, so -3 means "custom"
    // was read and -1 means it was not.
    if (mask0 == -3) {
      return NextStepConditionsApiModel(
          default = default_ ?: throw Util.missingProperty("default", "default", reader),
          custom = custom_,
      )
    } else {
      // "custom" was absent, so the synthetic constructor applies its default value
      val localConstructor: Constructor<NextStepConditionsApiModel> = this.constructorRef
          ?: NextStepConditionsApiModel::class.java.getDeclaredConstructor(
              NextStepConditionsApiModel.NavigationIntention::class.java,
              NextStepConditionsApiModel.CustomConditions::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot, and a missing "default" still
      // throws here before the constructor runs.
      return localConstructor.newInstance(
          default_ ?: throw Util.missingProperty("default", "default", reader),
          custom_,
          mask0,
          null,
      )
    }
  }


  override fun toJson(writer: JsonWriter, value_: NextStepConditionsApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    navigationIntentionAdapter.toJson(writer, value_.default)
    // The "custom" name is written on every call, even when the property is null; what follows the
    // name is left to customConditionsAdapter.
    writer.name("custom")
    customConditionsAdapter.toJson(writer, value_.custom)
    writer.endObject()
  }


  override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(NextStepConditionsApiModel)") }

}
