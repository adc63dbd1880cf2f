/*
 * Reads and writes the quiz's top-level JSON object, whose only recognised key is choices. The
 * list adapter is built once in the constructor and hands each element to ChoiceApiModel's
 * adapter, so one fromJson call parses the whole question and option tree.
 */
package com.veltelio.uniwell.data.api.models.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OnboardingQuizApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingQuizApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("choices")

  private val listOfChoiceApiModelAdapter: JsonAdapter<List<ChoiceApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChoiceApiModel::class.java),
      emptySet(), "choices")

  override fun fromJson(reader: JsonReader): OnboardingQuizApiModel {
    var choices: List<ChoiceApiModel>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for choices and -1 for any other key, and a -1 key is skipped
      // together with its value.
      when (reader.selectName(this.options)) {
        0 -> choices = listOfChoiceApiModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("choices", "choices", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no choices key fails here, while an empty array is accepted and gives an
    // empty list.
    return OnboardingQuizApiModel(
        choices = choices ?: throw Util.missingProperty("choices", "choices", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OnboardingQuizApiModel?) {
    // Writing null throws; callers that need nullable output wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("choices")
    listOfChoiceApiModelAdapter.toJson(writer, value.choices)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OnboardingQuizApiModel").append(')') }
}
