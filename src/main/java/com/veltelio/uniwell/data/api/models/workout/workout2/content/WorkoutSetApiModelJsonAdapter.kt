/*
 * Converts WorkoutSetApiModel to and from JSON with Moshi's streaming API. fromJson reads the four
 * known keys into locals and skips any others. Once the object ends, it throws for any required
 * field that never appeared. Every field is required, so it always calls the primary constructor
 * directly, with no default bitmask. toJson writes the same four keys back in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import com.veltelio.uniwell.data.api.models.workout.workout2.playin.WorkoutPlayingItemApiModel

class WorkoutSetApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutSetApiModel>() {
  /**
   * Indices 0 to 3 are the branch numbers in fromJson; reordering this list without the branches
   * would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("calculationId", "duration",
      "sets", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "calculationId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "durationSec")

  /**
   * Builds a List<WorkoutPlayingItemApiModel> type, so each element goes through whatever adapter
   * Moshi has for the item class.
   */
  private val contentAdapter: JsonAdapter<List<WorkoutPlayingItemApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WorkoutPlayingItemApiModel::class.java), emptySet(), "content")

  override fun fromJson(reader: JsonReader): WorkoutSetApiModel {
    var calculationId: String? = null
    var durationSec: Int? = null
    var sets: Int? = null
    var content: List<WorkoutPlayingItemApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          calculationId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("calculationId",
              "calculationId", reader)
        }
        1 -> {
          durationSec = intAdapter.fromJson(reader) ?: throw unexpectedNull("durationSec",
              "duration", reader)
        }
        2 -> {
          // sets shares intAdapter with duration; an explicit null fails at once rather than at
          // the end.
          sets = intAdapter.fromJson(reader) ?: throw unexpectedNull("sets", "sets", reader)
        }
        3 -> {
          content = contentAdapter.fromJson(reader) ?: throw unexpectedNull("content", "content",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty "content" array passes, since only absence or null is checked.
    return WorkoutSetApiModel(
        calculationId = calculationId ?: throw missingProperty("calculationId", "calculationId",
            reader),
        durationSec = durationSec ?: throw missingProperty("durationSec", "duration", reader),
        sets = sets ?: throw missingProperty("sets", "sets", reader),
        content = content ?: throw missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WorkoutSetApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("calculationId")
    stringAdapter.toJson(writer, value_.calculationId)
    writer.name("duration")
    intAdapter.toJson(writer, value_.durationSec)
    writer.name("sets")
    intAdapter.toJson(writer, value_.sets)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  /**
   * 40 is the exact length of the resulting string: 21, plus 18 for the class name, plus 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("WorkoutSetApiModel").append(')') }
}
