/*
 * Reads and writes ImageSingleSelection, an object made of conditionName, systemName, analytics,
 * analyticsUserProperty and a data list. Each value is delegated to an adapter resolved from the
 * shared Moshi instance, including a list adapter whose elements are UserSelectionData.
 * conditionName and data must be present and non-null. Only systemName and analytics clear bits in
 * the mask, and that mask chooses between the primary constructor and the cached synthetic
 * defaults constructor. toJson emits all five keys in a fixed order through the same adapters.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsUserPropertyApiModel
import java.lang.reflect.Constructor

internal class UserSelectionContentApiModel_ImageSingleSelectionJsonAdapter(moshi: Moshi) : JsonAdapter<UserSelectionContentApiModel.ImageSingleSelection>() {
    /**
     * Lazily cached defaults constructor. It is volatile so other threads see it once stored; a
     * race at worst repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserSelectionContentApiModel.ImageSingleSelection>? = null

    /**
     * Positions here are the values selectName returns, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("conditionName", "systemName", "analytics", "analyticsUserProperty", "data"))

    private val conditionNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "conditionName")

    private val systemNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "systemName")

    private val analyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel?> = moshi.adapter(MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics")

    private val analyticsUserPropertyAdapter: JsonAdapter<MonetizationAnalyticsUserPropertyApiModel?> = moshi.adapter(MonetizationAnalyticsUserPropertyApiModel::class.java, emptySet(), "analyticsUserProperty")

    /**
     * Types.newParameterizedType builds the List<UserSelectionData> type at runtime, so Moshi
     * supplies a collection adapter that reads and writes each element with the UserSelectionData
     * adapter. The JSON key is "data", while the Kotlin property is data_.
     */
    private val dataAdapter: JsonAdapter<List<UserSelectionContentApiModel.ImageSingleSelection.UserSelectionData>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, UserSelectionContentApiModel.ImageSingleSelection.UserSelectionData::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): UserSelectionContentApiModel.ImageSingleSelection? {
        var conditionName: String? = null
        var systemName: String? = null
        var analytics: MonetizationAnalyticsApiModel? = null
        var analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null
        var data_: List<UserSelectionContentApiModel.ImageSingleSelection.UserSelectionData>? = null
        // All bits start set. Reading systemName clears bit 1 (0x2) and reading analytics clears
        // bit 2 (0x4).
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes an unrecognised name and its whole value, including any nested
                    // object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    conditionName = conditionNameAdapter.fromJson(reader)
                    // Explicit null is rejected here, with both the property name and the JSON
                    // name passed for the message.
                    if (conditionName == null) {
                        throw Util.unexpectedNull(
                            "conditionName",
                            "conditionName",
                            reader
                        )
                    }
                }
                1 -> {
                    systemName = systemNameAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    analytics = analyticsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    analyticsUserProperty = analyticsUserPropertyAdapter.fromJson(reader)
                }
                4 -> {
                    data_ = dataAdapter.fromJson(reader)
                    // A JSON null list fails immediately; an empty array is accepted.
                    if (data_ == null) {
                        throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // All optional properties were present: the primary constructor can be used directly
        if (mask == 0xfffffff9.toInt()) {
            // Only bits 1 and 2 are ever cleared, so reading both systemName and analytics gives
            // 0xfffffff9. For example, conditionName, data and analytics without systemName leave
            // 0xfffffffb, and the else branch supplies systemName's default.
            return UserSelectionContentApiModel.ImageSingleSelection(
                conditionName = conditionName ?: throw Util.missingProperty(
                    "conditionName",
                    "conditionName",
                    reader
                ),
                systemName = systemName,
                analytics = analytics,
                analyticsUserProperty = analyticsUserProperty,
                data_ = data_ ?: throw Util.missingProperty(
                    "data_",
                    "data",
                    reader
                )
            )
        } else {
            // Synthetic defaults constructor: the mask tells which parameters take their default values
            val localConstructor: Constructor<UserSelectionContentApiModel.ImageSingleSelection>? =
                this.constructorRef
            val constructor = localConstructor ?: run {
                // Parameter types follow the constructor: two Strings, the two analytics models,
                // the List erased to its raw class, then the int mask and the marker.
                UserSelectionContentApiModel.ImageSingleSelection::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    MonetizationAnalyticsApiModel::class.java,
                    MonetizationAnalyticsUserPropertyApiModel::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // Required values are checked again because the read loop never fails on an absent
            // key. The final null occupies the marker parameter.
            return constructor.newInstance(
                conditionName ?: throw Util.missingProperty(
                    "conditionName",
                    "conditionName",
                    reader
                ),
                systemName,
                analytics,
                analyticsUserProperty,
                data_ ?: throw Util.missingProperty(
                    "data_",
                    "data",
                    reader
                ),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserSelectionContentApiModel.ImageSingleSelection?) {
        // Non-null only; nullSafe wrapping handles null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conditionName")
        conditionNameAdapter.toJson(writer, value_.conditionName)
        writer.name("systemName")
        systemNameAdapter.toJson(writer, value_.systemName)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value_.analytics)
        writer.name("analyticsUserProperty")
        analyticsUserPropertyAdapter.toJson(writer, value_.analyticsUserProperty)
        writer.name("data")
        // The list adapter writes a JSON array, delegating each element.
        dataAdapter.toJson(writer, value_.data_)
        writer.endObject()
    }

    /**
     * 71 is the length of the appended text.
     */
    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(UserSelectionContentApiModel.ImageSingleSelection)")
    }
}
