/*
 * Converts ButtonApiModel.ButtonSecondaryApiModel to and from a JSON object with Moshi, passing
 * each property to an adapter taken once from the Moshi instance. fromJson reads names in any
 * order and requires text and actionType. It records in a bit mask which of the two nullable
 * properties appeared, and that mask chooses between the plain constructor and a reflective one
 * that lets the class supply defaults. toJson writes all four properties in a fixed order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ButtonApiModel_ButtonSecondaryApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonApiModel.ButtonSecondaryApiModel>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson (0 for
     * text through 3 for analytics) must keep this order; any other name gives -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("text", "actionType", "afterActionButtons", "analytics")
    val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    val actionTypeAdapter: JsonAdapter<ButtonApiModel.ActionType> =
        moshi.adapter(ButtonApiModel.ActionType::class.java, emptySet(), "actionType")
    val afterActionButtonsAdapter: JsonAdapter<List<ButtonApiModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ButtonApiModel::class.java), emptySet(), "afterActionButtons")
    val analyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel?> =
        moshi.adapter(MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics")

    @Volatile
    var constructorCache: Constructor<ButtonApiModel.ButtonSecondaryApiModel>? = null

    override fun fromJson(reader: JsonReader): ButtonApiModel.ButtonSecondaryApiModel {
        reader.beginObject()
        var text: String? = null
        var actionType: ButtonApiModel.ActionType? = null
        var afterActionButtons: List<ButtonApiModel>? = null
        var analytics: MonetizationAnalyticsApiModel? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull, while an absent key throws
                // missingProperty after the loop; if a name repeats, the last value read wins.
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> actionType = actionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionType", "actionType", reader)
                2 -> {
                    afterActionButtons = afterActionButtonsAdapter.fromJson(reader)
                    // Clears bit 2, the position of afterActionButtons among the constructor
                    // parameters; an explicit JSON null still clears it, so that null is kept
                    // rather than replaced by a default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    analytics = analyticsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1, clearing bit 2 gives 0xfffffffb and then clearing bit 3 gives
        // 0xfffffff3, so this holds only when both optional keys were present.
        if (mask0 == 0xfffffff3.toInt()) {
            return ButtonApiModel.ButtonSecondaryApiModel(
                text ?: throw Util.missingProperty("text", "text", reader),
                actionType ?: throw Util.missingProperty("actionType", "actionType", reader),
                afterActionButtons,
                analytics
            )
        } else {
            // Missing optional properties are filled in by the constructor that takes the defaults mask
            val localConstructor: Constructor<ButtonApiModel.ButtonSecondaryApiModel> =
                this.constructorCache ?: ButtonApiModel.ButtonSecondaryApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    ButtonApiModel.ActionType::class.java,
                    List::class.java,
                    MonetizationAnalyticsApiModel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // The mask and the null marker fill the last two slots of the constructor looked up
            // above, whose parameter types must match the class's properties in declaration order.
            return localConstructor.newInstance(
                text ?: throw Util.missingProperty("text", "text", reader),
                actionType ?: throw Util.missingProperty("actionType", "actionType", reader),
                afterActionButtons,
                analytics,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ButtonApiModel.ButtonSecondaryApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The four names are written in the same order every time, and the nullable values are
        // passed to their adapters even when null.
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("actionType")
        actionTypeAdapter.toJson(writer, value_.actionType)
        writer.name("afterActionButtons")
        afterActionButtonsAdapter.toJson(writer, value_.afterActionButtons)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value_.analytics)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(60) { append("GeneratedJsonAdapter(ButtonApiModel.ButtonSecondaryApiModel)") }
    }
}
