/*
 * Converts the current-weight block, which carries a required system name string, required weight
 * settings and three optional analytics values; two of the optional values share the
 * MonetizationAnalyticsApiModel adapter. fromJson records in a bit mask which optional keys were
 * seen. If all three appeared, it calls the model's constructor directly. Otherwise it calls,
 * through reflection, the constructor that takes the mask and a marker argument, so the absent
 * values get their declared defaults. That reflective constructor is looked up once and cached in
 * constructorRef.
 */
package com.veltelio.uniwell.feature.monetization.api.model.bottomContent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsUserPropertyApiModel
import java.lang.reflect.Constructor

/** JSON adapter for CurrentWeightApiModel. */
class MonetizationBottomContentApiModel_BottomInputWeightApiModel_CurrentWeightApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonetizationBottomContentApiModel.BottomInputWeightApiModel.CurrentWeightApiModel>() {

    /**
     * Volatile, so a constructor stored by one thread is seen by others. Two threads reading at
     * once may each look it up and store it; later reads reuse the cached one.
     */
    @Volatile
    private var constructorRef: Constructor<MonetizationBottomContentApiModel.BottomInputWeightApiModel.CurrentWeightApiModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "analytics", "analyticsUserProperty", "systemName", "settings", "unitSystemAnalytics"
    )
    private val analyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel> =
        moshi.adapter(MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics")
    private val analyticsUserPropertyAdapter: JsonAdapter<MonetizationAnalyticsUserPropertyApiModel> =
        moshi.adapter(MonetizationAnalyticsUserPropertyApiModel::class.java, emptySet(), "analyticsUserProperty")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "systemName")
    private val settingsAdapter: JsonAdapter<MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsApiModel> =
        moshi.adapter(MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsApiModel::class.java, emptySet(), "settings")

    override fun fromJson(reader: JsonReader): MonetizationBottomContentApiModel.BottomInputWeightApiModel.CurrentWeightApiModel {
        reader.beginObject()
        var analytics: MonetizationAnalyticsApiModel? = null
        var analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null
        var systemName: String? = null
        var settings: MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsApiModel? = null
        var unitSystemAnalytics: MonetizationAnalyticsApiModel? = null
        // Bits still set in mask mark optional properties absent from the JSON, which take their default values.
        var mask = -1
        while (reader.hasNext()) {
            // Optional keys clear their own mask bit even when their value is JSON null, so an
            // explicit null counts as present and is passed on instead of a default. Required keys
            // 2 and 3 never touch the mask.
            when (reader.selectName(options)) {
                0 -> {
                    analytics = analyticsAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    analyticsUserProperty = analyticsUserPropertyAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> systemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemName", "systemName", reader)
                3 -> settings = settingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings", "settings", reader)
                4 -> {
                    unitSystemAnalytics = analyticsAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Worked number: starting from -1 and clearing 0x1, 0x2 and 0x10 gives -1 minus 0x13,
        // which is -20. This branch therefore runs only when all three optional keys were read and
        // no defaults are needed.
        if (mask == -20) {
            return MonetizationBottomContentApiModel.BottomInputWeightApiModel.CurrentWeightApiModel(
                systemName = systemName ?: throw Util.missingProperty("systemName", "systemName", reader),
                settings = settings ?: throw Util.missingProperty("settings", "settings", reader),
                analytics = analytics,
                analyticsUserProperty = analyticsUserProperty,
                unitSystemAnalytics = unitSystemAnalytics
            )
        } else {
            // The parameter list mirrors the five property types, followed by an Int for the mask
            // and the default-constructor marker. If the model's constructor parameters change,
            // this list must change too, or getDeclaredConstructor throws.
            val localConstructor: Constructor<MonetizationBottomContentApiModel.BottomInputWeightApiModel.CurrentWeightApiModel> =
                this.constructorRef
                    ?: MonetizationBottomContentApiModel.BottomInputWeightApiModel.CurrentWeightApiModel::class.java.getDeclaredConstructor(
                        MonetizationAnalyticsApiModel::class.java,
                        MonetizationAnalyticsUserPropertyApiModel::class.java,
                        String::class.java,
                        MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsApiModel::class.java,
                        MonetizationAnalyticsApiModel::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Arguments go in declaration order, with mask in the Int slot and null for the
            // marker; systemName and settings are still checked for presence first. For example,
            // with only analytics present the mask is -2, so analyticsUserProperty and
            // unitSystemAnalytics take their defaults.
            return localConstructor.newInstance(
                analytics,
                analyticsUserProperty,
                systemName ?: throw Util.missingProperty("systemName", "systemName", reader),
                settings ?: throw Util.missingProperty("settings", "settings", reader),
                unitSystemAnalytics,
                mask,
                null
            )
        }
    }

    /**
     * Every key is written, including the optional analytics values, which are handed to their
     * adapters as they stand, possibly null. The same analyticsAdapter writes both analytics and
     * unitSystemAnalytics.
     */
    override fun toJson(writer: JsonWriter, value: MonetizationBottomContentApiModel.BottomInputWeightApiModel.CurrentWeightApiModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value.analytics)
        writer.name("analyticsUserProperty")
        analyticsUserPropertyAdapter.toJson(writer, value.analyticsUserProperty)
        writer.name("systemName")
        stringAdapter.toJson(writer, value.systemName)
        writer.name("settings")
        settingsAdapter.toJson(writer, value.settings)
        writer.name("unitSystemAnalytics")
        analyticsAdapter.toJson(writer, value.unitSystemAnalytics)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MonetizationBottomContentApiModel.BottomInputWeightApiModel.CurrentWeightApiModel)"
}
