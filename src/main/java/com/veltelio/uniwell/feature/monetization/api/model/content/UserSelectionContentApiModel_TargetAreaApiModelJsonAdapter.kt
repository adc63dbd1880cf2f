/*
 * Converts TargetAreaApiModel to and from a six-key JSON object using Moshi. fromJson requires
 * conditionName and data, accepts null for systemName and analyticsUserProperty, and records in a
 * mask whether the two defaulted keys (analytics and imageResource) appeared. With both present it
 * calls the constructor directly; otherwise it calls a cached synthetic constructor that receives
 * the mask and fills in defaults. toJson writes the six keys back in a fixed order.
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
 * GeneratedJsonAdapter for [UserSelectionContentApiModel.TargetAreaApiModel].
 */
class UserSelectionContentApiModel_TargetAreaApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserSelectionContentApiModel.TargetAreaApiModel>() {

    /**
     * Each name's position is the index selectName returns, so the branch numbers in fromJson must
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conditionName", "systemName", "analytics", "analyticsUserProperty", "data", "imageResource")

    private val conditionNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conditionName")

    /**
     * Reused for imageResource as well as systemName.
     */
    private val systemNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "systemName")

    private val analyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel?> = moshi.adapter(MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics")

    private val analyticsUserPropertyAdapter: JsonAdapter<MonetizationAnalyticsUserPropertyApiModel?> = moshi.adapter(MonetizationAnalyticsUserPropertyApiModel::class.java, emptySet(), "analyticsUserProperty")

    /**
     * In Java, both MutableList and List are java.util.List, so this adapter reads a JSON array of
     * TargetAreaSelection objects.
     */
    private val dataAdapter: JsonAdapter<List<UserSelectionContentApiModel.TargetAreaApiModel.TargetAreaSelection>> = moshi.adapter<List<UserSelectionContentApiModel.TargetAreaApiModel.TargetAreaSelection>>(Types.newParameterizedType(MutableList::class.java, UserSelectionContentApiModel.TargetAreaApiModel.TargetAreaSelection::class.java), emptySet(), "data")

    /**
     * Looked up the first time a default is needed and reused after that.
     */
    @Volatile
    private var constructorCache: Constructor<UserSelectionContentApiModel.TargetAreaApiModel>? = null

    override fun fromJson(reader: JsonReader): UserSelectionContentApiModel.TargetAreaApiModel {
        reader.beginObject()
        // Each cleared bit marks an optional constructor parameter that was present in the JSON.
        var mask: Int = -1
        var conditionNameField: String? = null
        var systemNameField: String? = null
        var analyticsField: MonetizationAnalyticsApiModel? = null
        var analyticsUserPropertyField: MonetizationAnalyticsUserPropertyApiModel? = null
        // Stays null until the data key is read; it is required, so a null at the end of the loop
        // becomes missingProperty.
        var dataField: List<UserSelectionContentApiModel.TargetAreaApiModel.TargetAreaSelection>? = null
        var imageResourceField: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> conditionNameField = conditionNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditionName", "conditionName", reader)
                // systemName clears no mask bit; when its key is absent, null is passed.
                1 -> systemNameField = systemNameAdapter.fromJson(reader)
                2 -> {
                    analyticsField = analyticsAdapter.fromJson(reader)
                    // Bit value 4 is constructor position 2, and imageResource at position 5 uses
                    // 32.
                    mask = mask and 4.inv()
                }
                3 -> analyticsUserPropertyField = analyticsUserPropertyAdapter.fromJson(reader)
                // A null array fails immediately; an empty array is accepted. Both error calls
                // name the property "data_" and the JSON key "data".
                4 -> dataField = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                5 -> {
                    imageResourceField = systemNameAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -37 is -1 with bits 4 and 32 cleared (sum 36), so both defaulted keys were present.
        // Example: JSON with analytics but no imageResource leaves bit 32 set, giving -5, and the
        // reflective branch lets imageResource take its default.
        return if (mask.toInt() == -37) {
            UserSelectionContentApiModel.TargetAreaApiModel(
                conditionName = conditionNameField ?: throw Util.missingProperty("conditionName", "conditionName", reader),
                systemName = systemNameField,
                analytics = analyticsField,
                analyticsUserProperty = analyticsUserPropertyField,
                data = dataField ?: throw Util.missingProperty("data_", "data", reader),
                imageResource = imageResourceField
            )
        } else {
            // The lookup lists the six parameter types followed by the primitive int mask and the
            // marker class; null is passed for the marker argument.
            @Suppress("DEPRECATION")
            (constructorCache ?: UserSelectionContentApiModel.TargetAreaApiModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, MonetizationAnalyticsApiModel::class.java, MonetizationAnalyticsUserPropertyApiModel::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }).newInstance(conditionNameField ?: throw Util.missingProperty("conditionName", "conditionName", reader), systemNameField, analyticsField, analyticsUserPropertyField, dataField ?: throw Util.missingProperty("data_", "data", reader), imageResourceField, mask, null)
        }
    }

    /**
     * Throws for a null object; the data list is written as an array through its own adapter, and
     * null optional values go to their delegates unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: UserSelectionContentApiModel.TargetAreaApiModel?) {
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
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
        dataAdapter.toJson(writer, value_.data)
        writer.name("imageResource")
        systemNameAdapter.toJson(writer, value_.imageResource)
        writer.endObject()
    }

    /**
     * The builder capacity of 69 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(69) { append("GeneratedJsonAdapter(UserSelectionContentApiModel.TargetAreaApiModel)") }
}
