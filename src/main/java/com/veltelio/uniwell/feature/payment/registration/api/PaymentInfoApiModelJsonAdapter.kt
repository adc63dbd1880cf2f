/*
 * Reads and writes PaymentInfoApiModel as JSON with three required string keys and an optional utm
 * object. fromJson gathers values in local variables and a bit mask that records which defaulted
 * parameters were supplied. If utm appeared, it calls the constructor directly. Otherwise it
 * invokes the Kotlin synthetic defaults constructor through reflection, so the class's own default
 * for utmParams applies. The reflected constructor is looked up on first need and cached in
 * constructorRef for later calls.
 */
package com.veltelio.uniwell.feature.payment.registration.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PaymentInfoApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInfoApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "purchaseToken",
            "orderId", "utm")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "productId")

    private val utmParamsApiModelAdapter: JsonAdapter<UtmParamsApiModel> =
            moshi.adapter(UtmParamsApiModel::class.java, emptySet(), "utmParams")

    @Volatile
    private var constructorRef: Constructor<PaymentInfoApiModel>? = null

    public override fun fromJson(reader: JsonReader): PaymentInfoApiModel {
        var productId: String? = null
        var purchaseToken: String? = null
        var orderId: String? = null
        var utmParams: UtmParamsApiModel? = null
        // The value -1 sets every bit. Bit 3 (value 8) stands for utmParams, the fourth
        // constructor parameter and the only one with a default, and a set bit tells the synthetic
        // constructor to use that default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("productId",
                        "productId", reader)

                1 -> purchaseToken = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("purchaseToken", "purchaseToken", reader)

                2 -> orderId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("orderId",
                        "orderId", reader)

                3 -> {
                    utmParams = utmParamsApiModelAdapter.fromJson(reader)
                    // Clearing bit 3 turns -1 into 0xfffffff7, that is -9, which records that the
                    // utm key was given, whatever value it held.
                    mask = mask and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with utm present the mask is -9 and the direct branch runs. With utm absent the
        // mask stays -1, and the reflective branch passes -1 so that utmParams takes its declared
        // default.
        return if (mask == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PaymentInfoApiModel(
                    productId = productId ?: throw missingProperty("productId", "productId", reader),
                    purchaseToken = purchaseToken ?: throw missingProperty("purchaseToken",
                            "purchaseToken", reader),
                    orderId = orderId ?: throw missingProperty("orderId", "orderId", reader),
                    utmParams = utmParams
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            val localConstructor: Constructor<PaymentInfoApiModel> = this.constructorRef ?:
                    PaymentInfoApiModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, UtmParamsApiModel::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The required strings are still checked for null before the call, and the trailing
            // null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                productId ?: throw missingProperty("productId", "productId", reader),
                purchaseToken ?: throw missingProperty("purchaseToken", "purchaseToken", reader),
                orderId ?: throw missingProperty("orderId", "orderId", reader),
                utmParams,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PaymentInfoApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("purchaseToken")
        stringAdapter.toJson(writer, value_.purchaseToken)
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("utm")
        // The utm name is written on every call, even when utmParams is null, so handling a null
        // value is left to the nested adapter.
        utmParamsApiModelAdapter.toJson(writer, value_.utmParams)
        writer.endObject()
    }

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PaymentInfoApiModel").append(')')
    }
}
