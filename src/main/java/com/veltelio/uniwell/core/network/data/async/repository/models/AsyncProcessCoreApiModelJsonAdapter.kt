/*
 * Reads and writes the envelope object whose single key asyncTask holds one task. It passes the
 * task itself to the AsyncProcessApiModel adapter from the same Moshi instance. A null or absent
 * asyncTask throws instead of producing an envelope without a task.
 */
package com.veltelio.uniwell.core.network.data.async.repository.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AsyncProcessCoreApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AsyncProcessCoreApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("asyncTask")

  private val asyncProcessApiModelAdapter: JsonAdapter<AsyncProcessApiModel> =
      moshi.adapter(AsyncProcessApiModel::class.java, emptySet(), "task")

  public override fun fromJson(reader: JsonReader): AsyncProcessCoreApiModel {
    var task: AsyncProcessApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The error names both the Kotlin property task and the JSON key asyncTask, so the
          // message matches either side.
          task = asyncProcessApiModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("task", "asyncTask", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AsyncProcessCoreApiModel(
      task = task ?: throw Util.missingProperty("task", "asyncTask", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AsyncProcessCoreApiModel?) {
    // Null envelopes are rejected; wrap with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("asyncTask")
    asyncProcessApiModelAdapter.toJson(writer, value_.task)
    writer.endObject()
  }

  /**
   * The capacity 46 is the length of GeneratedJsonAdapter(AsyncProcessCoreApiModel): 21 + 24 + 1.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AsyncProcessCoreApiModel").append(')') }
}
