/*
 * Converts the text bottom-button model to and from a JSON object with eleven keys, using Moshi.
 * fromJson reads the object in one pass, matches each key against the options table, and hands
 * each value to one of the per-field adapters kept as fields. Keys it does not recognise are
 * skipped. A bit mask records whether analytics and afterActionButtons were seen. If either is
 * missing, the object is built through a constructor found by reflection that fills in defaults,
 * and that constructor is cached in constructorRef. toJson writes all eleven keys back in the same
 * order.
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

class MonetizationBottomContentApiModel_BottomButtonApiModel_ButtonSecondaryApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonSecondaryApiModel>() {

    /**
     * selectName returns a position in this list, so the numbered when branches in fromJson must
     * follow this exact order. Inserting a key here shifts every branch after it.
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

    private val analyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel?> = moshi.adapter(
        MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics"
    )

    /**
     * The list elements are decoded by whatever adapter Moshi resolves for
     * MonetizationBottomContentApiModel. A JSON null for the whole list is accepted and stored as
     * null.
     */
    private val afterActionButtonsAdapter: JsonAdapter<List<MonetizationBottomContentApiModel?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                MonetizationBottomContentApiModel::class.java
            ), emptySet(), "afterActionButtons"
        )

    /**
     * The type says non-null, but a JSON null still decodes to null here. That is why every result
     * from this adapter is null-checked in fromJson.
     */
    private val textAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "text"
    )

    /**
     * The boxed Boolean class is used so that this field can hold null.
     */
    private val waitAnswerAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "waitAnswer"
    )

    private val actionAdapter: JsonAdapter<MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonAction?> =
        moshi.adapter(
            MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonAction::class.java,
            emptySet(),
            "action"
        )

    /**
     * One instance serves all six optional string fields. The "conditionName" label is only the
     * property name handed to Moshi and applies to the other five as well.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "conditionName"
    )

    @Volatile
    private var constructorRef: Constructor<MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonSecondaryApiModel>? =
        null

    override fun toString() =
        "GeneratedJsonAdapter(MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonSecondaryApiModel)"

    override fun fromJson(
        reader: JsonReader
    ): MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonSecondaryApiModel? {
        reader.beginObject()

        // A set bit tells the synthetic constructor to use that parameter's default value
        var mask = -1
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
            // Repeated keys are not rejected, so a later occurrence overwrites an earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value are consumed, so the reader ends up on the next
                    // property.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    analytics = analyticsAdapter.fromJson(reader)
                    // Clearing bit 0 records that the key appeared, even when its value was JSON
                    // null, so an explicit null replaces the default. Example: mask -1
                    // (0xFFFFFFFF) becomes 0xFFFFFFFE.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    afterActionButtons = afterActionButtonsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                // A JSON null for text fails here with unexpectedNull. A key that never appears is
                // reported later as missingProperty.
                2 -> text = textAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                // waitAnswer has no mask bit, so a missing key and a JSON null both reach the
                // constructor as null.
                3 -> waitAnswer = waitAnswerAdapter.fromJson(reader)
                4 -> action = actionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)
                // Like waitAnswer, these six strings have no mask bit, so a missing key leaves
                // them null.
                5 -> conditionName = nullableStringAdapter.fromJson(reader)
                6 -> conditionValue = nullableStringAdapter.fromJson(reader)
                7 -> systemName = nullableStringAdapter.fromJson(reader)
                8 -> systemValue = nullableStringAdapter.fromJson(reader)
                9 -> analyticsAppear = nullableStringAdapter.fromJson(reader)
                10 -> analyticsValue = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Both bits cleared means both defaulted keys were present, so the primary constructor can
        // be called directly. Example: a body with only analytics leaves mask at 0xFFFFFFFE, which
        // fails this test and takes the reflective path. There, the still-set bit 1 makes
        // afterActionButtons take its declared default.
        return if (mask == 0xFFFFFFFC.toInt()) {
            MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonSecondaryApiModel(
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
            // The lookup needs the eleven property types in declaration order, then the primitive
            // int mask, then the marker class.
            val localConstructor = constructorRef
                ?: MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonSecondaryApiModel::class.java.getDeclaredConstructor(
                    MonetizationAnalyticsApiModel::class.java,
                    List::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonAction::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Arguments must match that parameter order, and the trailing null fills the marker
            // slot. text and action are checked again because they stay null when their keys never
            // appeared.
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
        value_: MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonSecondaryApiModel?
    ) {
        // Null is refused rather than written, so callers that may hold null must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in options order, whatever its value. Whether null-valued keys
        // actually appear in the output depends on the writer's serializeNulls setting.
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
