/*
 * Converts the JSON object for a weight selection step to and from WeightApiModel using Moshi. The
 * weight type, the two settings objects and the analytics objects are handled by adapters obtained
 * from the same Moshi instance. fromJson rejects a null or missing weightType, metricSettings,
 * imperialSettings or conditionName, accepts null for the rest, and tracks four of the nullable
 * fields in a bitmask. That mask decides between a direct constructor call and a cached reflective
 * call to the default-argument constructor, so absent fields get their Kotlin defaults. toJson
 * writes all nine names in the order of the options table.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsUserPropertyApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.WeightApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.WeightApiModel.WeightSettingsApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.WeightApiModel.WeightType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSelectionContentApiModel_WeightApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeightApiModel>() {
    /**
     * The index of each name here is its branch number in fromJson. errorAnalytics,
     * unitSystemAnalytics, systemName and analytics sit at 3, 4, 6 and 7, which match mask bits
     * 0x8, 0x10, 0x40 and 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "weightType",
        "metricSettings",
        "imperialSettings",
        "errorAnalytics",
        "unitSystemAnalytics",
        "conditionName",
        "systemName",
        "analytics",
        "analyticsUserProperty",
    )

    private val weightTypeAdapter: JsonAdapter<WeightType> = moshi.adapter(
        WeightType::class.java,
        emptySet(),
        "weightType",
    )

    /**
     * One adapter serves both metricSettings and imperialSettings, which have the same type.
     */
    private val weightSettingsAdapter: JsonAdapter<WeightSettingsApiModel> = moshi.adapter(
        WeightSettingsApiModel::class.java,
        emptySet(),
        "metricSettings",
    )

    /**
     * Shared by errorAnalytics, unitSystemAnalytics and analytics. Its nullable type lets each of
     * them keep a null read from JSON.
     */
    private val analyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel?> = moshi.adapter(
        MonetizationAnalyticsApiModel::class.java,
        emptySet(),
        "errorAnalytics",
    )

    /**
     * Requested for String just like systemNameAdapter. Only the declared type differs, and that
     * decides whether fromJson must reject a null result.
     */
    private val conditionNameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "conditionName",
    )

    private val systemNameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "systemName",
    )

    /**
     * Used only for analyticsUserProperty, whose null values are kept.
     */
    private val analyticsUserPropertyAdapter:
            JsonAdapter<MonetizationAnalyticsUserPropertyApiModel?> = moshi.adapter(
        MonetizationAnalyticsUserPropertyApiModel::class.java,
        emptySet(),
        "analyticsUserProperty",
    )

    /**
     * Filled on the first fromJson call that needs the reflective path, and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<WeightApiModel>? = null

    override fun fromJson(reader: JsonReader): WeightApiModel {
        var weightType: WeightType? = null
        var metricSettings: WeightSettingsApiModel? = null
        var imperialSettings: WeightSettingsApiModel? = null
        var errorAnalytics: MonetizationAnalyticsApiModel? = null
        var unitSystemAnalytics: MonetizationAnalyticsApiModel? = null
        var conditionName: String? = null
        var systemName: String? = null
        var analytics: MonetizationAnalyticsApiModel? = null
        var analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null
        reader.beginObject()
        // -1 sets every bit. A bit that is still set when the object ends marks a parameter whose
        // default the constructor should apply.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is rejected at once. An absent key is caught later by
                    // missingProperty.
                    weightType = weightTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("weightType", "weightType", reader)
                }

                1 -> {
                    metricSettings = weightSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("metricSettings", "metricSettings", reader)
                }

                2 -> {
                    imperialSettings = weightSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imperialSettings", "imperialSettings", reader)
                }

                3 -> {
                    errorAnalytics = analyticsAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so a null that is present overrides
                    // the default.
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    unitSystemAnalytics = analyticsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    conditionName = conditionNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("conditionName", "conditionName", reader)
                }

                6 -> {
                    systemName = systemNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    analytics = analyticsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    // Unlike the other optional fields, this branch leaves mask0 unchanged, so the
                    // presence of analyticsUserProperty does not affect which construction path is
                    // taken.
                    analyticsUserProperty = analyticsUserPropertyAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -217 is -1 with bits 0x8, 0x10, 0x40 and 0x80 cleared (together 0xD8, which is 216). If
        // analytics is absent but the other three are present, mask0 is -89 rather than -217. The
        // reflective branch then passes -89, and analytics gets its default.
        return if (mask0 == -217) {
            @Suppress("UNCHECKED_CAST")
            WeightApiModel(
                weightType = weightType ?: throw Util.missingProperty("weightType", "weightType", reader),
                metricSettings = metricSettings ?: throw Util.missingProperty(
                    "metricSettings", "metricSettings", reader
                ),
                imperialSettings = imperialSettings ?: throw Util.missingProperty(
                    "imperialSettings", "imperialSettings", reader
                ),
                errorAnalytics = errorAnalytics,
                unitSystemAnalytics = unitSystemAnalytics,
                conditionName = conditionName ?: throw Util.missingProperty(
                    "conditionName", "conditionName", reader
                ),
                systemName = systemName,
                analytics = analytics,
                analyticsUserProperty = analyticsUserProperty,
            )
        } else {
            // The cached value is read into a local once, so the null check and the call use the
            // same reference even if another thread stores one meanwhile.
            var localConstructor: Constructor<WeightApiModel>? = this.constructorRef
            if (localConstructor == null) {
                // This parameter list must match the synthetic constructor exactly: the nine
                // properties in declaration order, then the int mask, then the marker type. A
                // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
                val constructor = WeightApiModel::class.java.getDeclaredConstructor(
                    WeightType::class.java,
                    WeightSettingsApiModel::class.java,
                    WeightSettingsApiModel::class.java,
                    MonetizationAnalyticsApiModel::class.java,
                    MonetizationAnalyticsApiModel::class.java,
                    String::class.java,
                    String::class.java,
                    MonetizationAnalyticsApiModel::class.java,
                    MonetizationAnalyticsUserPropertyApiModel::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = constructor
                localConstructor = constructor
            }
            localConstructor.newInstance(
                // weightType
                weightType ?: throw Util.missingProperty("weightType", "weightType", reader),
                // metricSettings
                metricSettings ?: throw Util.missingProperty("metricSettings", "metricSettings", reader),
                // imperialSettings
                imperialSettings ?: throw Util.missingProperty("imperialSettings", "imperialSettings", reader),
                // errorAnalytics
                errorAnalytics,
                // unitSystemAnalytics
                unitSystemAnalytics,
                // conditionName
                conditionName ?: throw Util.missingProperty("conditionName", "conditionName", reader),
                // systemName
                systemName,
                // analytics
                analytics,
                // analyticsUserProperty
                analyticsUserProperty,
                // mask
                mask0,
                // DefaultConstructorMarker
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: WeightApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written even for null values. With Moshi's JsonWriter, whether a null field
        // actually appears depends on the writer's serializeNulls setting.
        writer.name("weightType")
        weightTypeAdapter.toJson(writer, value.weightType)
        writer.name("metricSettings")
        weightSettingsAdapter.toJson(writer, value.metricSettings)
        writer.name("imperialSettings")
        weightSettingsAdapter.toJson(writer, value.imperialSettings)
        writer.name("errorAnalytics")
        analyticsAdapter.toJson(writer, value.errorAnalytics)
        writer.name("unitSystemAnalytics")
        analyticsAdapter.toJson(writer, value.unitSystemAnalytics)
        writer.name("conditionName")
        conditionNameAdapter.toJson(writer, value.conditionName)
        writer.name("systemName")
        systemNameAdapter.toJson(writer, value.systemName)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value.analytics)
        writer.name("analyticsUserProperty")
        analyticsUserPropertyAdapter.toJson(writer, value.analyticsUserProperty)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(65) {
            append("GeneratedJsonAdapter(")
            append("UserSelectionContentApiModel.WeightApiModel")
            append(')')
        }
    }
}
