/*
 * Reads and writes the envelope whose single key asyncTasks holds a JSON array of tasks. The array
 * is read by a list adapter built from the parameterized type List<AsyncProcessApiModel>. A null
 * or absent array throws instead of producing a list.
 */
package com.veltelio.uniwell.core.network.data.async.repository.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AsyncProcessListApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AsyncProcessListApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("asyncTasks")

  /**
   * The element type is passed at runtime because List's type argument is erased, and this lets
   * each element be read as an AsyncProcessApiModel.
   */
  private val listOfAsyncProcessApiModelAdapter: JsonAdapter<List<AsyncProcessApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AsyncProcessApiModel::class.java),
      emptySet(), "tasks")

  public override fun fromJson(reader: JsonReader): AsyncProcessListApiModel {
    var tasks: List<AsyncProcessApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array is accepted and gives an empty list; only a JSON null fails here.
          tasks = listOfAsyncProcessApiModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tasks", "asyncTasks", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AsyncProcessListApiModel(
      tasks = tasks ?: throw Util.missingProperty("tasks", "asyncTasks", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AsyncProcessListApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("asyncTasks")
    listOfAsyncProcessApiModelAdapter.toJson(writer, value_.tasks)
    writer.endObject()
  }

  /**
   * 46 = 21 + 24 + 1, the length of the text appended below.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AsyncProcessListApiModel").append(')') }
}
