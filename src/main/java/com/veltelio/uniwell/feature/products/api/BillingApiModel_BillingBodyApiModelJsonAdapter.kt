/*
 * Converts BillingBodyApiModel to and from JSON with a required products array and an optional
 * featured array. Both are decoded element by element through a Moshi List<ProductApiModel>
 * adapter, so each entry passes through the product adapter. Unknown keys are skipped. A null or
 * absent products ends parsing with an error, while featured stays null in either case.
 */
package com.veltelio.uniwell.feature.products.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BillingApiModel_BillingBodyApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<BillingApiModel.BillingBodyApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products", "featured")

    private val productsAdapter: JsonAdapter<List<ProductApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductApiModel::class.java), emptySet(), "products")

    /**
     * This uses the same parameterized type as productsAdapter but is declared nullable, so a JSON
     * null in featured is kept instead of rejected.
     */
    private val featuredAdapter: JsonAdapter<List<ProductApiModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductApiModel::class.java), emptySet(), "featured")

    override fun fromJson(reader: JsonReader): BillingApiModel.BillingBodyApiModel {
        reader.beginObject()
        var products: List<ProductApiModel>? = null
        var featured: List<ProductApiModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A present products key with a null value fails immediately with its JSON
                // position; an empty array is accepted as an empty list.
                0 -> products = productsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("products", "products", reader)

                1 -> featured = featuredAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BillingApiModel.BillingBodyApiModel(
            products = products ?: throw Util.missingProperty("products", "products", reader),
            featured = featured,
        )
    }

    override fun toJson(writer: JsonWriter, value: BillingApiModel.BillingBodyApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("featured")
        featuredAdapter.toJson(writer, value.featured)
        writer.endObject()
    }

    /**
     * 57 is the exact result length: 21 + 35 + 1 characters.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("BillingApiModel.BillingBodyApiModel")
        append(')')
    }
}
