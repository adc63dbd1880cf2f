/*
 * Converts MultipleSelection objects to and from JSON objects with Moshi, using one delegate
 * adapter per property type. fromJson reads the five properties into locals and records in an Int
 * bit mask which properties with defaults appeared. It then builds the object through either the
 * plain constructor or the Kotlin defaults constructor, which it looks up by reflection and caches
 * in constructorRef. toJson writes the same five names in a fixed order, and the delegates read
 * and write nested analytics objects and list items.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsUserPropertyApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.MultipleSelection
import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.MultipleSelection.MultipleSelectionType as Item
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class UserSelectionContentApiModel_MultipleSelectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultipleSelection>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; reordering the names without renumbering the branches would
     * send values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conditionName", "systemName", "analytics",
        "analyticsUserProperty", "data")

    /**
     * Non-null String delegate used only for conditionName; fromJson turns a JSON null into an
     * unexpectedNull error itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "conditionName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "systemName")

    private val nullableMonetizationAnalyticsApiModelAdapter:
            JsonAdapter<MonetizationAnalyticsApiModel?> =
        moshi.adapter(MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics")

    private val nullableMonetizationAnalyticsUserPropertyApiModelAdapter:
            JsonAdapter<MonetizationAnalyticsUserPropertyApiModel?> =
        moshi.adapter(MonetizationAnalyticsUserPropertyApiModel::class.java, emptySet(),
            "analyticsUserProperty")

    /**
     * The element type is built with Types so that Moshi resolves a list adapter whose items use
     * the adapter for Item.
     */
    private val listOfItemAdapter: JsonAdapter<List<Item>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Item::class.java), emptySet(), "data")

    /**
     * Filled on the first fromJson call that needs defaults, then reused; Volatile publishes the
     * reference to other threads, and two threads racing on the first lookup each store an equal
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MultipleSelection>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserSelectionContentApiModel.MultipleSelection)"

    override fun fromJson(reader: JsonReader): MultipleSelection {
        var conditionName: String? = null
        var systemName: String? = null
        var analytics: MonetizationAnalyticsApiModel? = null
        var analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null
        var data: List<Item>? = null
        // Every bit starts set, and a bit still set at the end tells the defaults constructor to
        // use that parameter's default. Bit 1 is systemName and bit 2 is analytics, matching their
        // constructor positions.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are not rejected: a later value overwrites the earlier local, and a
            // mask bit that was already cleared stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Non-null property: a JSON null is an error.
                    conditionName = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("conditionName", "conditionName", reader)
                }
                1 -> {
                    // Present in JSON, so its default is not used.
                    systemName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // Present in JSON, so its default is not used.
                    analytics = nullableMonetizationAnalyticsApiModelAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // No mask bit is cleared for analyticsUserProperty, so an absent key reaches
                    // the constructor as plain null rather than a default.
                    analyticsUserProperty =
                        nullableMonetizationAnalyticsUserPropertyApiModelAdapter.fromJson(reader)
                }
                4 -> {
                    // Non-null property: a JSON null is an error.
                    data = listOfItemAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both systemName and analytics were
        // seen. Example: JSON with only systemName leaves mask at 0xfffffffd; bit 2 is still set,
        // so the else branch lets the constructor supply the analytics default. An explicit JSON
        // null also clears its bit, so that property becomes null rather than its default.
        if (mask == 0xfffffff9.toInt()) {
            // All parameters with defaults were present, so the constructor is called directly.
            return MultipleSelection(
                conditionName = conditionName ?: throw missingProperty("conditionName", "conditionName", reader),
                systemName = systemName,
                analytics = analytics,
                analyticsUserProperty = analyticsUserProperty,
                data = data ?: throw missingProperty("data_", "data", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<MultipleSelection> = this.constructorRef ?:
                    MultipleSelection::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, MonetizationAnalyticsApiModel::class.java,
                            MonetizationAnalyticsUserPropertyApiModel::class.java,
                            List::class.java, Integer.TYPE, DefaultConstructorMarker::class.java).also {
                                this.constructorRef = it }
            // The arguments follow the declared parameter order, followed by the mask and a null
            // marker. A missing conditionName or data throws missingProperty here, as in the
            // direct branch, while an explicit JSON null was already rejected during reading.
            return localConstructor.newInstance(
                conditionName ?: throw missingProperty("conditionName", "conditionName", reader),
                    systemName,
                    analytics,
                    analyticsUserProperty,
                    data ?: throw missingProperty("data_", "data", reader),
                    mask, null)
        }
    }

    /**
     * Every property name is written even when its value is null; whether a null pair is emitted
     * or dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: MultipleSelection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conditionName")
        stringAdapter.toJson(writer, value.conditionName)
        writer.name("systemName")
        nullableStringAdapter.toJson(writer, value.systemName)
        writer.name("analytics")
        nullableMonetizationAnalyticsApiModelAdapter.toJson(writer, value.analytics)
        writer.name("analyticsUserProperty")
        nullableMonetizationAnalyticsUserPropertyApiModelAdapter.toJson(writer,
            value.analyticsUserProperty)
        writer.name("data")
        listOfItemAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
