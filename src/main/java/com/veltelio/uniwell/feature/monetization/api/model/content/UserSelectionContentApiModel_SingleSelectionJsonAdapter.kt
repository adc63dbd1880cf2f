/*
 * Converts SingleSelection to and from a JSON object of five named fields, handling each value
 * with an adapter fetched from Moshi when this adapter is built. The data field is a list of
 * UserSelectionData, read element by element. fromJson keeps the last value for each name and a
 * bitmask of which defaulted properties appeared. It constructs the object directly when both
 * systemName and analytics were read, and otherwise through a reflectively found default-argument
 * constructor cached in a volatile field. conditionName and data must be present and non-null, and
 * toJson writes all five names in the order of the options list.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsUserPropertyApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.SingleSelection
import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.SingleSelection.UserSelectionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSelectionContentApiModel_SingleSelectionJsonAdapter(moshi: Moshi) : JsonAdapter<UserSelectionContentApiModel.SingleSelection>() {
    /**
     * Shared across calls, looked up lazily and stored without locking, so concurrent first reads
     * may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SingleSelection>? = null

    /**
     * Here conditionName is index 0 and systemName is index 1, the reverse of the
     * SingleHorizontalSelection adapter, so the bit positions in _flag differ as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conditionName", "systemName", "analytics", "analyticsUserProperty", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conditionName")
    private val nullableStringAdapter1: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "systemName")
    private val nullableMonetizationAnalyticsApiModelAdapter: JsonAdapter<MonetizationAnalyticsApiModel?> = moshi.adapter(MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics")
    private val nullableMonetizationAnalyticsUserPropertyApiModelAdapter: JsonAdapter<MonetizationAnalyticsUserPropertyApiModel?> = moshi.adapter(MonetizationAnalyticsUserPropertyApiModel::class.java, emptySet(), "analyticsUserProperty")
    /**
     * Uses UserSelectionData as the element type over the erased java.util.List. Each element goes
     * through Moshi's adapter for that class.
     */
    private val listOfUserSelectionDataAtSelectionDataAdapter: JsonAdapter<List<UserSelectionData>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, UserSelectionData::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): UserSelectionContentApiModel.SingleSelection? {
        reader.beginObject()
        // Reading systemName (index 1) clears bit 1, and reading analytics (index 2) clears bit 2.
        // Each bit matches the position of its constructor parameter.
        var _flag = -1
        var conditionName: String? = null
        var systemName: String? = null
        var analytics: MonetizationAnalyticsApiModel? = null
        var analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null
        var data_: List<UserSelectionData>? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and a repeated key replaces the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null throws here. Only a missing key reaches the missingProperty checks
                // after endObject.
                0 -> conditionName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("conditionName", "conditionName", reader)

                1 -> systemName = nullableStringAdapter1.fromJson(reader)
                    .also { _flag = _flag and 0x2.inv() }

                2 -> analytics = nullableMonetizationAnalyticsApiModelAdapter.fromJson(reader)
                    .also { _flag = _flag and 0x4.inv() }

                // This branch sets no bit, so this key does not affect the -7 check.
                3 -> analyticsUserProperty = nullableMonetizationAnalyticsUserPropertyApiModelAdapter.fromJson(reader)

                // An empty array is accepted. Only a JSON null or a missing key fails.
                4 -> data_ = listOfUserSelectionDataAtSelectionDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // Every defaulted property was read, so no defaults have to be applied
        return if (_flag == -7) {
            // -7 is -1 with bits 1 and 2 cleared (binary ...11111001). Both systemName and
            // analytics appeared, possibly as JSON null, so no default is needed.
            SingleSelection(
                conditionName = conditionName ?: throw Util.missingProperty("conditionName", "conditionName", reader),
                systemName = systemName,
                analytics = analytics,
                analyticsUserProperty = analyticsUserProperty,
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The signature is the five declared parameter types, then Int for the mask and
                // then the DefaultConstructorMarker class.
                constructorRef = SingleSelection::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    MonetizationAnalyticsApiModel::class.java,
                    MonetizationAnalyticsUserPropertyApiModel::class.java,
                    MutableList::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = constructorRef
            }
            // Example: if systemName was read but analytics was absent, _flag is -3. Bit 2 is
            // still set, so analytics takes its declared default instead of the null passed here.
            constructorRef.newInstance(
                conditionName ?: throw Util.missingProperty("conditionName", "conditionName", reader),
                systemName,
                analytics,
                analyticsUserProperty,
                data_ ?: throw Util.missingProperty("data_", "data", reader),
                _flag,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserSelectionContentApiModel.SingleSelection?) {
        if (value_ == null) {
            // Null is rejected outright. Wrapping this adapter with nullSafe() is how a caller
            // writes nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in this fixed order with nulls included. The writer's serializeNulls
        // setting decides whether null fields appear in the output.
        writer.name("conditionName")
        stringAdapter.toJson(writer, value_.conditionName)
        writer.name("systemName")
        nullableStringAdapter1.toJson(writer, value_.systemName)
        writer.name("analytics")
        nullableMonetizationAnalyticsApiModelAdapter.toJson(writer, value_.analytics)
        writer.name("analyticsUserProperty")
        nullableMonetizationAnalyticsUserPropertyApiModelAdapter.toJson(writer, value_.analyticsUserProperty)
        writer.name("data")
        listOfUserSelectionDataAtSelectionDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity of 66 matches the length of the appended text.
     */
    override fun toString(): String = buildString(66) { append("GeneratedJsonAdapter(UserSelectionContentApiModel.SingleSelection)") }
}
