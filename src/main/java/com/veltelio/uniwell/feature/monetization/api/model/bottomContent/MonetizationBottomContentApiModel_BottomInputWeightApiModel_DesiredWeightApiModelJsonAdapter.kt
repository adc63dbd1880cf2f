/*
 * Converts the desired-weight bottom-content model to and from a JSON object with Moshi. One child
 * adapter per property type is built once from the Moshi instance passed in. fromJson reads the
 * keys into locals and rejects a null or absent systemName or settings. It also records in a bit
 * mask which of the three optional analytics properties appeared. If all three appeared it calls
 * the constructor directly; otherwise it uses the reflective default-arguments constructor, which
 * is cached after its first lookup. toJson writes the five keys back in a fixed order.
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

class MonetizationBottomContentApiModel_BottomInputWeightApiModel_DesiredWeightApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonetizationBottomContentApiModel.BottomInputWeightApiModel.DesiredWeightApiModel>() {
    /**
     * Key order matters here: selectName returns a key's position in this list, from 0 for
     * analytics to 4 for unitSystemAnalytics, and the when branches in fromJson depend on those
     * indices. A key that is not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "analytics",
        "analyticsUserProperty",
        "systemName",
        "settings",
        "unitSystemAnalytics"
    )

    /**
     * This adapter serves both analytics and unitSystemAnalytics because they share this type. The
     * last argument only names the property in lookup error messages.
     */
    private val analyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel?> = moshi.adapter<MonetizationAnalyticsApiModel?>(
        MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics"
    )

    private val analyticsUserPropertyAdapter:
            JsonAdapter<MonetizationAnalyticsUserPropertyApiModel?> =
        moshi.adapter<MonetizationAnalyticsUserPropertyApiModel?>(
            MonetizationAnalyticsUserPropertyApiModel::class.java, emptySet(),
            "analyticsUserProperty"
        )

    /**
     * The type is a non-null String, so a JSON null read through this adapter becomes an
     * unexpectedNull error in fromJson instead of being stored.
     */
    private val systemNameAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "systemName"
    )

    private val settingsAdapter:
            JsonAdapter<MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsApiModel> =
        moshi.adapter<MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsApiModel>(
            MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsApiModel::class.java,
            emptySet(), "settings"
        )

    /**
     * Holds the reflective constructor that takes a default mask and a marker. It is looked up on
     * the first fromJson call that needs defaults and reused after that. It is volatile so other
     * threads see the cached value; two threads racing on the first lookup each fetch an
     * equivalent constructor, and the last write is kept.
     */
    @Volatile
    private var constructorRef:
            Constructor<MonetizationBottomContentApiModel.BottomInputWeightApiModel.DesiredWeightApiModel>? =
        null

    override fun fromJson(reader: JsonReader): MonetizationBottomContentApiModel.BottomInputWeightApiModel.DesiredWeightApiModel {
        // Every property starts as null, so after the loop null means the key was absent or, for
        // the nullable ones, explicitly null. The mask tells those two cases apart, and required
        // properties are checked once the object is closed.
        var analytics: MonetizationAnalyticsApiModel? = null
        var analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null
        var systemName: String? = null
        var settings: MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsApiModel? =
            null
        var unitSystemAnalytics: MonetizationAnalyticsApiModel? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and the order of keys in the JSON does
            // not matter.
            when (reader.selectName(options)) {
                0 -> {
                    analytics = analyticsAdapter.fromJson(reader)
                    // Clears bit 0 (analytics) so the constructor uses the JSON value, even a null
                    // one, instead of the parameter's default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    analyticsUserProperty = analyticsUserPropertyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                // A JSON null here fails at once and reports both the property name and the JSON
                // name, unlike the nullable analytics fields.
                2 -> systemName = systemNameAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "systemName",
                    "systemName",
                    reader
                )

                3 -> settings = settingsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "settings",
                    "settings",
                    reader
                )

                4 -> {
                    unitSystemAnalytics = analyticsAdapter.fromJson(reader)
                    // Clears bit 4, the position of unitSystemAnalytics among the constructor
                    // parameters. Bits 2 and 3 belong to the required systemName and settings and
                    // are never cleared.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // An unknown key is skipped together with its whole value, including any
                    // nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -20 has every bit set except 0, 1 and 4 (binary ...11101100), which means all three
        // optional properties were present, no default is needed and the plain constructor
        // applies. For example, JSON with only analytics, systemName and settings leaves mask0 at
        // -2, which takes the else branch.
        if (mask0 == -20) {
            return MonetizationBottomContentApiModel.BottomInputWeightApiModel.DesiredWeightApiModel(  // Property initializers are not emitted for constructor call when all args are explicitly passed
                analytics, analyticsUserProperty,
                systemName ?: throw missingProperty("systemName", "systemName", reader),
                settings ?: throw missingProperty("settings", "settings", reader),
                unitSystemAnalytics
            )
        } else {
            // The synthetic constructor takes the five properties plus the mask and a marker. Each
            // set bit tells it to ignore the passed value and use that parameter's default, so in
            // the -2 example analyticsUserProperty and unitSystemAnalytics get their defaults.
            val localConstructor: Constructor<MonetizationBottomContentApiModel.BottomInputWeightApiModel.DesiredWeightApiModel> =
                this.constructorRef ?: MonetizationBottomContentApiModel.BottomInputWeightApiModel.DesiredWeightApiModel::class.java.getDeclaredConstructor(
                    MonetizationAnalyticsApiModel::class.java,
                    MonetizationAnalyticsUserPropertyApiModel::class.java,
                    String::class.java,
                    MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsApiModel::class.java,
                    MonetizationAnalyticsApiModel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Required values are checked again here because the mask does not cover a missing
            // systemName or settings. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                analytics,
                analyticsUserProperty,
                systemName ?: throw missingProperty("systemName", "systemName", reader),
                settings ?: throw missingProperty("settings", "settings", reader),
                unitSystemAnalytics,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MonetizationBottomContentApiModel.BottomInputWeightApiModel.DesiredWeightApiModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written on every call, including null optional values. Whether a
        // null-valued key reaches the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value_.analytics)
        writer.name("analyticsUserProperty")
        analyticsUserPropertyAdapter.toJson(writer, value_.analyticsUserProperty)
        writer.name("systemName")
        systemNameAdapter.toJson(writer, value_.systemName)
        writer.name("settings")
        settingsAdapter.toJson(writer, value_.settings)
        writer.name("unitSystemAnalytics")
        analyticsAdapter.toJson(writer, value_.unitSystemAnalytics)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MonetizationBottomContentApiModel.BottomInputWeightApiModel.DesiredWeightApiModel)"
    }
}
