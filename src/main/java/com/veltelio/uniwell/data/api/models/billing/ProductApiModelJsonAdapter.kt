/*
 * Converts ProductApiModel to and from JSON and reads the product id from the id key. fromJson
 * gathers the six keys in any order into local nullables, then builds the model, throwing for a
 * missing or null id, name or module. toJson writes all six keys in the options order. Nested and
 * enum fields go to adapters taken from the Moshi instance at construction.
 */
package com.veltelio.uniwell.data.api.models.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductApiModel>() {
  /**
   * selectName returns indices 0 to 5 in this order, so changing it requires matching changes to
   * the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "module", "duration",
      "splitDurationUnit", "bonus")

  /**
   * Serves both productId and name, since both are plain Strings.
   */
  private val productIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  /**
   * Module conversion depends entirely on whatever adapter the Moshi instance returns for this
   * enum type.
   */
  private val moduleAdapter: JsonAdapter<ProductApiModel.Module> =
      moshi.adapter(ProductApiModel.Module::class.java, emptySet(), "module")

  private val durationAdapter: JsonAdapter<ProductApiModel.DurationApiModel?> =
      moshi.adapter(ProductApiModel.DurationApiModel::class.java, emptySet(), "duration")

  private val splitDurationUnitAdapter: JsonAdapter<ProductApiModel.DurationUnit?> =
      moshi.adapter(ProductApiModel.DurationUnit::class.java, emptySet(), "splitDurationUnit")

  private val bonusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "bonus")

  override fun fromJson(reader: JsonReader): ProductApiModel {
    var productId: String? = null
    var name: String? = null
    var module: ProductApiModel.Module? = null
    var duration: ProductApiModel.DurationApiModel? = null
    var splitDurationUnit: ProductApiModel.DurationUnit? = null
    var bonus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The first error argument is the property name and the second is the JSON key, so a null
        // id reports productId with key id.
        0 -> productId = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "id", reader)
        1 -> name = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> module = moduleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("module", "module",
            reader)
        // Nullable fields treat an explicit null and an absent key alike and stay null.
        3 -> duration = durationAdapter.fromJson(reader)
        4 -> splitDurationUnit = splitDurationUnitAdapter.fromJson(reader)
        5 -> bonus = bonusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"a","name":"b"} reaches here with module null, so missingProperty throws
    // instead of returning.
    return ProductApiModel(
        productId = productId ?: throw Util.missingProperty("productId", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        module = module ?: throw Util.missingProperty("module", "module", reader),
        duration = duration,
        splitDurationUnit = splitDurationUnit,
        bonus = bonus
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    productIdAdapter.toJson(writer, value.productId)
    writer.name("name")
    productIdAdapter.toJson(writer, value.name)
    writer.name("module")
    moduleAdapter.toJson(writer, value.module)
    writer.name("duration")
    durationAdapter.toJson(writer, value.duration)
    writer.name("splitDurationUnit")
    splitDurationUnitAdapter.toJson(writer, value.splitDurationUnit)
    writer.name("bonus")
    bonusAdapter.toJson(writer, value.bonus)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProductApiModel)"
}
