/*
 * Converts a ButtonPrimaryApiModel to and from a JSON object, handing each field to a Moshi
 * adapter built once in the constructor. fromJson walks the keys using the options table and keeps
 * the last value seen for each key. It clears one bit of a mask when it meets analytics and
 * another for afterActionButtons. If both keys were present it calls the class constructor
 * directly. Otherwise it looks up and caches the constructor that takes the mask, so absent fields
 * get their declared defaults. toJson writes every field back under the same key names.
 */
package com.veltelio.uniwell.feature.monetization.api.model.bottomContent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import java.lang.reflect.Constructor

/**
 * Moshi adapter for ButtonPrimaryApiModel with the same eleven keys and rules as the secondary button
 * adapter; analytics and afterActionButtons may fall back to defaults, text and action must be
 * present and non-null.
 */
class MonetizationBottomContentApiModel_BottomButtonApiModel_ButtonPrimaryApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonPrimaryApiModel>() {

    /**
     * The position of each name here is the number selectName returns below, so this order must
     * match the when branches: 0 is analytics and 10 is analyticsValue. Any key not in the list
     * yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "analytics",
        "afterActionButtons",
        "text",
        "waitAnswer",
        "action",
        "conditionName",
        "conditionValue",
        "systemName",
        "systemValue",
        "analyticsAppear",
        "analyticsValue",
    )

    /**
     * The last argument is the field name, used only to label this adapter in Moshi's messages;
     * the adapter itself is chosen by type.
     */
    private val analyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel?> = moshi.adapter(
        MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics"
    )

