/*
 * Converts MonetizationGraphApiModel to and from JSON, and through its graphs adapter reaches down
 * into MonetizationFlowApiModel and its screens. The three adapters are created once in the
 * constructor and reused on every call. fromJson reads members in any order into nullable locals,
 * skips unknown names and then requires all three. toJson writes them back in the fixed order
 * startGraph, ordering, graphs.
 */
package com.veltelio.uniwell.feature.monetization.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MonetizationGraphApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonetizationGraphApiModel>() {
  private val options = JsonReader.Options.of("startGraph", "ordering", "graphs")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startGraph")

  /**
   * Elements are read in JSON order, so the list keeps the order given in "ordering". An empty
   * array gives an empty list, which is non-null and passes the check below.
   */
  private val orderingAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "ordering")

  private val graphsAdapter: JsonAdapter<Map<String, MonetizationFlowApiModel>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, MonetizationFlowApiModel::class.java), emptySet(), "graphs")


  override fun fromJson(reader: JsonReader): MonetizationGraphApiModel {
    reader.beginObject()

    var startGraph_: String? = null
    var ordering_: List<String>? = null
    var graphs_: Map<String, MonetizationFlowApiModel>? = null

    while (reader.hasNext()) {
      // A failure inside a nested adapter, such as a bad flow under "graphs", propagates out of
      // this loop and no model is built.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> startGraph_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startGraph",
            "startGraph", reader)
        1 -> ordering_ = orderingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordering",
            "ordering", reader)
        2 -> graphs_ = graphsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("graphs",
            "graphs", reader)
      }
    }

    reader.endObject()

    // Arguments are evaluated in order, so if both "startGraph" and "graphs" are absent the error
    // names "startGraph".
    return MonetizationGraphApiModel(
        startGraph = startGraph_ ?: throw Util.missingProperty("startGraph", "startGraph", reader),
        ordering = ordering_ ?: throw Util.missingProperty("ordering", "ordering", reader),
        graphs = graphs_ ?: throw Util.missingProperty("graphs", "graphs", reader),
    )
  }


  override fun toJson(writer: JsonWriter, value_: MonetizationGraphApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startGraph")
    stringAdapter.toJson(writer, value_.startGraph)
    writer.name("ordering")
    orderingAdapter.toJson(writer, value_.ordering)
    writer.name("graphs")
    graphsAdapter.toJson(writer, value_.graphs)
    writer.endObject()
  }


  override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(MonetizationGraphApiModel)") }

}
