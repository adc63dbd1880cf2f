/*
 * Converts a ChoiceApiModel to and from a JSON object with Moshi. The field adapters are fetched
 * once from the Moshi instance in the constructor and reused on every call. fromJson collects each
 * field into a nullable local as keys arrive, in any order. It builds the model only after the
 * object closes, so a JSON null fails at its key and an absent key fails at the end. The options
 * list goes through a List<OptionApiModel> adapter, which hands each element to OptionApiModel's
 * adapter.
 */
package com.veltelio.uniwell.data.api.models.onboarding

import app.base.domain.onboarding.quiz.choice.model.ChoiceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChoiceApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChoiceApiModel>() {
  /**
   * The order of keys here fixes the indexes that selectName returns, 0 for id through 4 for
   * options, so the when branches below must stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "isMultiple",
      "type", "options")

  /**
   * One string adapter is shared by id and label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMultiple")

  private val choiceTypeAdapter: JsonAdapter<ChoiceType> =
      moshi.adapter(ChoiceType::class.java, emptySet(), "type")

  private val listOfOptionApiModelAdapter: JsonAdapter<List<OptionApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OptionApiModel::class.java),
      emptySet(), "options")

  override fun fromJson(reader: JsonReader): ChoiceApiModel {
    var id: String? = null
    var label: String? = null
    var isMultiple: Boolean? = null
    var type: ChoiceType? = null
    var options_: List<OptionApiModel>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its value is read again and the later value wins.
      when (reader.selectName(this.options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        2 -> isMultiple = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMultiple",
            "isMultiple", reader)
        3 -> type = choiceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // The error names the local options_ alongside the JSON key options.
        4 -> options_ = listOfOptionApiModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("options_", "options", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value of an unknown key, including any nested object or
          // array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-key checks run in constructor-argument order, so if both id and type are absent, the
    // error reports id.
    return ChoiceApiModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        isMultiple = isMultiple ?: throw Util.missingProperty("isMultiple", "isMultiple", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        options = options_ ?: throw Util.missingProperty("options_", "options", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChoiceApiModel?) {
    if (value == null) {
      // This adapter writes only non-null models; a null has to be handled by a nullSafe wrapper
      // around it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the fixed order id, label, isMultiple, type, options, whatever
    // order they were read in.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("isMultiple")
    booleanAdapter.toJson(writer, value.isMultiple)
    writer.name("type")
    choiceTypeAdapter.toJson(writer, value.type)
    writer.name("options")
    listOfOptionApiModelAdapter.toJson(writer, value.options)
    writer.endObject()
  }

  /**
   * The capacity 42 only presizes the builder; the resulting text is
   * GeneratedJsonAdapter(ChoiceApiModel).
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ChoiceApiModel").append(')') }
}
