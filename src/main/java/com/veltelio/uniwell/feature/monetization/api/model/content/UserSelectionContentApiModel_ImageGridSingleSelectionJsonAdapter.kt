/*
 * Reads and writes UserSelectionContentApiModel.ImageGridSingleSelection, whose JSON holds a
 * required conditionName and data list plus the nullable systemName, analytics and
 * analyticsUserProperty. fromJson accepts the keys in any order and uses a bit mask to record
 * whether systemName and analytics appeared. When both appeared it calls the primary constructor;
 * otherwise it calls the Kotlin default-argument constructor, found by reflection and cached in
 * constructorRef. toJson writes all five keys back in a fixed order through the same adapters.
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

class UserSelectionContentApiModel_ImageGridSingleSelectionJsonAdapter(moshi: Moshi) : JsonAdapter<UserSelectionContentApiModel.ImageGridSingleSelection>() {
    /**
     * A key's position in this list is its branch number in fromJson, from conditionName at 0 to
     * data at 4.
     */
    val options: JsonReader.Options = JsonReader.Options.of("conditionName", "systemName", "analytics", "analyticsUserProperty", "data")

    val conditionNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conditionName")

    val systemNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "systemName")

    val analyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel?> = moshi.adapter(MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics")

    val analyticsUserPropertyAdapter: JsonAdapter<MonetizationAnalyticsUserPropertyApiModel?> = moshi.adapter(MonetizationAnalyticsUserPropertyApiModel::class.java, emptySet(), "analyticsUserProperty")

    /**
     * Built from a parameterized List type, so Moshi reads the JSON array element by element with
     * the UserSelectionData adapter; an empty array yields an empty list.
     */
    val dataAdapter: JsonAdapter<List<UserSelectionContentApiModel.ImageGridSingleSelection.UserSelectionData>> = moshi.adapter(Types.newParameterizedType(List::class.java, UserSelectionContentApiModel.ImageGridSingleSelection.UserSelectionData::class.java), emptySet(), "data")

    /**
     * Holds the default-argument constructor after its first lookup; the field is volatile, so the
     * cached reference is visible across threads.
     */
    @Volatile
    var constructorRef: Constructor<UserSelectionContentApiModel.ImageGridSingleSelection>? = null

    override fun toString(): String = buildString(75) { append("GeneratedJsonAdapter(UserSelectionContentApiModel.ImageGridSingleSelection)") }

    override fun fromJson(reader: JsonReader): UserSelectionContentApiModel.ImageGridSingleSelection? {
        var conditionName: String? = null
        var systemName: String? = null
        var analytics: MonetizationAnalyticsApiModel? = null
        var analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null
        var data: List<UserSelectionContentApiModel.ImageGridSingleSelection.UserSelectionData>? = null
        // Set bits tell the synthetic constructor which parameters take their defaults
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    conditionName = this.conditionNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditionName", "conditionName", reader)
                }
                1 -> {
                    systemName = this.systemNameAdapter.fromJson(reader)
                    // systemName is the second constructor parameter, hence 2, and analytics is
                    // the third, hence 4. The bits are cleared even for an explicit null, so null
                    // replaces the default.
                    mask = mask and 2.inv()
                }
                2 -> {
                    analytics = this.analyticsAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    analyticsUserProperty = this.analyticsUserPropertyAdapter.fromJson(reader)
                }
                4 -> {
                    // An explicit null and a missing data key are both errors; the null fails
                    // here, and the missing key fails after the loop.
                    data = this.dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing 2 and 4 from -1 gives -7, so the direct call happens only when both systemName
        // and analytics appeared. If only systemName appeared, mask is -3 and the reflective path
        // supplies the default for analytics.
        return if (mask == -7) {
            UserSelectionContentApiModel.ImageGridSingleSelection(
                conditionName = conditionName ?: throw Util.missingProperty("conditionName", "conditionName", reader),
                systemName = systemName,
                analytics = analytics,
                analyticsUserProperty = analyticsUserProperty,
                data = data ?: throw Util.missingProperty("data_", "data", reader)
            )
        } else {
            // The data parameter is looked up as MutableList::class.java, which is java.util.List,
            // the same erased type a Kotlin List parameter has on the JVM. The last two types are
            // the int mask and the marker.
            val constructor: Constructor<UserSelectionContentApiModel.ImageGridSingleSelection> = this.constructorRef ?: UserSelectionContentApiModel.ImageGridSingleSelection::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                MonetizationAnalyticsApiModel::class.java,
                MonetizationAnalyticsUserPropertyApiModel::class.java,
                MutableList::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Each bit still set in the mask makes that parameter take its default, and the
            // trailing null fills the marker slot.
            return constructor.newInstance(
                conditionName ?: throw Util.missingProperty("conditionName", "conditionName", reader),
                systemName, analytics, analyticsUserProperty, data ?: throw Util.missingProperty("data_", "data", reader),
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserSelectionContentApiModel.ImageGridSingleSelection?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conditionName")
        this.conditionNameAdapter.toJson(writer, value.conditionName)
        writer.name("systemName")
        this.systemNameAdapter.toJson(writer, value.systemName)
        writer.name("analytics")
        this.analyticsAdapter.toJson(writer, value.analytics)
        writer.name("analyticsUserProperty")
        this.analyticsUserPropertyAdapter.toJson(writer, value.analyticsUserProperty)
        // data is written last through the list adapter, as a JSON array in list order.
        writer.name("data")
        this.dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
