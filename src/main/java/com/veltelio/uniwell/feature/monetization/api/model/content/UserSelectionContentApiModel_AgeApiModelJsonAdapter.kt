/*
 * Converts UserSelectionContentApiModel.AgeApiModel to and from a JSON object using Moshi.
 * fromJson walks the object's keys once, hands each known value to a field adapter resolved in the
 * constructor, and skips unknown keys. A bitmask records which of systemName, analytics and
 * errorAnalytics were read. When all three were read, the model is built directly. Otherwise a
 * cached reflective constructor lets the absent ones take their declared defaults. toJson writes
 * all six keys in a fixed order with the same adapters.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsUserPropertyApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the adapter fields are initialised and is not kept
 * afterwards.
 */
class UserSelectionContentApiModel_AgeApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserSelectionContentApiModel.AgeApiModel>() {
    /**
     * Positions in this list are the indices matched in fromJson's when, from conditionName at 0
     * to errorAnalytics at 5, so adding or reordering names means updating both places.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "conditionName", "systemName", "analytics", "analyticsUserProperty", "ageSettings",
            "errorAnalytics",
        )

    private val conditionNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "conditionName")

    /**
     * Resolves the same String adapter as conditionNameAdapter, but the nullable type lets a JSON
     * null be stored for systemName instead of failing.
     */
    private val systemNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "systemName")

    /**
     * Shared by the analytics and errorAnalytics keys because both hold
     * MonetizationAnalyticsApiModel.
     */
    private val analyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel?> =
        moshi.adapter(MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics")

    private val analyticsUserPropertyAdapter: JsonAdapter<MonetizationAnalyticsUserPropertyApiModel?> =
        moshi.adapter(
            MonetizationAnalyticsUserPropertyApiModel::class.java, emptySet(),
            "analyticsUserProperty",
        )

    private val ageSettingsAdapter: JsonAdapter<UserSelectionContentApiModel.AgeApiModel.AgeSettingsApiModel> =
        moshi.adapter(
            UserSelectionContentApiModel.AgeApiModel.AgeSettingsApiModel::class.java,
            emptySet(), "ageSettings"
        )

    @Volatile
    private var constructorRef: Constructor<UserSelectionContentApiModel.AgeApiModel>? = null

    override fun fromJson(reader: JsonReader): UserSelectionContentApiModel.AgeApiModel {
        reader.beginObject()
        var conditionName: String? = null
        var systemName: String? = null
        var analytics: MonetizationAnalyticsApiModel? = null
        var analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null
        var ageSettings: UserSelectionContentApiModel.AgeApiModel.AgeSettingsApiModel? = null
        var errorAnalytics: MonetizationAnalyticsApiModel? = null
        // Starts with every bit set. Reading systemName, analytics or errorAnalytics clears bit
        // 0x2, 0x4 or 0x20 (constructor positions 1, 2 and 5). A bit still set marks a parameter
        // that should fall back to its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed with its whole value, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A present key holding JSON null fails here with unexpectedNull, while an absent
                // key is caught later by missingProperty. A repeated key overwrites the earlier
                // value.
                0 -> conditionName = conditionNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "conditionName",
                        "conditionName",
                        reader,
                    )
                1 -> {
                    systemName = systemNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    analytics = analyticsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                // This key leaves mask0 unchanged, so its presence has no effect on which
                // construction path runs below.
                3 -> {
                    analyticsUserProperty = analyticsUserPropertyAdapter.fromJson(reader)
                }
                4 -> ageSettings = ageSettingsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "ageSettings", "ageSettings",
                        reader,
                    )
                5 -> {
                    errorAnalytics = analyticsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // -39 is -1 with bits 2, 4 and 32 cleared, meaning all three tracked keys were read. If
        // analytics is absent, for example, mask0 ends at -1 - 2 - 32 = -35 and the reflective
        // branch runs.
        return if (mask0 == -39) {
            UserSelectionContentApiModel.AgeApiModel(
                conditionName = conditionName
                    ?: throw Util.missingProperty(
                        "conditionName", "conditionName",
                        reader,
                    ),
                systemName = systemName,
                analytics = analytics,
                analyticsUserProperty = analyticsUserProperty,
                ageSettings = ageSettings
                    ?: throw Util.missingProperty(
                        "ageSettings", "ageSettings",
                        reader,
                    ),
                errorAnalytics = errorAnalytics,
            )
        } else {
            // The signature is the six field types followed by an Int mask and the marker class,
            // matching the constructor Kotlin emits for default arguments. The cast is unchecked
            // because it comes from reflection.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: UserSelectionContentApiModel.AgeApiModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                MonetizationAnalyticsApiModel::class.java, MonetizationAnalyticsUserPropertyApiModel::class.java,
                UserSelectionContentApiModel.AgeApiModel.AgeSettingsApiModel::class.java,
                MonetizationAnalyticsApiModel::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Required fields are still null-checked before the call. mask0 selects the defaults,
            // and null fills the marker slot.
            localConstructor.newInstance(
                conditionName ?: throw Util.missingProperty(
                    "conditionName", "conditionName",
                    reader,
                ),
                systemName,
                analytics,
                analyticsUserProperty,
                ageSettings ?: throw Util.missingProperty(
                    "ageSettings", "ageSettings",
                    reader,
                ),
                errorAnalytics,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserSelectionContentApiModel.AgeApiModel?) {
        // A null model throws rather than being written as JSON null, so nullable uses must go
        // through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named, nullable ones included. With Moshi's default writer settings, a null
        // value drops its pending name, so such keys appear only when serializeNulls is enabled.
        writer.beginObject()
        writer.name("conditionName")
        conditionNameAdapter.toJson(writer, value.conditionName)
        writer.name("systemName")
        systemNameAdapter.toJson(writer, value.systemName)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value.analytics)
        writer.name("analyticsUserProperty")
        analyticsUserPropertyAdapter.toJson(writer, value.analyticsUserProperty)
        writer.name("ageSettings")
        ageSettingsAdapter.toJson(writer, value.ageSettings)
        writer.name("errorAnalytics")
        analyticsAdapter.toJson(writer, value.errorAnalytics)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserSelectionContentApiModel.AgeApiModel)"
}
