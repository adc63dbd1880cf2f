/*
 * Converts IngredientApiModel to and from JSON objects with Moshi, and hands each field to a
 * per-type adapter built once in the constructor. Reading walks the object's keys and stores each
 * value in a local. It also records in a bit mask which of four defaultable parameters were seen.
 * When all four were seen, the primary constructor is called directly; otherwise Kotlin's
 * synthetic defaults constructor is found by reflection, cached, and given the mask so that unseen
 * parameters take their declared defaults. Writing emits all twelve keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.base.MediaApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel

import java.lang.reflect.Constructor

class IngredientApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<IngredientApiModel>() {

    /**
     * The key order fixes the indices that selectName returns, so each position must match its
     * when branch. The extraAmount property is read and written under the key "extra".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "calculationId", "calories", "name", "amount", "extra", "category", "brandName",
        "isReadyToEat", "mealCalculationId", "mealIngredientCalculationId", "media"
    )
    /**
     * Shared by the four required String fields; a JSON null for any of them throws unexpectedNull
     * instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )
    /**
     * Built for the primitive int type, which matches the non-nullable calories property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "calories"
    )
    private val amountAdapter: JsonAdapter<AmountApiModel> = moshi.adapter(
        AmountApiModel::class.java, emptySet(), "amount"
    )
    /**
     * Same AmountApiModel type as amountAdapter but typed nullable, since an explicit null for
     * "extra" is accepted.
     */
    private val extraAmountAdapter: JsonAdapter<AmountApiModel?> = moshi.adapter(
        AmountApiModel::class.java, emptySet(), "extraAmount"
    )
    private val categoryAdapter: JsonAdapter<CategoryApiModel?> = moshi.adapter(
        CategoryApiModel::class.java, emptySet(), "category"
    )
    /**
     * Also reused for mealCalculationId and mealIngredientCalculationId, which are nullable
     * Strings as well.
     */
    private val brandNameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "brandName"
    )
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isReadyToEat"
    )
    private val mediaAdapter: JsonAdapter<MediaApiModel?> = moshi.adapter(
        MediaApiModel::class.java, emptySet(), "media"
    )

    @Volatile
    private var constructorRef: Constructor<IngredientApiModel>? = null

    override fun fromJson(reader: JsonReader): IngredientApiModel {
        // Starts with every bit set. Reading category, brandName, mealCalculationId or
        // mealIngredientCalculationId clears bit 6, 7, 9 or 10, which are those parameters'
        // positions in the constructor. A bit still set later tells the defaults constructor to
        // use that parameter's default.
        var mask0 = -1
        var id: String? = null
        var calculationId: String? = null
        var calories: Int? = null
        var name: String? = null
        var amount: AmountApiModel? = null
        var extraAmount: AmountApiModel? = null
        var category: CategoryApiModel? = null
        var brandName: String? = null
        var isReadyToEat: Boolean? = null
        var mealCalculationId: String? = null
        var mealIngredientCalculationId: String? = null
        var media: MediaApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                1 -> calculationId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("calculationId", "calculationId", reader)
                2 -> calories = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("calories", "calories", reader)
                3 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)
                4 -> amount = amountAdapter.fromJson(reader)
                    ?: throw unexpectedNull("amount", "amount", reader)
                // Unlike the category and brandName branches, this one leaves mask0 unchanged, as
                // do the isReadyToEat and media branches.
                5 -> {
                    extraAmount = extraAmountAdapter.fromJson(reader)
                }
                6 -> {
                    category = categoryAdapter.fromJson(reader)
                    // 0xffffffbf has only bit 6 clear, which marks the category parameter as
                    // supplied.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    brandName = brandNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    isReadyToEat = booleanAdapter.fromJson(reader)
                }
                // Bit 9 is cleared for this parameter, and bit 10 for mealIngredientCalculationId
                // below.
                9 -> {
                    mealCalculationId = brandNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    mealIngredientCalculationId = brandNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    media = mediaAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so fields not listed in
                    // options don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For example, JSON holding only the five required keys leaves mask0 at -1, so the
        // reflective branch runs. With all four tracked keys present, bits 6, 7, 9 and 10 (0x6C0)
        // are cleared, mask0 equals 0xfffff93f, and the direct call is used.
        reader.endObject()
        // All parameters with defaults were present: call the primary constructor directly
        if (mask0 == 0xfffff93f.toInt()) {
            // Required fields absent from the JSON throw missingProperty here, naming both the
            // property and its key.
            return IngredientApiModel(
                id = id ?: throw missingProperty("id", "id", reader),
                calculationId = calculationId ?: throw missingProperty(
                    "calculationId",
                    "calculationId",
                    reader
                ),
                calories = calories ?: throw missingProperty("calories", "calories", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                amount = amount ?: throw missingProperty("amount", "amount", reader),
                extraAmount = extraAmount,
                category = category,
                brandName = brandName,
                isReadyToEat = isReadyToEat,
                mealCalculationId = mealCalculationId,
                mealIngredientCalculationId = mealIngredientCalculationId,
                media = media
            )
        } else {
            // The signature lists the twelve property types, then the int mask and the
            // DefaultConstructorMarker that Kotlin appends to a constructor with default
            // arguments.
            val localConstructor: Constructor<IngredientApiModel> = this.constructorRef ?:
                IngredientApiModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, AmountApiModel::class.java, AmountApiModel::class.java,
                    CategoryApiModel::class.java, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, MediaApiModel::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 fills the mask slot and null fills the marker slot; required fields are still
            // checked for presence before the call.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                calculationId ?: throw missingProperty("calculationId", "calculationId", reader),
                calories ?: throw missingProperty("calories", "calories", reader),
                name ?: throw missingProperty("name", "name", reader),
                amount ?: throw missingProperty("amount", "amount", reader),
                extraAmount,
                category,
                brandName,
                isReadyToEat,
                mealCalculationId,
                mealIngredientCalculationId,
                media,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: IngredientApiModel?) {
        // Accepts non-null values only; wrapping the adapter with nullSafe() lets null be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("calculationId")
        stringAdapter.toJson(writer, value_.calculationId)
        writer.name("calories")
        intAdapter.toJson(writer, value_.calories)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        // Written under "extra", the same key that fromJson reads into extraAmount.
        writer.name("extra")
        extraAmountAdapter.toJson(writer, value_.extraAmount)
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("brandName")
        brandNameAdapter.toJson(writer, value_.brandName)
        writer.name("isReadyToEat")
        booleanAdapter.toJson(writer, value_.isReadyToEat)
        writer.name("mealCalculationId")
        brandNameAdapter.toJson(writer, value_.mealCalculationId)
        writer.name("mealIngredientCalculationId")
        brandNameAdapter.toJson(writer, value_.mealIngredientCalculationId)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.endObject()
    }

    /**
     * Names the adapted type when the adapter is printed.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("IngredientApiModel").append(')')
    }
}
