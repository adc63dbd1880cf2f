/*
 * Converts JSON objects to and from ScreenApiModel.NotificationsScreenApiModel with Moshi. The
 * constructor asks the Moshi instance for one delegate adapter per property type, and fromJson and
 * toJson pass each property through the matching delegate, keyed by the names in options. fromJson
 * first gathers values into locals and records in an int mask which properties that have defaults
 * were present. If all of them were present, it calls the Kotlin constructor directly; otherwise
 * it looks up the constructor overload that takes the mask, caches it in constructorRef and lets
 * that overload fill in the defaults. autoNext and nextStepConditions have no default and must be
 * present with non-null values.
 */
package com.veltelio.uniwell.feature.monetization.api.model

import com.veltelio.uniwell.feature.monetization.api.model.bottomContent.MonetizationBottomContentApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.ButtonApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.MonetizationContentApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScreenApiModel_NotificationsScreenApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ScreenApiModel.NotificationsScreenApiModel>() {

    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches in fromJson. It must also match the mask bits: index n, for n from 1 to 11,
     * clears bit n.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("autoNext", "skipBackStack", "showProgress", "showLabel", "selectionRequired", "availableLanguages", "background", "analyticsAppear", "userProperties", "afterActionContent", "bottomButtons", "bottomContent", "nextStepConditions")

    /**
     * One adapter is shared by all four Boolean properties. The trailing name only labels a failed
     * adapter lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "autoNext")

    private val selectionRequiredAdapter: JsonAdapter<SelectionRequiredApiModel?> = moshi.adapter<SelectionRequiredApiModel?>(SelectionRequiredApiModel::class.java, emptySet(), "selectionRequired")

    private val availableLanguagesAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "availableLanguages")

    /**
     * Shared by background and analyticsAppear, which are both nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "background")

    private val userPropertiesAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "userProperties")

    private val afterActionContentAdapter: JsonAdapter<List<MonetizationContentApiModel>?> = moshi.adapter<List<MonetizationContentApiModel>?>(Types.newParameterizedType(List::class.java, MonetizationContentApiModel::class.java), emptySet(), "afterActionContent")

    private val bottomButtonsAdapter: JsonAdapter<List<ButtonApiModel>?> = moshi.adapter<List<ButtonApiModel>?>(Types.newParameterizedType(List::class.java, ButtonApiModel::class.java), emptySet(), "bottomButtons")

    private val bottomContentAdapter: JsonAdapter<List<MonetizationBottomContentApiModel>?> = moshi.adapter<List<MonetizationBottomContentApiModel>?>(Types.newParameterizedType(List::class.java, MonetizationBottomContentApiModel::class.java), emptySet(), "bottomContent")

    private val nextStepConditionsAdapter: JsonAdapter<NextStepConditionsApiModel?> = moshi.adapter<NextStepConditionsApiModel?>(NextStepConditionsApiModel::class.java, emptySet(), "nextStepConditions")

    @Volatile
    private var constructorRef: Constructor<ScreenApiModel.NotificationsScreenApiModel>? = null

    override fun fromJson(reader: JsonReader): ScreenApiModel.NotificationsScreenApiModel {
        // autoNext starts null and has no mask bit because it has no default. If its key never
        // appears, the constructor call below throws missingProperty.
        var autoNext: Boolean? = null
        // The three defaulted Booleans start as false so that the !! further down cannot fail.
        // When their key is absent, the mask makes the constructor use the declared default
        // instead of this false.
        var skipBackStack: Boolean? = false
        var showProgress: Boolean? = false
        var showLabel: Boolean? = false
        var selectionRequired: SelectionRequiredApiModel? = null
        var availableLanguages: List<String>? = null
        var background: String? = null
        var analyticsAppear: String? = null
        var userProperties: Map<String, String>? = null
        var afterActionContent: List<MonetizationContentApiModel>? = null
        var bottomButtons: List<ButtonApiModel>? = null
        var bottomContent: List<MonetizationBottomContentApiModel>? = null
        var nextStepConditions: NextStepConditionsApiModel? = null
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their value. A repeated key
            // overwrites the earlier value and clears the same bit again.
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    autoNext = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property is rejected here with
                    // unexpectedNull, which names the property and the reader's position.
                    if (autoNext == null) throw Util.unexpectedNull("autoNext", "autoNext", reader)
                }
                1 -> {
                    skipBackStack = booleanAdapter.fromJson(reader)
                    if (skipBackStack == null) throw Util.unexpectedNull("skipBackStack", "skipBackStack", reader)
                    // -3 equals ~2, which clears bit 1. Each later branch clears bit n with ~(1
                    // shl n); for example, -5 equals ~4 and clears bit 2.
                    mask = mask and -3
                }
                2 -> {
                    showProgress = booleanAdapter.fromJson(reader)
                    if (showProgress == null) throw Util.unexpectedNull("showProgress", "showProgress", reader)
                    mask = mask and -5
                }
                3 -> {
                    showLabel = booleanAdapter.fromJson(reader)
                    if (showLabel == null) throw Util.unexpectedNull("showLabel", "showLabel", reader)
                    mask = mask and -9
                }
                4 -> {
                    selectionRequired = selectionRequiredAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit. So null replaces the declared
                    // default instead of being treated as an absent key.
                    mask = mask and -17
                }
                5 -> { availableLanguages = availableLanguagesAdapter.fromJson(reader); mask = mask and -33 }
                6 -> { background = stringAdapter.fromJson(reader); mask = mask and -65 }
                7 -> { analyticsAppear = stringAdapter.fromJson(reader); mask = mask and -129 }
                8 -> { userProperties = userPropertiesAdapter.fromJson(reader); mask = mask and -257 }
                9 -> { afterActionContent = afterActionContentAdapter.fromJson(reader); mask = mask and -513 }
                10 -> { bottomButtons = bottomButtonsAdapter.fromJson(reader); mask = mask and -1025 }
                11 -> { bottomContent = bottomContentAdapter.fromJson(reader); mask = mask and -2049 }
                // Like autoNext, nextStepConditions has no default and no mask bit, and a null
                // value is rejected.
                12 -> {
                    nextStepConditions = nextStepConditionsAdapter.fromJson(reader)
                    if (nextStepConditions == null) throw Util.unexpectedNull("nextStepConditions", "nextStepConditions", reader)
                }
            }
        }
        // endObject consumes the closing brace, which leaves the reader positioned after this
        // object for the caller.
        reader.endObject()
        // -4095 is all ones with bits 1 to 11 cleared (~4094), meaning every defaulted property
        // was present. For example, if only background is absent, bit 6 stays set, mask becomes
        // -4095 + 64 = -4031, and the else branch runs.
        return if (mask == -4095) {
            // Every key was present, so a direct named-argument call builds the object without
            // reflection.
            ScreenApiModel.NotificationsScreenApiModel(
                autoNext = autoNext ?: throw Util.missingProperty("autoNext", "autoNext", reader),
                skipBackStack = skipBackStack!!,
                showProgress = showProgress!!,
                showLabel = showLabel!!,
                selectionRequired = selectionRequired,
                availableLanguages = availableLanguages,
                background = background,
                analyticsAppear = analyticsAppear,
                userProperties = userProperties,
                afterActionContent = afterActionContent,
                bottomButtons = bottomButtons,
                bottomContent = bottomContent,
                nextStepConditions = nextStepConditions ?: throw Util.missingProperty("nextStepConditions", "nextStepConditions", reader)
            )
        } else {
            // Some properties are missing: use the synthetic constructor that applies their defaults
            val constructorRef = this.constructorRef ?: ScreenApiModel.NotificationsScreenApiModel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, SelectionRequiredApiModel::class.java, List::class.java,
                String::class.java, String::class.java, Map::class.java, List::class.java, List::class.java, List::class.java, NextStepConditionsApiModel::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in the mask tell this constructor which arguments to replace with their
            // declared defaults, so the false or null passed for an absent property is ignored.
            // The final null fills the marker parameter. The required properties are still checked
            // first and throw missingProperty if absent.
            val result = constructorRef.newInstance(
                autoNext ?: throw Util.missingProperty("autoNext", "autoNext", reader), skipBackStack!!, showProgress!!, showLabel!!, selectionRequired, availableLanguages, background, analyticsAppear, userProperties, afterActionContent, bottomButtons, bottomContent,
                nextStepConditions ?: throw Util.missingProperty("nextStepConditions", "nextStepConditions", reader),
                mask,
                null)
            result
        }
    }

    /**
     * Writes all thirteen properties in the order of options, including those equal to their
     * defaults. Null values are handed to the writer, whose serializeNulls setting decides whether
     * the name and the null appear.
     */
    override fun toJson(writer: JsonWriter, value_: ScreenApiModel.NotificationsScreenApiModel?) {
        // A null value is not written as JSON null; a caller that needs that behaviour must wrap
        // this adapter with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("autoNext")
        booleanAdapter.toJson(writer, value_.autoNext)
        writer.name("skipBackStack")
        booleanAdapter.toJson(writer, value_.skipBackStack)
        writer.name("showProgress")
        booleanAdapter.toJson(writer, value_.showProgress)
        writer.name("showLabel")
        booleanAdapter.toJson(writer, value_.showLabel)
        writer.name("selectionRequired")
        selectionRequiredAdapter.toJson(writer, value_.selectionRequired)
        writer.name("availableLanguages")
        availableLanguagesAdapter.toJson(writer, value_.availableLanguages)
        writer.name("background")
        stringAdapter.toJson(writer, value_.background)
        writer.name("analyticsAppear")
        stringAdapter.toJson(writer, value_.analyticsAppear)
        writer.name("userProperties")
        userPropertiesAdapter.toJson(writer, value_.userProperties)
        writer.name("afterActionContent")
        afterActionContentAdapter.toJson(writer, value_.afterActionContent)
        writer.name("bottomButtons")
        bottomButtonsAdapter.toJson(writer, value_.bottomButtons)
        writer.name("bottomContent")
        bottomContentAdapter.toJson(writer, value_.bottomContent)
        writer.name("nextStepConditions")
        nextStepConditionsAdapter.toJson(writer, value_.nextStepConditions)
        writer.endObject()
    }

    /**
     * Names the handled type when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ScreenApiModel.NotificationsScreenApiModel)"
    }
}
