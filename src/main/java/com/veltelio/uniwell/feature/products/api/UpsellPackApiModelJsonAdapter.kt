/*
 * Reads and writes UpsellPackApiModel as a JSON object holding an "items" array and a "name"
 * string. Each array element is read by whatever adapter moshi supplies for
 * UpsellPackItemApiModel, through the list adapter. fromJson requires both keys, rejects nulls for
 * either one and ignores any other keys. toJson always writes both keys in a fixed order.
 */
package com.veltelio.uniwell.feature.products.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpsellPackApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UpsellPackApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "name")

  /**
   * Types.newParameterizedType keeps the element type, so moshi resolves an adapter that reads the
   * list's elements as UpsellPackItemApiModel.
   */
  private val itemsAdapter: JsonAdapter<List<UpsellPackItemApiModel>> =
      moshi.adapter<List<UpsellPackItemApiModel>>(Types.newParameterizedType(List::class.java,
      UpsellPackItemApiModel::class.java), emptySet(), "items")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UpsellPackApiModel").append(')')
  }

  override fun fromJson(reader: JsonReader): UpsellPackApiModel {
    var items: List<UpsellPackItemApiModel>? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list. Only a JSON null or a missing key
        // fails.
        0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"name":"Pack"} reaches this point with items still null and throws
    // missingProperty for "items".
    return UpsellPackApiModel(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * A null value throws rather than writing a JSON null. Wrap the adapter with nullSafe() if null
   * output is needed.
   */
  override fun toJson(writer: JsonWriter, value_: UpsellPackApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
