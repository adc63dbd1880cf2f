/*
 * Converts ProductApiModel to and from a JSON object of fourteen keys, with lists, duration, split
 * unit and charge type handled by adapters obtained from Moshi at construction. fromJson collects
 * values into locals and tracks in a bit mask which of three parameters (modules, isDefault,
 * isConsumable) were read. If all three were read, it calls the primary constructor directly.
 * Otherwise it reflectively calls the constructor that takes the mask, which lets the class supply
 * values for parameters whose bit is still set, and caches that constructor across calls. toJson
 * writes the same keys back.
 */
package com.veltelio.uniwell.feature.products.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProductApiModel>() {
    /**
     * These positions are the indexes selectName returns and the when in fromJson dispatches on;
     * key id feeds productId and key default feeds isDefault.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "modules",
            "duration",
            "splitDurationUnit",
            "default",
            "caption",
            "discount",
            "chargeType",
            "upsells",
            "ltvPrice",
            "price",
            "productType",
            "isConsumable"
        )

    /**
     * One non-null String adapter serves id, name, price and productType, and each of those
     * branches turns a JSON null into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    private val modulesAdapter: JsonAdapter<List<ProductApiModel.Module>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductApiModel.Module::class.java),
            emptySet(),
            "modules"
        )

    private val durationAdapter: JsonAdapter<ProductApiModel.DurationApiModel?> =
        moshi.adapter(ProductApiModel.DurationApiModel::class.java, emptySet(), "duration")

    private val splitDurationUnitAdapter: JsonAdapter<ProductApiModel.SplitDurationUnit?> =
        moshi.adapter(ProductApiModel.SplitDurationUnit::class.java, emptySet(), "splitDurationUnit")

    /**
     * Reused for both default and isConsumable; each branch turns a null result into an error.
     */
    private val isDefaultAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isDefault"
        )

    /**
     * Nullable String adapter shared by caption, discount and ltvPrice, so these three accept a
     * JSON null.
     */
    private val captionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "caption")

    private val chargeTypeAdapter: JsonAdapter<ProductApiModel.ChargeType> =
        moshi.adapter(
            ProductApiModel.ChargeType::class.java,
            emptySet(),
            "chargeType"
        )

    private val upsellsAdapter: JsonAdapter<List<ProductApiModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductApiModel::class.java), emptySet(), "upsells")

    @Volatile
    private var constructorRef: Constructor<ProductApiModel>? = null

    override fun fromJson(reader: JsonReader): ProductApiModel {
        var id: String? = null
        var name: String? = null
        var modules: List<ProductApiModel.Module>? = null
        var duration: ProductApiModel.DurationApiModel? = null
        var splitDurationUnit: ProductApiModel.SplitDurationUnit? = null
        // Starts as false rather than null because the reflective call passes it to a primitive
        // boolean parameter even when the key is absent; bit 5 then stays set, so the passed value
        // is replaced. isConsumable relies on the same arrangement with bit 13.
        var isDefault: Boolean? = false
        var caption: String? = null
        var discount: String? = null
        var chargeType: ProductApiModel.ChargeType? = null
        var upsells: List<ProductApiModel>? = null
        var ltvPrice: String? = null
        var price: String? = null
        var productType: String? = null
        var isConsumable: Boolean? = false
        // Cleared bits mark parameters read from JSON; set bits keep their default values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Key id fills productId; a JSON null throws at once, while an absent key is
                // caught only when the model is built.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "id", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> {
                    modules = modulesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("modules", "modules", reader)
                    // Cleared only after a non-null list is stored, so a cleared bit 2 guarantees
                    // that modules is non-null.
                    mask0 = mask0 and 0b11111111_11111111_11111111_11111011.toInt()
                }

                3 -> duration = durationAdapter.fromJson(reader)
                4 -> splitDurationUnit = splitDurationUnitAdapter.fromJson(reader)
                5 -> {
                    isDefault =
                        isDefaultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault", "default", reader)
                    mask0 = mask0 and 0b11111111_11111111_11111111_11011111.toInt()
                }

                6 -> caption = captionAdapter.fromJson(reader)
                // discount, like ltvPrice below, uses the caption adapter and may be null or
                // absent without error.
                7 -> discount = captionAdapter.fromJson(reader)
                8 -> chargeType = chargeTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chargeType", "chargeType", reader)

                // Upsells are decoded through the ProductApiModel adapter that Moshi resolves and
                // may be null or absent.
                9 -> {
                    upsells = upsellsAdapter.fromJson(reader)
                }

                10 -> ltvPrice = captionAdapter.fromJson(reader)
                11 -> price = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)

                12 -> productType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productType", "productType", reader)

                13 -> {
                    isConsumable = isDefaultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isConsumable", "isConsumable", reader)
                    mask0 = mask0 and 0b11111111_11111111_11011111_11111111.toInt()
                }
            }
        }
        reader.endObject()
        // The fast path runs when all three tracked keys were read: -1 with bits 2, 5 and 13
        // cleared is 0xFFFFDFDB. That makes the non-null casts of modules, isDefault and
        // isConsumable certain to succeed.
        return if (mask0 == 0b11111111_11111111_11011111_11011011.toInt()) {
            @Suppress("UNCHECKED_CAST")
            ProductApiModel(
                productId = id ?: throw Util.missingProperty("productId", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                modules = modules as List<ProductApiModel.Module>,
                duration = duration,
                splitDurationUnit = splitDurationUnit,
                isDefault = isDefault as Boolean,
                caption = caption,
                discount = discount,
                chargeType = chargeType ?: throw Util.missingProperty("chargeType", "chargeType", reader),
                upsells = upsells,
                ltvPrice = ltvPrice,
                price = price ?: throw Util.missingProperty("price", "price", reader),
                productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
                isConsumable = isConsumable as Boolean
            )
        } else {
            @Suppress("LocalVariableName")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter list is the fourteen property types, then the Int mask and the
                // default-constructor marker; both Boolean slots use the primitive type, so null
                // cannot be passed there.
                constructorRef = ProductApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    ProductApiModel.DurationApiModel::class.java,
                    ProductApiModel.SplitDurationUnit::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    ProductApiModel.ChargeType::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // Example: JSON with modules and default but no isConsumable leaves mask0 at
            // 0xFFFFFFDB. Bit 13 is still set, so the constructor replaces the passed false for
            // isConsumable. Required keys are checked here just as on the fast path, and the
            // trailing null fills the marker slot.
            constructorRef.newInstance(
                id ?: throw Util.missingProperty("productId", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                modules,
                duration,
                splitDurationUnit,
                isDefault,
                caption,
                discount,
                chargeType ?: throw Util.missingProperty("chargeType", "chargeType", reader),
                upsells,
                ltvPrice,
                price ?: throw Util.missingProperty("price", "price", reader),
                productType ?: throw Util.missingProperty("productType", "productType", reader),
                isConsumable,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order under their JSON names, id for productId and default
        // for isDefault, so fromJson maps the output back to the same properties.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("modules")
        modulesAdapter.toJson(writer, value.modules)
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.name("splitDurationUnit")
        splitDurationUnitAdapter.toJson(writer, value.splitDurationUnit)
        writer.name("default")
        isDefaultAdapter.toJson(writer, value.isDefault)
        writer.name("caption")
        captionAdapter.toJson(writer, value.caption)
        writer.name("discount")
        captionAdapter.toJson(writer, value.discount)
        writer.name("chargeType")
        chargeTypeAdapter.toJson(writer, value.chargeType)
        writer.name("upsells")
        upsellsAdapter.toJson(writer, value.upsells)
        writer.name("ltvPrice")
        captionAdapter.toJson(writer, value.ltvPrice)
        writer.name("price")
        stringAdapter.toJson(writer, value.price)
        writer.name("productType")
        stringAdapter.toJson(writer, value.productType)
        writer.name("isConsumable")
        isDefaultAdapter.toJson(writer, value.isConsumable)
        writer.endObject()
    }

    /**
     * 37 is the exact result length: 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("ProductApiModel")
        append(')')
    }
}
