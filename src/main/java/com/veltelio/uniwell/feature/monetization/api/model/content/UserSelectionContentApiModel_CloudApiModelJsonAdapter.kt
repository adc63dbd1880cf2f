/*
 * Converts UserSelectionContentApiModel.CloudApiModel to and from a JSON object whose "data" key
 * holds a list of selection entries. fromJson reads keys in any order, skips unknown ones, and
 * tracks in a bitmask whether systemName and analytics appeared. When both appeared, the model is
 * built directly. Otherwise a cached reflective constructor applies the declared defaults.
 * conditionName and data are required, and toJson writes all five keys in a fixed order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsUserPropertyApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is only used to resolve the field adapters during initialisation.
 */
class UserSelectionContentApiModel_CloudApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserSelectionContentApiModel.CloudApiModel>() {
    /**
     * Positions here are the indices matched in fromJson's when, from conditionName at 0 to data
     * at 4, so the two must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "conditionName", "systemName", "analytics", "analyticsUserProperty",
            "data",
        )

    private val conditionNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "conditionName")

    private val systemNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "systemName")

    private val analyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel?> =
        moshi.adapter(MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics")

    private val analyticsUserPropertyAdapter: JsonAdapter<MonetizationAnalyticsUserPropertyApiModel?> =
        moshi.adapter(
            MonetizationAnalyticsUserPropertyApiModel::class.java, emptySet(),
            "analyticsUserProperty",
        )

    /**
     * Built from the parameterized type List<CloudSelectionData>, so Moshi returns a list adapter
     * that hands each element to whatever adapter it resolves for CloudSelectionData.
     */
    private val dataAdapter: JsonAdapter<List<UserSelectionContentApiModel.CloudApiModel.CloudSelectionData>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UserSelectionContentApiModel.CloudApiModel.CloudSelectionData::class.java
            ),
            emptySet(), "data"
        )

    @Volatile
    private var constructorRef: Constructor<UserSelectionContentApiModel.CloudApiModel>? = null

    override fun fromJson(reader: JsonReader): UserSelectionContentApiModel.CloudApiModel {
        reader.beginObject()
        var conditionName: String? = null
        var systemName: String? = null
        var analytics: MonetizationAnalyticsApiModel? = null
        var analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null
        var data: List<UserSelectionContentApiModel.CloudApiModel.CloudSelectionData>? = null
        // Starts with all bits set. Reading systemName clears 0x2 and reading analytics clears
        // 0x4, matching constructor positions 1 and 2. A bit still set tells the constructor to
        // use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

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
                // This key leaves mask0 untouched, so its presence never changes which
                // construction path runs.
                3 -> {
                    analyticsUserProperty = analyticsUserPropertyAdapter.fromJson(reader)
                }
                // A JSON null for data throws, but an empty array is accepted as an empty list.
                // The error messages use "data_" as the property name and "data" as the JSON name.
                4 -> data = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // -7 is -1 with bits 2 and 4 cleared, so both keys were read. If only systemName appears,
        // mask0 is -1 - 2 = -3 and the reflective branch supplies the analytics default.
        return if (mask0 == -7) {
            UserSelectionContentApiModel.CloudApiModel(
                conditionName = conditionName ?: throw Util.missingProperty("conditionName", "conditionName", reader),
                systemName = systemName,
                analytics = analytics,
                analyticsUserProperty = analyticsUserProperty,
                data = data ?: throw Util.missingProperty("data_", "data", reader),
            )
        } else {
            // The list parameter is looked up as raw List::class.java because generic arguments
            // are erased at runtime, followed by the Int mask and the marker class.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: UserSelectionContentApiModel.CloudApiModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                MonetizationAnalyticsApiModel::class.java, MonetizationAnalyticsUserPropertyApiModel::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Required fields are checked before the reflective call. mask0 picks the defaults,
            // and the marker slot is passed null.
            localConstructor.newInstance(
                conditionName ?: throw Util.missingProperty("conditionName", "conditionName", reader),
                systemName,
                analytics,
                analyticsUserProperty,
                data ?: throw Util.missingProperty("data_", "data", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserSelectionContentApiModel.CloudApiModel?) {
        // A null model throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are named. Null optional values are dropped with their names unless the
        // writer has serializeNulls enabled.
        writer.beginObject()
        writer.name("conditionName")
        conditionNameAdapter.toJson(writer, value.conditionName)
        writer.name("systemName")
        systemNameAdapter.toJson(writer, value.systemName)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value.analytics)
        writer.name("analyticsUserProperty")
        analyticsUserPropertyAdapter.toJson(writer, value.analyticsUserProperty)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserSelectionContentApiModel.CloudApiModel)"
}
