/*
 * Reads and writes AsyncProcessApiModel as a JSON object with the keys type, id, status and
 * entityId. Each key is read into a local that starts as null, which means not seen yet. After the
 * object closes, type, id or status still being null raises a missing-property error, while
 * entityId may stay null. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.veltelio.uniwell.core.network.data.async.repository.models

import asynctask.AsyncTaskStatus
import asynctask.AsyncTaskType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AsyncProcessApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AsyncProcessApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "status", "entityId")

  private val asyncTaskTypeAdapter: JsonAdapter<AsyncTaskType> = moshi.adapter(AsyncTaskType::class.java,
      emptySet(), "type")

  /**
   * id uses the primitive int type because it is required; entityId below uses the boxed type so
   * that a JSON null can become null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "id")

  private val asyncTaskStatusAdapter: JsonAdapter<AsyncTaskStatus> = moshi.adapter(AsyncTaskStatus::class.java,
      emptySet(), "status")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "entityId")

  public override fun fromJson(reader: JsonReader): AsyncProcessApiModel {
    var type: AsyncTaskType? = null
    var id: Int? = null
    var status: AsyncTaskStatus? = null
    var entityId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required key fails here and reports the property and reader path,
          // without waiting for the end of the object.
          type = asyncTaskTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
          status = asyncTaskStatusAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
        }
        3 -> entityId = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an object holding only type and id, the loop ends normally with status still null, so
    // missingProperty throws for status when the model is built.
    return AsyncProcessApiModel(
      type = type ?: throw Util.missingProperty("type", "type", reader),
      id = id ?: throw Util.missingProperty("id", "id", reader),
      status = status ?: throw Util.missingProperty("status", "status", reader),
      entityId = entityId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AsyncProcessApiModel?) {
    // Null models are rejected; callers wrap the adapter with nullSafe() to write nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    asyncTaskTypeAdapter.toJson(writer, value_.type)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("status")
    asyncTaskStatusAdapter.toJson(writer, value_.status)
    writer.name("entityId")
    nullableIntAdapter.toJson(writer, value_.entityId)
    writer.endObject()
  }

  /**
   * The capacity 42 is the length of GeneratedJsonAdapter(AsyncProcessApiModel): 21 + 20 + 1.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AsyncProcessApiModel").append(')') }
}
