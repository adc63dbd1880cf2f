/*
 * Converts ScreenApiModel.CalisthenicsInfoScreenApiModel to and from JSON objects with Moshi,
 * using one sub-adapter per property type, each fetched from the Moshi instance when the adapter
 * is built. fromJson matches each key against a fixed options table and decodes its value with the
 * matching sub-adapter. It also keeps an integer bit mask of which defaultable properties were
 * present. Once the object ends, the mask selects either the ordinary constructor or a reflected
 * default-filling constructor, which is looked up once and cached. toJson emits all fourteen
 * properties in the same fixed order. autoNext, nextStepConditions and calisthenicsInfoContent
 * carry no mask bit and must be present and non-null.
 */
package com.veltelio.uniwell.feature.monetization.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.feature.monetization.api.model.bottomContent.MonetizationBottomContentApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.ButtonApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.CalisthenicsInfoApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.MonetizationContentApiModel

import java.lang.reflect.Constructor

/**
 * All sub-adapters are resolved eagerly in the property initializers below, so a failure to find
 * an adapter for a nested type surfaces when this adapter is created, not on the first read.
 */
class ScreenApiModel_CalisthenicsInfoScreenApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenApiModel.CalisthenicsInfoScreenApiModel>() {
    /**
     * The position of each name here is the index selectName returns and the when in fromJson
     * branches on, so inserting or reordering a name shifts every later branch and its mask bit;
     * keys not listed yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("autoNext", "skipBackStack", "showProgress", "showLabel", "selectionRequired", "availableLanguages", "background", "analyticsAppear", "userProperties", "afterActionContent", "bottomButtons", "bottomContent", "nextStepConditions", "calisthenicsInfoContent")

    /**
     * A single Boolean adapter serves all four flags; the trailing name argument only labels
     * Moshi's error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "autoNext")

    private val selectionRequiredAdapter: JsonAdapter<SelectionRequiredApiModel> = moshi.adapter(SelectionRequiredApiModel::class.java, emptySet(), "selectionRequired")

    private val availableLanguagesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "availableLanguages")

    /**
     * Shared by background and analyticsAppear, both nullable strings, so a JSON null for either
     * decodes to null instead of failing.
     */
    private val backgroundAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "background")

    private val userPropertiesAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "userProperties")

    private val afterActionContentAdapter: JsonAdapter<List<MonetizationContentApiModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MonetizationContentApiModel::class.java), emptySet(), "afterActionContent")

    private val bottomButtonsAdapter: JsonAdapter<List<ButtonApiModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ButtonApiModel::class.java), emptySet(), "bottomButtons")

    private val bottomContentAdapter: JsonAdapter<List<MonetizationBottomContentApiModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MonetizationBottomContentApiModel::class.java), emptySet(), "bottomContent")

    private val nextStepConditionsAdapter: JsonAdapter<NextStepConditionsApiModel> = moshi.adapter(NextStepConditionsApiModel::class.java, emptySet(), "nextStepConditions")

    private val calisthenicsInfoContentAdapter: JsonAdapter<CalisthenicsInfoApiModel> = moshi.adapter(CalisthenicsInfoApiModel::class.java, emptySet(), "calisthenicsInfoContent")

    /**
     * Holds the reflected defaults constructor after its first lookup; volatile so a value stored
     * by one thread is visible to others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<ScreenApiModel.CalisthenicsInfoScreenApiModel>? = null

    /**
     * The capacity 67 equals the exact length of the appended text.
     */
    override fun toString(): String = buildString(67) { append("GeneratedJsonAdapter(ScreenApiModel.CalisthenicsInfoScreenApiModel)") }

    /**
     * Reads exactly one JSON object; unknown keys are skipped and a repeated key simply overwrites
     * the earlier value, while its mask bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): ScreenApiModel.CalisthenicsInfoScreenApiModel {
        var autoNext: Boolean? = null
        // These flags start as false rather than null so they can be unboxed into the primitive
        // constructor parameters on the reflective path even when absent; there the mask bit stays
        // set and the constructor substitutes its own default.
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
        var calisthenicsInfoContent: CalisthenicsInfoApiModel? = null
        // All bits start set; each defaultable property at option index i clears bit i (value 1
        // shl i) when read. Bits 0, 12 and 13 belong to the required properties and are never
        // cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required: an explicit JSON null throws here, while a missing key is only
                    // caught after the object has ended; no bit is cleared because there is no
                    // default to replace.
                    autoNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoNext", "autoNext", reader)
                }
                1 -> {
                    skipBackStack = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("skipBackStack", "skipBackStack", reader)
                    // 2.inv() has every bit set except bit 1, so this marks skipBackStack as
                    // supplied; from the initial -1 it gives -3.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    showProgress = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showProgress", "showProgress", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    showLabel = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showLabel", "showLabel", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // No null check: an explicit JSON null still clears the bit, so null is stored
                    // instead of the constructor's default.
                    selectionRequired = selectionRequiredAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    availableLanguages = availableLanguagesAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    background = backgroundAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // Uses the string adapter shared with background and clears bit 7 (128), which
                    // matches option index 7.
                    analyticsAppear = backgroundAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    userProperties = userPropertiesAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    afterActionContent = afterActionContentAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    bottomButtons = bottomButtonsAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    bottomContent = bottomContentAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    // Required like autoNext: JSON null throws unexpectedNull and no mask bit
                    // exists for it.
                    nextStepConditions = nextStepConditionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nextStepConditions", "nextStepConditions", reader)
                }
                13 -> {
                    calisthenicsInfoContent = calisthenicsInfoContentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("calisthenicsInfoContent", "calisthenicsInfoContent", reader)
                }
            }
        }
        // Consumes the closing brace before any constructor runs, so the required-field checks
        // below only run on a fully read object and the reader is left just past it.
        reader.endObject()
        // -4095 is the inverse of 4094, the sum of bits 1 through 11 (2 + 4 + … + 2048), so it
        // matches only when all eleven defaultable keys were read and no default is needed. A
        // payload without showLabel leaves 8 set, giving -4087, and takes the reflective branch.
        return if (mask0 == -4_095) {
            ScreenApiModel.CalisthenicsInfoScreenApiModel(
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
                nextStepConditions = nextStepConditions ?: throw Util.missingProperty("nextStepConditions", "nextStepConditions", reader),
                calisthenicsInfoContent = calisthenicsInfoContent ?: throw Util.missingProperty("calisthenicsInfoContent", "calisthenicsInfoContent", reader)
            )
        } else {
            // The lookup needs the synthetic constructor that takes every property, then the mask
            // and a marker; its parameter types must match the primary constructor in order and
            // erased type, or getDeclaredConstructor throws NoSuchMethodException.
            val constructor = constructorCache
                ?: ScreenApiModel.CalisthenicsInfoScreenApiModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, // autoNext: Boolean
                    Boolean::class.javaPrimitiveType, // skipBackStack: Boolean
                    Boolean::class.javaPrimitiveType, // showProgress: Boolean
                    Boolean::class.javaPrimitiveType, // showLabel: Boolean
                    SelectionRequiredApiModel::class.java, // selectionRequired: SelectionRequiredApiModel?
                    List::class.java, // availableLanguages: List<String>?
                    String::class.java, // background: String?
                    String::class.java, // analyticsAppear: String?
                    Map::class.java, // userProperties: Map<String, String>?
                    List::class.java, // afterActionContent: List<MonetizationContentApiModel>?
                    List::class.java, // bottomButtons: List<ButtonApiModel>?
                    List::class.java, // bottomContent: List<MonetizationBottomContentApiModel>?
                    NextStepConditionsApiModel::class.java, // nextStepConditions: NextStepConditionsApiModel
                    CalisthenicsInfoApiModel::class.java, // calisthenicsInfoContent: CalisthenicsInfoApiModel
                    Int::class.javaPrimitiveType, // mask0: Int
                    Util.DEFAULT_CONSTRUCTOR_MARKER // DefaultConstructorMarker
                ).also { constructorCache = it }
            // Arguments follow constructor order; for every bit still set in mask0 the constructor
            // ignores the passed value and uses the property default. Required properties are
            // checked here because they have no bit to fall back on.
            constructor.newInstance(
                autoNext ?: throw Util.missingProperty("autoNext", "autoNext", reader), // autoNext: Boolean
                skipBackStack, // skipBackStack: Boolean
                showProgress, // showProgress: Boolean
                showLabel, // showLabel: Boolean
                selectionRequired, // selectionRequired: SelectionRequiredApiModel
                availableLanguages, // availableLanguages: List<String>
                background, // background: String
                analyticsAppear, // analyticsAppear: String
                userProperties, // userProperties: Map<String, String>
                afterActionContent, // afterActionContent: List<MonetizationContentApiModel>
                bottomButtons, // bottomButtons: List<ButtonApiModel>
                bottomContent, // bottomContent: List<MonetizationBottomContentApiModel>
                nextStepConditions ?: throw Util.missingProperty("nextStepConditions", "nextStepConditions", reader), // nextStepConditions: NextStepConditionsApiModel
                calisthenicsInfoContent ?: throw Util.missingProperty("calisthenicsInfoContent", "calisthenicsInfoContent", reader), // calisthenicsInfoContent: CalisthenicsInfoApiModel
                mask0, // mask0: Int
                null, // DefaultConstructorMarker
            )
        }
    }

    /**
     * A null top-level value is rejected; callers that need to write null wrap this adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: ScreenApiModel.CalisthenicsInfoScreenApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options table, and nullable properties are
        // handed to their adapters unchanged.
        writer.beginObject()

        writer.name("autoNext")
        booleanAdapter.toJson(writer, value.autoNext)

        writer.name("skipBackStack")
        booleanAdapter.toJson(writer, value.skipBackStack)

        writer.name("showProgress")
        booleanAdapter.toJson(writer, value.showProgress)

        writer.name("showLabel")
        booleanAdapter.toJson(writer, value.showLabel)

        writer.name("selectionRequired")
        selectionRequiredAdapter.toJson(writer, value.selectionRequired)

        writer.name("availableLanguages")
        availableLanguagesAdapter.toJson(writer, value.availableLanguages)

        writer.name("background")
        backgroundAdapter.toJson(writer, value.background)

        writer.name("analyticsAppear")
        backgroundAdapter.toJson(writer, value.analyticsAppear)

        writer.name("userProperties")
        userPropertiesAdapter.toJson(writer, value.userProperties)

        writer.name("afterActionContent")
        afterActionContentAdapter.toJson(writer, value.afterActionContent)

        writer.name("bottomButtons")
        bottomButtonsAdapter.toJson(writer, value.bottomButtons)

        writer.name("bottomContent")
        bottomContentAdapter.toJson(writer, value.bottomContent)

        writer.name("nextStepConditions")
        nextStepConditionsAdapter.toJson(writer, value.nextStepConditions)

        writer.name("calisthenicsInfoContent")
        calisthenicsInfoContentAdapter.toJson(writer, value.calisthenicsInfoContent)

        writer.endObject()
    }
}
