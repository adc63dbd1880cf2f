/*
 * Converts the slider bottom-content model to and from a JSON object with ten keys using Moshi.
 * One String adapter and one Int adapter are shared across the four text properties and the three
 * number properties. fromJson reads every known key into locals, rejects null or absent required
 * values, and records in a bit mask whether the two optional analytics properties appeared. If
 * both appeared it calls the constructor directly; otherwise it uses the cached reflective
 * constructor that fills in defaults. toJson writes all ten keys back in declaration order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.bottomContent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsUserPropertyApiModel
import java.lang.reflect.Constructor

class MonetizationBottomContentApiModel_BottomSliderApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonetizationBottomContentApiModel.BottomSliderApiModel>() {
    /**
     * Indices 0 to 9 here are the branch numbers in the when inside fromJson. Inserting or
     * reordering a name means changing those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "analytics",
        "analyticsUserProperty",
        "conditionName",
        "systemName",
        "startCaption",
        "endCaption",
        "min",
        "max",
        "step",
        "stepContent"
    )

    private val analyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel?> = moshi.adapter<MonetizationAnalyticsApiModel?>(
        MonetizationAnalyticsApiModel::class.java,
        emptySet(), "analytics"
    )

    private val analyticsUserPropertyAdapter:
            JsonAdapter<MonetizationAnalyticsUserPropertyApiModel?> =
        moshi.adapter<MonetizationAnalyticsUserPropertyApiModel?>(
            MonetizationAnalyticsUserPropertyApiModel::class.java,
            emptySet(), "analyticsUserProperty"
        )

    /**
     * Despite its name, this adapter reads and writes conditionName, systemName, startCaption and
     * endCaption, all of which are non-null Strings.
     */
    private val conditionNameAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "conditionName"
    )

    /**
     * This primitive int adapter is shared by min, max and step; the "min" argument only labels
     * lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!, emptySet(),
        "min"
    )

    private val stepContentAdapter: JsonAdapter<MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepContentApiModel> =
        moshi.adapter<MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepContentApiModel>(
            MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepContentApiModel::class.java,
            emptySet(), "stepContent"
        )

    /**
     * Filled on the first fromJson call that needs defaults and reused afterwards. It is volatile
     * so other threads see the cached value, and a racing duplicate lookup only yields an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MonetizationBottomContentApiModel.BottomSliderApiModel>? =
        null

    override fun fromJson(reader: JsonReader): MonetizationBottomContentApiModel.BottomSliderApiModel {
        var analytics: MonetizationAnalyticsApiModel? = null
        var analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null
        var conditionName: String? = null
        var systemName: String? = null
        var startCaption: String? = null
        var endCaption: String? = null
        // The numbers are held as nullable Int so that null can mean the key never appeared; a
        // JSON number that is present always replaces it.
        var min: Int? = null
        var max: Int? = null
        var step: Int? = null
        var stepContent: MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepContentApiModel? =
            null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys overwrite earlier values, and key order in the JSON is irrelevant.
            when (reader.selectName(options)) {
                0 -> {
                    analytics = analyticsAdapter.fromJson(reader)
                    // Bit 0 stands for analytics and bit 1 for analyticsUserProperty, matching
                    // their constructor positions. No other bit is ever cleared because the
                    // remaining eight parameters are required.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    analyticsUserProperty = analyticsUserPropertyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                // A JSON null for any required field throws unexpectedNull right away, naming the
                // property and its JSON key, which are the same here.
                2 -> conditionName =
                    conditionNameAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "conditionName",
                        "conditionName",
                        reader
                    )

                3 -> systemName = conditionNameAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "systemName",
                    "systemName",
                    reader
                )

                4 -> startCaption = conditionNameAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "startCaption", "startCaption",
                    reader
                )

                5 -> endCaption = conditionNameAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "endCaption", "endCaption", reader
                )

                // The three numbers share one adapter and are stored as read, with no check on how
                // min, max and step relate to each other.
                6 -> min = intAdapter.fromJson(reader) ?: throw unexpectedNull("min", "min", reader)
                7 -> max = intAdapter.fromJson(reader) ?: throw unexpectedNull("max", "max", reader)
                8 -> step =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull("step", "step", reader)

                9 -> stepContent = stepContentAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "stepContent",
                    "stepContent",
                    reader
                )

                -1 -> {
                    // Keys outside the ten listed are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 has every bit set except 0 and 1, which means both analytics keys were present
        // (possibly with null values), so every argument is known and the direct constructor is
        // enough. For example, a JSON object with only the eight required keys leaves mask0 at -1,
        // so the else branch runs and both analytics parameters take their defaults.
        if (mask0 == -4) {
            return MonetizationBottomContentApiModel.BottomSliderApiModel(  // Property initializers are not emitted for constructor call when all args are explicitly passed
                analytics, analyticsUserProperty,
                conditionName ?: throw missingProperty("conditionName", "conditionName", reader),
                systemName ?: throw missingProperty("systemName", "systemName", reader),
                startCaption ?: throw missingProperty("startCaption", "startCaption", reader),
                endCaption ?: throw missingProperty("endCaption", "endCaption", reader),
                min ?: throw missingProperty("min", "min", reader),
                max ?: throw missingProperty("max", "max", reader),
                step ?: throw missingProperty("step", "step", reader),
                stepContent ?: throw missingProperty("stepContent", "stepContent", reader)
            )
        } else {
            // The parameter list mirrors the ten properties in order, followed by one Int mask
            // (enough for up to 32 parameters) and the default-constructor marker. It must match
            // the model's constructor, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<MonetizationBottomContentApiModel.BottomSliderApiModel> =
                this.constructorRef ?: MonetizationBottomContentApiModel.BottomSliderApiModel::class.java.getDeclaredConstructor(
                    MonetizationAnalyticsApiModel::class.java,
                    MonetizationAnalyticsUserPropertyApiModel::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepContentApiModel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Required values are checked again before the call because the mask only tracks the
            // optional pair. A missing value fails with missingProperty after the whole object has
            // been consumed.
            return localConstructor.newInstance(
                analytics,
                analyticsUserProperty,
                conditionName ?: throw missingProperty("conditionName", "conditionName", reader),
                systemName ?: throw missingProperty("systemName", "systemName", reader),
                startCaption ?: throw missingProperty("startCaption", "startCaption", reader),
                endCaption ?: throw missingProperty("endCaption", "endCaption", reader),
                min ?: throw missingProperty("min", "min", reader),
                max ?: throw missingProperty("max", "max", reader),
                step ?: throw missingProperty("step", "step", reader),
                stepContent ?: throw missingProperty("stepContent", "stepContent", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MonetizationBottomContentApiModel.BottomSliderApiModel?
    ) {
        if (value_ == null) {
            // Rejects a null model instead of writing a JSON null for the whole object.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written in the same order as the options list, including optional
        // analytics values that are null. Dropping null-valued keys is left to the writer's
        // settings.
        writer.beginObject()
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value_.analytics)
        writer.name("analyticsUserProperty")
        analyticsUserPropertyAdapter.toJson(writer, value_.analyticsUserProperty)
        writer.name("conditionName")
        conditionNameAdapter.toJson(writer, value_.conditionName)
        writer.name("systemName")
        conditionNameAdapter.toJson(writer, value_.systemName)
        writer.name("startCaption")
        conditionNameAdapter.toJson(writer, value_.startCaption)
        writer.name("endCaption")
        conditionNameAdapter.toJson(writer, value_.endCaption)
        writer.name("min")
        intAdapter.toJson(writer, value_.min)
        writer.name("max")
        intAdapter.toJson(writer, value_.max)
        writer.name("step")
        intAdapter.toJson(writer, value_.step)
        writer.name("stepContent")
        stepContentAdapter.toJson(writer, value_.stepContent)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MonetizationBottomContentApiModel.BottomSliderApiModel)"
    }
}
