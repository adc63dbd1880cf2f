/*
 * Converts between a JSON object and RateUsConfigJsonModel, where three keys are required and
 * rateUsType may be left out. fromJson reads the object once and passes each known key to a
 * per-type adapter built from the Moshi instance in the constructor. It also keeps a bit mask that
 * records whether rateUsType was seen. When it was, the primary constructor is called; otherwise
 * the Kotlin defaults constructor is looked up by reflection, cached in constructorRef and given
 * the mask, so the declared default fills rateUsType. toJson always writes all four keys in a
 * fixed order.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.config.ModeJsonModel
import java.lang.reflect.Constructor

class RateUsConfigJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<RateUsConfigJsonModel>() {
    /**
     * Each name's position here is the branch number that selectName returns in fromJson, so
     * reordering these strings means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isCustomRatingScreen",
        "customRateUsLayoutType",
        "conditions",
        "rateUsType"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "isCustomRatingScreen"
    )

    private val customRateUsLayoutTypeAdapter: JsonAdapter<RateUsConfigJsonModel.CustomRateUsLayoutType> =
        moshi.adapter(
            RateUsConfigJsonModel.CustomRateUsLayoutType::class.java, emptySet(),
            "customRateUsLayoutType"
        )

    /**
     * Uses a parameterized List type so Moshi supplies an adapter for lists of
     * RateUsConditionJsonModel rather than for a raw List.
     */
    private val conditionsAdapter: JsonAdapter<List<RateUsConditionJsonModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RateUsConditionJsonModel::class.java
        ),
        emptySet(), "conditions"
    )

    /**
     * Holds the reflected defaults constructor after its first lookup, so later reads that lack
     * rateUsType skip getDeclaredConstructor; it is volatile so one thread's write is visible to
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<RateUsConfigJsonModel>? = null

    private val rateUsTypeAdapter: JsonAdapter<ModeJsonModel> =
        moshi.adapter(ModeJsonModel::class.java, emptySet(), "rateUsType")

    override fun fromJson(reader: JsonReader): RateUsConfigJsonModel {
        var isCustomRatingScreen: Boolean? = null
        var customRateUsLayoutType: RateUsConfigJsonModel.CustomRateUsLayoutType? = null
        var conditions: List<RateUsConditionJsonModel>? = null
        var rateUsType: ModeJsonModel? = null
        // Starts with every bit set; bit 3 (value 8) stands for the fourth constructor parameter,
        // rateUsType, and is cleared only when that key is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields in
                    // the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws at once with the reader path, while a repeated key simply
                    // overwrites the earlier value.
                    isCustomRatingScreen =
                        this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isCustomRatingScreen", "isCustomRatingScreen", reader
                        )
                }
                1 -> {
                    customRateUsLayoutType = this.customRateUsLayoutTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "customRateUsLayoutType",
                            "customRateUsLayoutType",
                            reader
                        )
                }
                2 -> {
                    conditions = this.conditionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("conditions", "conditions", reader)
                }
                3 -> {
                    rateUsType = this.rateUsTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rateUsType", "rateUsType", reader)
                    // -1 and -9 gives -9 (every bit except 8), and reading the key a second time
                    // leaves the mask the same.
                    mask = mask and -9
                }
            }
        }
        reader.endObject()

        val localConstructor: Constructor<RateUsConfigJsonModel>? = this.constructorRef
        // All optional properties were read, so the primary constructor can be used directly
        return if (mask == -9) {
            // Required keys absent from the object throw missingProperty here, after the whole
            // object has been consumed; the cast on rateUsType holds because mask is -9 only after
            // a non-null value was stored.
            RateUsConfigJsonModel(
                isCustomRatingScreen = isCustomRatingScreen ?: throw Util.missingProperty(
                    "isCustomRatingScreen",
                    "isCustomRatingScreen",
                    reader
                ),
                customRateUsLayoutType = customRateUsLayoutType ?: throw Util.missingProperty(
                    "customRateUsLayoutType",
                    "customRateUsLayoutType",
                    reader
                ),
                conditions = conditions
                    ?: throw Util.missingProperty("conditions", "conditions", reader),
                rateUsType = rateUsType as ModeJsonModel
            )
        } else {
            // The synthetic defaults constructor fills in properties missing from the mask
            (localConstructor ?: RateUsConfigJsonModel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                RateUsConfigJsonModel.CustomRateUsLayoutType::class.java,
                MutableList::class.java,
                ModeJsonModel::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                // Stored only after getDeclaredConstructor succeeds, which throws
                // NoSuchMethodException if the model declares no constructor with exactly the
                // parameter types above.
                this@RateUsConfigJsonModelJsonAdapter.constructorRef = this
            })
                .newInstance(
                    isCustomRatingScreen ?: throw Util.missingProperty(
                        "isCustomRatingScreen",
                        "isCustomRatingScreen",
                        reader
                    ),
                    customRateUsLayoutType ?: throw Util.missingProperty(
                        "customRateUsLayoutType",
                        "customRateUsLayoutType",
                        reader
                    ),
                    conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
                    rateUsType,
                    mask,
                    null
                )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RateUsConfigJsonModel?
    ) {
        // Null is rejected rather than written as JSON null; wrapping the adapter with nullSafe()
        // writes null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every property is written, so the output contains rateUsType even when the model
            // holds its default value.
            writer.beginObject()
            writer.name("isCustomRatingScreen")
            this.booleanAdapter.toJson(writer, value_.isCustomRatingScreen)

            writer.name("customRateUsLayoutType")
            this.customRateUsLayoutTypeAdapter.toJson(writer, value_.customRateUsLayoutType)

            writer.name("conditions")
            this.conditionsAdapter.toJson(writer, value_.conditions)

            writer.name("rateUsType")
            this.rateUsTypeAdapter.toJson(writer, value_.rateUsType)

            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RateUsConfigJsonModel)"
    }
}
