/*
 * Reads and writes SingleHorizontalSelection as a JSON object with five named fields, passing each
 * value to an adapter fetched from the Moshi instance when this adapter is built. fromJson walks
 * the object once, keeps the last value seen for each name, and records in a bitmask which
 * defaulted properties appeared. Once the object is closed, it calls the primary constructor if
 * every defaulted property was read, and otherwise a default-argument constructor that is found by
 * reflection and cached across calls. conditionName and data are required: a JSON null for either
 * fails during the read, and a missing key fails after it. toJson always writes all five names in
 * a fixed order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsUserPropertyApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.SingleHorizontalSelection
import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.SingleHorizontalSelection.HorizontalSelectionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSelectionContentApiModel_SingleHorizontalSelectionJsonAdapter(moshi: Moshi) : JsonAdapter<UserSelectionContentApiModel.SingleHorizontalSelection>() {
    @Volatile
    private var constructorRef: Constructor<SingleHorizontalSelection>? = null

    /**
     * selectName returns the position of a name in this list, so this order fixes the numbers used
     * in the when branches of fromJson. Unknown names yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("systemName", "conditionName", "analytics", "analyticsUserProperty", "data")
    private val nullableStringAdapter1: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "systemName")
    private val stringAdapter1: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conditionName")
    private val nullableMonetizationAnalyticsApiModelAdapter: JsonAdapter<MonetizationAnalyticsApiModel?> = moshi.adapter(MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics")
    private val nullableMonetizationAnalyticsUserPropertyApiModelAdapter: JsonAdapter<MonetizationAnalyticsUserPropertyApiModel?> = moshi.adapter(MonetizationAnalyticsUserPropertyApiModel::class.java, emptySet(), "analyticsUserProperty")
    /**
     * Built from java.util.List with HorizontalSelectionData as the element type, so each array
     * element is read and written by the adapter Moshi supplies for that class.
     */
    private val listOfHorizontalSelectionDataAtSelectionDataAdapter: JsonAdapter<List<HorizontalSelectionData>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, HorizontalSelectionData::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): SingleHorizontalSelection? {
        reader.beginObject()
        // Starts with every bit set. Reading systemName clears bit 0 and reading analytics clears
        // bit 2. A bit that is still set tells the default-argument constructor to use that
        // parameter's default.
        var _flag = -1
        var systemName: String? = null
        var conditionName: String? = null
        var analytics: MonetizationAnalyticsApiModel? = null
        var analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null
        var data_: List<HorizontalSelectionData>? = null
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped together with its whole value, including any
                    // nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null still clears the bit, because the key was present and null
                // becomes the stored value instead of the default.
                0 -> systemName = nullableStringAdapter1.fromJson(reader)
                    .also { _flag = _flag and 0x1.inv() }

                // A JSON null here throws at once and names both the Kotlin property and the JSON
                // key. A missing key is only caught after endObject.
                1 -> conditionName = stringAdapter1.fromJson(reader)
                    ?: throw Util.unexpectedNull("conditionName", "conditionName", reader)

                2 -> analytics = nullableMonetizationAnalyticsApiModelAdapter.fromJson(reader)
                    .also { _flag = _flag and 0x4.inv() }

                // This branch clears no bit, so the -6 check below does not depend on whether this
                // key appeared.
                3 -> analyticsUserProperty = nullableMonetizationAnalyticsUserPropertyApiModelAdapter.fromJson(reader)

                4 -> data_ = listOfHorizontalSelectionDataAtSelectionDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        // The object is closed before the required checks run, so missingProperty is raised only
        // after every key has been consumed.
        reader.endObject()
        // Every defaulted property was read, so no defaults have to be applied
        return if (_flag == -6) {
            // -6 is -1 with bits 0 and 2 cleared (binary ...11111010). It means both systemName
            // and analytics were read, possibly as null.
            SingleHorizontalSelection(
                systemName = systemName,
                conditionName = conditionName ?: throw Util.missingProperty("conditionName", "conditionName", reader),
                analytics = analytics,
                analyticsUserProperty = analyticsUserProperty,
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            )
        } else {
            // The volatile field is copied to a local so it is read only once per call.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Kotlin's synthetic default-argument constructor takes the declared parameters,
                // then an Int mask and a DefaultConstructorMarker. The list parameter is erased to
                // java.util.List.
                constructorRef = SingleHorizontalSelection::class.java.getDeclaredConstructor(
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
            // Passes _flag as the mask and null as the marker. Example: if only analytics was
            // read, _flag is -5, and bit 0 still being set makes systemName take its declared
            // default instead of the null passed here.
            constructorRef.newInstance(
                systemName,
                conditionName ?: throw Util.missingProperty("conditionName", "conditionName", reader),
                analytics,
                analyticsUserProperty,
                data_ ?: throw Util.missingProperty("data_", "data", reader),
                _flag,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SingleHorizontalSelection?) {
        if (value_ == null) {
            // Null input is refused here. A caller that needs null handling wraps this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null. Whether a null field then appears in
        // the output depends on the writer's serializeNulls setting.
        writer.name("systemName")
        nullableStringAdapter1.toJson(writer, value_.systemName)
        writer.name("conditionName")
        stringAdapter1.toJson(writer, value_.conditionName)
        writer.name("analytics")
        nullableMonetizationAnalyticsApiModelAdapter.toJson(writer, value_.analytics)
        writer.name("analyticsUserProperty")
        nullableMonetizationAnalyticsUserPropertyApiModelAdapter.toJson(writer, value_.analyticsUserProperty)
        writer.name("data")
        listOfHorizontalSelectionDataAtSelectionDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity of 76 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(76) { append("GeneratedJsonAdapter(UserSelectionContentApiModel.SingleHorizontalSelection)") }
}
