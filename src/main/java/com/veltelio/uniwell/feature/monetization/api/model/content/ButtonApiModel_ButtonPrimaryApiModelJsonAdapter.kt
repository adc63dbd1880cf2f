/*
 * Converts the primary button model to and from JSON. text and actionType are required, while
 * afterActionButtons and analytics are optional, with defaults declared on the model. fromJson
 * tracks which optional keys appeared in the bitmask mask0. It then builds the model either with
 * its plain constructor, when both optional keys were present, or through a cached reflective
 * constructor that fills in defaults for the missing ones. toJson writes the four fields in a
 * fixed order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ButtonApiModel_ButtonPrimaryApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonApiModel.ButtonPrimaryApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "actionType", "afterActionButtons", 
        "analytics")

    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val actionTypeAdapter: JsonAdapter<ButtonApiModel.ActionType> = moshi.adapter(ButtonApiModel.ActionType::class.java, emptySet(), "actionType")

    private val afterActionButtonsAdapter: JsonAdapter<List<ButtonApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ButtonApiModel::class.java), emptySet(), "afterActionButtons")

    private val analyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel> = moshi.adapter(MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics")

    /**
     * Caches the reflective constructor after its first lookup. Because the field is volatile, a
     * value stored by one thread is seen by others. Two threads racing on the first call each look
     * the constructor up and store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<ButtonApiModel.ButtonPrimaryApiModel>? = null

    override fun fromJson(reader: JsonReader): ButtonApiModel.ButtonPrimaryApiModel {
        var text: String? = null
        var actionType: ButtonApiModel.ActionType? = null
        var afterActionButtons: List<ButtonApiModel>? = null
        var analytics: MonetizationAnalyticsApiModel? = null
        // All bits start set, and each optional key seen clears its bit: bit 2 for
        // afterActionButtons, bit 3 for analytics. A bit still set means that field takes its
        // declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text", "text", reader)
                1 -> actionType = actionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "actionType", "actionType", reader)
                2 -> {
                    // Unlike the required fields, an explicit null is accepted here and still
                    // clears the bit, so null replaces the default rather than triggering it.
                    afterActionButtons = afterActionButtonsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF_FFFB.toInt()
                }
                3 -> {
                    analytics = analyticsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF_FFF7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 0 and 1 belong to required fields and are never cleared, so 0xFFFF_FFF3 means both
        // optional keys were read. For example, only analytics present gives 0xFFFF_FFF7, which
        // takes the reflective branch.
        return if (mask0 == 0xFFFF_FFF3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ButtonApiModel.ButtonPrimaryApiModel(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                actionType = actionType ?: throw Util.missingProperty("actionType", "actionType", reader),
                afterActionButtons = afterActionButtons,
                analytics = analytics
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ButtonApiModel.ButtonPrimaryApiModel> = this.constructorRef ?:
                    ButtonApiModel.ButtonPrimaryApiModel::class.java.getDeclaredConstructor(String::class.java,
                    ButtonApiModel.ActionType::class.java, List::class.java,
                    MonetizationAnalyticsApiModel::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Kotlin's defaults constructor takes the four values, then mask0, then a null marker.
            // For each optional field whose bit is still set, it substitutes the declared default
            // and ignores the value passed in that slot.
            localConstructor.newInstance(
                text ?: throw Util.missingProperty("text", "text", reader),
                actionType ?: throw Util.missingProperty("actionType", "actionType", reader),
                afterActionButtons,
                analytics,
                mask0,
                null
            )
        }
    }

    /**
     * Writes keys in declaration order, and any defaults applied during reading are written back
     * as ordinary values.
     */
    override fun toJson(writer: JsonWriter, value: ButtonApiModel.ButtonPrimaryApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        this.textAdapter.toJson(writer, value.text)

        writer.name("actionType")
        this.actionTypeAdapter.toJson(writer, value.actionType)

        writer.name("afterActionButtons")
        this.afterActionButtonsAdapter.toJson(writer, value.afterActionButtons)

        writer.name("analytics")
        this.analyticsAdapter.toJson(writer, value.analytics)

        writer.endObject()
    }
    
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(ButtonApiModel.ButtonPrimaryApiModel)")
    }
}
