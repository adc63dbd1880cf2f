/*
 * Reads and writes the JSON object for UserSelectionContentApiModel.HeightApiModel, handing each
 * nested value to an adapter obtained from the Moshi instance at construction. fromJson accepts
 * the eight keys in any order and requires metricSettings, imperialSettings and conditionName. It
 * also records in a bit mask which of the fields that have defaults actually appeared. When all of
 * those appeared it calls the primary constructor; otherwise it calls the Kotlin default-argument
 * constructor, which it finds once by reflection and caches in constructorRef. toJson writes all
 * eight keys back in a fixed order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsUserPropertyApiModel

import java.lang.reflect.Constructor

class UserSelectionContentApiModel_HeightApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserSelectionContentApiModel.HeightApiModel>() {
    /**
     * selectName returns the position of a key in this list, and fromJson's when branches match on
     * that position, so reordering the list shifts every branch.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "metricSettings",
        "imperialSettings",
        "errorAnalytics",
        "unitSystemAnalytics",
        "conditionName",
        "systemName",
        "analytics",
        "analyticsUserProperty"
    )

    val metricSettingsAdapter: JsonAdapter<UserSelectionContentApiModel.HeightApiModel.HeightSettingsApiModel> = moshi.adapter(UserSelectionContentApiModel.HeightApiModel.HeightSettingsApiModel::class.java, emptySet(), "metricSettings")

    val imperialSettingsAdapter: JsonAdapter<UserSelectionContentApiModel.HeightApiModel.ImperialSettingsApiModel> = moshi.adapter(UserSelectionContentApiModel.HeightApiModel.ImperialSettingsApiModel::class.java, emptySet(), "imperialSettings")

    /**
     * errorAnalytics, unitSystemAnalytics and analytics all share this adapter in both directions
     * because all three have the type MonetizationAnalyticsApiModel; changing one of those field
     * types means giving that field its own adapter.
     */
    val errorAnalyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel?> = moshi.adapter(MonetizationAnalyticsApiModel::class.java, emptySet(), "errorAnalytics")

    val conditionNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conditionName")

    val systemNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "systemName")

    val analyticsUserPropertyAdapter: JsonAdapter<MonetizationAnalyticsUserPropertyApiModel?> = moshi.adapter(MonetizationAnalyticsUserPropertyApiModel::class.java, emptySet(), "analyticsUserProperty")

    /**
     * Caches the default-argument constructor after its first reflective lookup; the field is
     * volatile, so a reference stored on one thread is seen by the others.
     */
    @Volatile
    var constructorRef: Constructor<UserSelectionContentApiModel.HeightApiModel>? = null

    override fun toString(): String = buildString(65) { append("GeneratedJsonAdapter(UserSelectionContentApiModel.HeightApiModel)") }

    override fun fromJson(reader: JsonReader): UserSelectionContentApiModel.HeightApiModel? {
        var metricSettings: UserSelectionContentApiModel.HeightApiModel.HeightSettingsApiModel? = null
        var imperialSettings: UserSelectionContentApiModel.HeightApiModel.ImperialSettingsApiModel? = null
        var errorAnalytics: MonetizationAnalyticsApiModel? = null
        var unitSystemAnalytics: MonetizationAnalyticsApiModel? = null
        var conditionName: String? = null
        var systemName: String? = null
        var analytics: MonetizationAnalyticsApiModel? = null
        var analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null
        // Set bits tell the synthetic constructor which parameters take their defaults
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull; a
                    // key that is absent is caught only after the loop, by missingProperty.
                    metricSettings = this.metricSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metricSettings", "metricSettings", reader)
                }
                1 -> {
                    imperialSettings = this.imperialSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imperialSettings", "imperialSettings", reader)
                }
                2 -> {
                    errorAnalytics = this.errorAnalyticsAdapter.fromJson(reader)
                    // Each field with a default clears the bit for its constructor position
                    // (errorAnalytics is the third parameter, so 4). The bit is cleared even when
                    // the value read is null, so an explicit null is passed through in place of
                    // the default.
                    mask = mask and 4.inv()
                }
                3 -> {
                    unitSystemAnalytics = this.errorAnalyticsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    conditionName = this.conditionNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditionName", "conditionName", reader)
                }
                5 -> {
                    systemName = this.systemNameAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    analytics = this.errorAnalyticsAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    analyticsUserProperty = this.analyticsUserPropertyAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName leaves an unlisted name unread, so the name is consumed first and
                    // then its value; extra keys are therefore ignored instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 and clearing 4, 8, 32 and 64 leaves -1 - 108 = -109, so this branch
        // runs only when errorAnalytics, unitSystemAnalytics, systemName and analytics all
        // appeared.
        return if (mask == -109) {
            UserSelectionContentApiModel.HeightApiModel(
                metricSettings ?: throw Util.missingProperty("metricSettings", "metricSettings", reader),
                imperialSettings ?: throw Util.missingProperty("imperialSettings", "imperialSettings", reader),
                errorAnalytics,
                unitSystemAnalytics,
                conditionName ?: throw Util.missingProperty("conditionName", "conditionName", reader),
                systemName,
                analytics,
                analyticsUserProperty
            )
        } else {
            // The lookup lists the eight property types in primary-constructor order, followed by
            // the int mask and the marker type that Kotlin appends to its default-argument
            // constructor.
            val constructor: Constructor<UserSelectionContentApiModel.HeightApiModel> = this.constructorRef ?: UserSelectionContentApiModel.HeightApiModel::class.java.getDeclaredConstructor(
                UserSelectionContentApiModel.HeightApiModel.HeightSettingsApiModel::class.java,
                UserSelectionContentApiModel.HeightApiModel.ImperialSettingsApiModel::class.java,
                MonetizationAnalyticsApiModel::class.java,
                MonetizationAnalyticsApiModel::class.java,
                String::class.java,
                String::class.java,
                MonetizationAnalyticsApiModel::class.java,
                MonetizationAnalyticsUserPropertyApiModel::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // For JSON holding only the three required keys, mask stays -1 and every defaulted
            // parameter takes its default; the trailing null fills the marker slot.
            return constructor.newInstance(
                metricSettings ?: throw Util.missingProperty("metricSettings", "metricSettings", reader),
                imperialSettings ?: throw Util.missingProperty("imperialSettings", "imperialSettings", reader),
                errorAnalytics, unitSystemAnalytics, conditionName ?: throw Util.missingProperty("conditionName", "conditionName", reader),
                systemName, analytics, analyticsUserProperty, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserSelectionContentApiModel.HeightApiModel?): Unit {
        // A null value is rejected here instead of being written as JSON null; callers that need
        // null support wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in this fixed order whatever order they were read in, and nullable
        // fields are handed to their adapters unchanged.
        writer.name("metricSettings")
        this.metricSettingsAdapter.toJson(writer, value.metricSettings)
        writer.name("imperialSettings")
        this.imperialSettingsAdapter.toJson(writer, value.imperialSettings)
        writer.name("errorAnalytics")
        this.errorAnalyticsAdapter.toJson(writer, value.errorAnalytics)
        writer.name("unitSystemAnalytics")
        this.errorAnalyticsAdapter.toJson(writer, value.unitSystemAnalytics)
        writer.name("conditionName")
        this.conditionNameAdapter.toJson(writer, value.conditionName)
        writer.name("systemName")
        this.systemNameAdapter.toJson(writer, value.systemName)
        writer.name("analytics")
        this.errorAnalyticsAdapter.toJson(writer, value.analytics)
        writer.name("analyticsUserProperty")
        this.analyticsUserPropertyAdapter.toJson(writer, value.analyticsUserProperty)
        writer.endObject()
    }
}
