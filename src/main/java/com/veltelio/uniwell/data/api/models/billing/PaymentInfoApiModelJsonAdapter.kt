/*
 * Converts PaymentInfoApiModel to and from JSON and applies the Kotlin default for source when
 * that key is absent. fromJson records in mask0 whether source was read. It then either calls the
 * constructor directly or reflectively calls Kotlin's synthetic defaults constructor, which it
 * looks up once and caches in constructorRef. toJson writes all three fields with one String
 * adapter.
 */
package com.veltelio.uniwell.data.api.models.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentInfoApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentInfoApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "receipt",
      "source")

  private val productIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  /**
   * Volatile, so a lookup done on one thread is visible to others. A race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentInfoApiModel>? = null

  override fun fromJson(reader: JsonReader): PaymentInfoApiModel {
    var productId: String? = null
    var receipt: String? = null
    var source: String? = null
    // With all bits set, every defaultable parameter still takes its default. Bit 2 (value 4)
    // belongs to source, the third parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productId = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)
        1 -> receipt = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receipt",
            "receipt", reader)
        2 -> {
          source = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
              reader)
          // Clearing bit 2 turns -1 into 0xfffffffb, which records that source came from the JSON.
          // A repeated source key clears the bit again with no change.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality means source was read, so it is non-null and the cast holds. For example,
    // {"productId":"p","receipt":"r"} leaves mask0 at -1, so the else branch runs and source
    // becomes ANDROID.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PaymentInfoApiModel(
          productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
          receipt = receipt ?: throw Util.missingProperty("receipt", "receipt", reader),
          source = source as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef ?:
          PaymentInfoApiModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter. source is passed as null and ignored because
      // its mask bit is still set.
      return localConstructorRef.newInstance(
          productId ?: throw Util.missingProperty("productId", "productId", reader),
          receipt ?: throw Util.missingProperty("receipt", "receipt", reader),
          source,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PaymentInfoApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    productIdAdapter.toJson(writer, value.productId)
    writer.name("receipt")
    productIdAdapter.toJson(writer, value.receipt)
    writer.name("source")
    productIdAdapter.toJson(writer, value.source)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PaymentInfoApiModel)"
}