    /**
     * Built for a list of MonetizationBottomContentApiModel, so each element is decoded by
     * whatever adapter Moshi holds for that type.
     */
    private val afterActionButtonsAdapter: JsonAdapter<List<MonetizationBottomContentApiModel?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                MonetizationBottomContentApiModel::class.java
            ), emptySet(), "afterActionButtons"
        )

    /**
     * Typed as non-null String, so fromJson must check for a JSON null itself and report it as an
     * unexpected null for text.
     */
    private val textAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "text"
    )

    /**
     * Uses the boxed Boolean class, so a JSON null can be kept as null instead of being forced
     * into a primitive.
     */
    private val waitAnswerAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "waitAnswer"
    )

    /**
     * The adapter may return null, but fromJson rejects that, because action is required.
     */
    private val actionAdapter: JsonAdapter<MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonAction?> =
        moshi.adapter(
            MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonAction::class.java,
            emptySet(),
            "action"
        )

    /**
     * This one adapter serves all six optional string keys; the name conditionName passed here is
     * only a label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "conditionName"
    )

    @Volatile
    private var constructorRef: Constructor<MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonPrimaryApiModel>? =
        null

    override fun toString() =
        "GeneratedJsonAdapter(MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonPrimaryApiModel)"

    /**
     * Reads one object. An explicit null for text or action throws at once, while a missing text
     * or action throws only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonPrimaryApiModel? {
        reader.beginObject()

        // A set bit tells the synthetic constructor to use that parameter's default value
        var mask = -1
        // Every local starts as null, so after the loop null means the key was absent or was sent
        // as null; for analytics and afterActionButtons the mask tells these two cases apart.
        var analytics: MonetizationAnalyticsApiModel? = null
        var afterActionButtons: List<MonetizationBottomContentApiModel?>? = null
        var text: String? = null
        var waitAnswer: Boolean? = null
        var action: MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonAction? = null
        var conditionName: String? = null
        var conditionValue: String? = null
        var systemName: String? = null
        var systemValue: String? = null
        var analyticsAppear: String? = null
        var analyticsValue: String? = null

        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName and skipValue together drop an unknown key along with any nested
                    // value it holds.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    analytics = analyticsAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value read is null, so an explicit
                    // "analytics": null reaches the constructor as null rather than as the
                    // default.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    afterActionButtons = afterActionButtonsAdapter.fromJson(reader)
                    // Clears bit 1. When both analytics and afterActionButtons are present, the
                    // mask becomes -1 with bits 0 and 1 cleared, which is 0xFFFFFFFC, the value
                    // tested after the loop.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> text = textAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                // There is no null check here, so waitAnswer is null both when it is sent as null
                // and when it is absent.
                3 -> waitAnswer = waitAnswerAdapter.fromJson(reader)
                4 -> action = actionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)
                5 -> conditionName = nullableStringAdapter.fromJson(reader)
                6 -> conditionValue = nullableStringAdapter.fromJson(reader)
                7 -> systemName = nullableStringAdapter.fromJson(reader)
                8 -> systemValue = nullableStringAdapter.fromJson(reader)
                9 -> analyticsAppear = nullableStringAdapter.fromJson(reader)
                10 -> analyticsValue = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // This is true only when both defaultable keys were seen. With only analytics present the
        // mask is 0xFFFFFFFE, so the else branch runs and afterActionButtons takes its default.
        return if (mask == 0xFFFFFFFC.toInt()) {
            MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonPrimaryApiModel(
                analytics = analytics,
                afterActionButtons = afterActionButtons,
                text = text ?: throw Util.missingProperty("text", "text", reader),
                waitAnswer = waitAnswer,
                action = action ?: throw Util.missingProperty("action", "action", reader),
                conditionName = conditionName,
                conditionValue = conditionValue,
                systemName = systemName,
                systemValue = systemValue,
                analyticsAppear = analyticsAppear,
                analyticsValue = analyticsValue
            )
        } else {
            // The parameter types must match the class's fields in order, followed by the int mask
            // and the marker type; any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor = constructorRef
                ?: MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonPrimaryApiModel::class.java.getDeclaredConstructor(
                    MonetizationAnalyticsApiModel::class.java,
                    List::class.java,
                    String::class.java,
                    java.lang.Boolean::class.java,
                    MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonAction::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The arguments follow the order of the constructor lookup above; the final null fills
            // the marker parameter.
            localConstructor.newInstance(
                analytics, // analytics
                afterActionButtons, // afterActionButtons
                text ?: throw Util.missingProperty("text", "text", reader), // text
                waitAnswer, // waitAnswer
                action ?: throw Util.missingProperty("action", "action", reader), // action
                conditionName, // conditionName
                conditionValue, // conditionValue
                systemName, // systemName
                systemValue, // systemValue
                analyticsAppear, // analyticsAppear
                analyticsValue, // analyticsValue
                mask,

                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonPrimaryApiModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including keys whose value is null; whether those null pairs
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("analytics")
        analyticsAdapter.toJson(
            writer,
            value_.analytics
        )

        writer.name("afterActionButtons")
        afterActionButtonsAdapter.toJson(
            writer,
            value_.afterActionButtons
        )

        writer.name("text")
        textAdapter.toJson(
            writer,
            value_.text
        )

        writer.name("waitAnswer")
        waitAnswerAdapter.toJson(
            writer,
            value_.waitAnswer
        )

        writer.name("action")
        actionAdapter.toJson(
            writer,
            value_.action
        )

        writer.name("conditionName")
        nullableStringAdapter.toJson(
            writer,
            value_.conditionName
        )

        writer.name("conditionValue")
        nullableStringAdapter.toJson(
            writer,
            value_.conditionValue
        )

        writer.name("systemName")
        nullableStringAdapter.toJson(
            writer,
            value_.systemName
        )

        writer.name("systemValue")
        nullableStringAdapter.toJson(
            writer,
            value_.systemValue
        )

        writer.name("analyticsAppear")
        nullableStringAdapter.toJson(
            writer,
            value_.analyticsAppear
        )

        writer.name("analyticsValue")
        nullableStringAdapter.toJson(
            writer,
            value_.analyticsValue
        )

        writer.endObject()
    }
}
