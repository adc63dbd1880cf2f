/*
 * Converts SliderApiModel to and from a ten-key JSON object using Moshi. fromJson collects each
 * key into a nullable local. It requires conditionName, min, max, step and stepContent, and tracks
 * in a mask whether the three defaulted keys (analytics, startCaption and endCaption) appeared.
 * When all three are present it calls the constructor directly; otherwise it calls a cached
 * synthetic constructor that fills in defaults for the bits left set. toJson writes the ten keys
 * back in declaration order.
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
 * GeneratedJsonAdapter for [UserSelectionContentApiModel.SliderApiModel].
 */
class UserSelectionContentApiModel_SliderApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserSelectionContentApiModel.SliderApiModel>() {

    /**
     * Each name's position is the index selectName returns, so the branch numbers in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conditionName", "systemName", "analytics", "analyticsUserProperty", "startCaption", "endCaption", "min", "max", "step", "stepContent")

    private val conditionNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conditionName")

    /**
     * Shared by systemName, startCaption and endCaption, which are all nullable strings.
     */
    private val systemNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "systemName")

    private val analyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel?> = moshi.adapter(MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics")

    private val analyticsUserPropertyAdapter: JsonAdapter<MonetizationAnalyticsUserPropertyApiModel?> = moshi.adapter(MonetizationAnalyticsUserPropertyApiModel::class.java, emptySet(), "analyticsUserProperty")

    /**
     * A single int adapter serves min, max and step.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "min")

    /**
     * The parameterized Map type carries the String key and TextBlockApiModel value types through
     * to Moshi, so stepContent is read as an object of nested text blocks.
     */
    private val stepContentAdapter: JsonAdapter<Map<String, MonetizationContentApiModel.TextBlockApiModel>> = moshi.adapter<Map<String, MonetizationContentApiModel.TextBlockApiModel>>(Types.newParameterizedType(Map::class.java, String::class.java, MonetizationContentApiModel.TextBlockApiModel::class.java), emptySet(), "stepContent")

    @Volatile
    private var constructorCache: Constructor<UserSelectionContentApiModel.SliderApiModel>? = null

    override fun fromJson(reader: JsonReader): UserSelectionContentApiModel.SliderApiModel {
        reader.beginObject()
        // Each cleared bit marks an optional constructor parameter that was present in the JSON.
        var mask: Int = -1
        var conditionNameField: String? = null
        var systemNameField: String? = null
        var analyticsField: MonetizationAnalyticsApiModel? = null
        var analyticsUserPropertyField: MonetizationAnalyticsUserPropertyApiModel? = null
        var startCaptionField: String? = null
        var endCaptionField: String? = null
        // Boxed holders let null mean "not seen yet"; the values are unboxed when passed to the
        // constructor.
        var minField: Int? = null
        var maxField: Int? = null
        var stepField: Int? = null
        var stepContentField: Map<String, MonetizationContentApiModel.TextBlockApiModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> conditionNameField = conditionNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditionName", "conditionName", reader)
                // systemName clears no mask bit, so when its key is absent it stays null and null
                // is what gets passed.
                1 -> systemNameField = systemNameAdapter.fromJson(reader)
                2 -> {
                    analyticsField = analyticsAdapter.fromJson(reader)
                    // Mask bits follow constructor parameter positions: analytics is index 2
                    // (value 4), and startCaption and endCaption are indexes 4 and 5 (values 16
                    // and 32).
                    mask = mask and 4.inv()
                }
                // Like systemName, analyticsUserProperty has no mask bit and stays null when
                // absent.
                3 -> analyticsUserPropertyField = analyticsUserPropertyAdapter.fromJson(reader)
                4 -> {
                    startCaptionField = systemNameAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    endCaptionField = systemNameAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                // A JSON null for min, max or step fails immediately with unexpectedNull; a
                // missing key fails after the loop with missingProperty.
                6 -> minField = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
                7 -> maxField = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
                8 -> stepField = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step", "step", reader)
                // A null stepContent is rejected; an empty JSON object is accepted as an empty
                // map.
                9 -> stepContentField = stepContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepContent", "stepContent", reader)
            }
        }
        reader.endObject()
        // -53 is -1 with 4, 16 and 32 cleared (sum 52), meaning all three defaulted keys appeared.
        // Example: a body with analytics but neither caption gives -1 and 4.inv() = -5, so the
        // synthetic constructor runs with bits 16 and 32 set and both captions take their
        // defaults.
        return if (mask.toInt() == -53) {
            // Constructor arguments are evaluated first, so in either branch a missingProperty
            // error is thrown before any object is built.
            UserSelectionContentApiModel.SliderApiModel(
                conditionName = conditionNameField ?: throw Util.missingProperty("conditionName", "conditionName", reader),
                systemName = systemNameField,
                analytics = analyticsField,
                analyticsUserProperty = analyticsUserPropertyField,
                startCaption = startCaptionField,
                endCaption = endCaptionField,
                min = minField ?: throw Util.missingProperty("min", "min", reader),
                max = maxField ?: throw Util.missingProperty("max", "max", reader),
                step = stepField ?: throw Util.missingProperty("step", "step", reader),
                stepContent = stepContentField ?: throw Util.missingProperty("stepContent", "stepContent", reader)
            )
        } else {
            (constructorCache ?: UserSelectionContentApiModel.SliderApiModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, MonetizationAnalyticsApiModel::class.java, MonetizationAnalyticsUserPropertyApiModel::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }).newInstance(conditionNameField ?: throw Util.missingProperty("conditionName", "conditionName", reader), systemNameField, analyticsField, analyticsUserPropertyField, startCaptionField, endCaptionField, minField ?: throw Util.missingProperty("min", "min", reader), maxField ?: throw Util.missingProperty("max", "max", reader), stepField ?: throw Util.missingProperty("step", "step", reader), stepContentField ?: throw Util.missingProperty("stepContent", "stepContent", reader), mask, null)
        }
    }

    /**
     * Throws for a null object; min, max and step are written as numbers, and analytics,
     * analyticsUserProperty and stepContent are delegated to their own adapters.
     */
    override fun toJson(writer: JsonWriter, value_: UserSelectionContentApiModel.SliderApiModel?) {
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
        writer.name("startCaption")
        systemNameAdapter.toJson(writer, value_.startCaption)
        writer.name("endCaption")
        systemNameAdapter.toJson(writer, value_.endCaption)
        writer.name("min")
        intAdapter.toJson(writer, value_.min)
        writer.name("max")
        intAdapter.toJson(writer, value_.max)
        writer.name("step")
        intAdapter.toJson(writer, value_.step)
        writer.name("stepContent")
        stepContentAdapter.toJson(writer, value_.stepContent)
        writer.endObject()
    }

    /**
     * The builder capacity of 65 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(65) { append("GeneratedJsonAdapter(UserSelectionContentApiModel.SliderApiModel)") }
}
