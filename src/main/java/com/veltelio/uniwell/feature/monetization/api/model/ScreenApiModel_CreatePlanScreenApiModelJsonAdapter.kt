/*
 * Converts ScreenApiModel.CreatePlanScreenApiModel to and from JSON objects through Moshi, using
 * one sub-adapter per property type, resolved when the adapter is built. On read, each key is
 * matched by index against a fixed options table and decoded by its sub-adapter. A bit mask
 * meanwhile tracks which defaultable properties appeared. After the object ends, that mask chooses
 * between the direct constructor and a cached, reflectively found constructor that fills in
 * defaults. Writing emits all thirteen properties in table order. autoNext, nextStepConditions and
 * progressContent have no mask bit and must be present and non-null.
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
import com.veltelio.uniwell.feature.monetization.api.model.content.MonetizationContentApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.ProgressContentApiModel

import java.lang.reflect.Constructor

/**
 * Every sub-adapter is fetched in the initializers below, so a type Moshi cannot adapt fails at
 * construction of this adapter.
 */
class ScreenApiModel_CreatePlanScreenApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenApiModel.CreatePlanScreenApiModel>() {
    /**
     * Indices here drive both the when branches and the mask bits in fromJson; this table has no
     * userProperties entry, so afterActionContent sits at index 8 and every later index is one
     * lower than in the calisthenics adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("autoNext", "skipBackStack", "showProgress", "showLabel", "selectionRequired", "availableLanguages", "background", "analyticsAppear", "afterActionContent", "bottomButtons", "bottomContent", "nextStepConditions", "progressContent")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "autoNext")

    /**
     * Its result is stored in a nullable local and passed on without a null check, so JSON null is
     * accepted for selectionRequired.
     */
    private val selectionRequiredAdapter: JsonAdapter<SelectionRequiredApiModel> = moshi.adapter(SelectionRequiredApiModel::class.java, emptySet(), "selectionRequired")

    private val availableLanguagesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "availableLanguages")

    /**
     * Also decodes analyticsAppear; both fields are nullable strings.
     */
    private val backgroundAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "background")

    private val afterActionContentAdapter: JsonAdapter<List<MonetizationContentApiModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MonetizationContentApiModel::class.java), emptySet(), "afterActionContent")

    private val bottomButtonsAdapter: JsonAdapter<List<ButtonApiModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ButtonApiModel::class.java), emptySet(), "bottomButtons")

    private val bottomContentAdapter: JsonAdapter<List<MonetizationBottomContentApiModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MonetizationBottomContentApiModel::class.java), emptySet(), "bottomContent")

    private val nextStepConditionsAdapter: JsonAdapter<NextStepConditionsApiModel> = moshi.adapter(NextStepConditionsApiModel::class.java, emptySet(), "nextStepConditions")

    private val progressContentAdapter: JsonAdapter<ProgressContentApiModel> = moshi.adapter(ProgressContentApiModel::class.java, emptySet(), "progressContent")

    /**
     * Filled on the first payload that omits a defaultable key; volatile so other threads see the
     * stored constructor, and concurrent first lookups only duplicate work.
     */
    @Volatile
    private var constructorCache: Constructor<ScreenApiModel.CreatePlanScreenApiModel>? = null

    /**
     * 61 is the exact length of the text built here.
     */
    override fun toString(): String = buildString(61) { append("GeneratedJsonAdapter(ScreenApiModel.CreatePlanScreenApiModel)") }

    /**
     * Consumes one object; unrecognised keys are discarded, and when a key repeats, the last value
     * read is kept.
     */
    override fun fromJson(reader: JsonReader): ScreenApiModel.CreatePlanScreenApiModel {
        var autoNext: Boolean? = null
        // Defaults of false keep the reflective call from unboxing null into a primitive
        // parameter; when the key was absent, the constructor replaces this placeholder with its
        // own default.
        var skipBackStack: Boolean? = false
        var showProgress: Boolean? = false
        var showLabel: Boolean? = false
        var selectionRequired: SelectionRequiredApiModel? = null
        var availableLanguages: List<String>? = null
        var background: String? = null
        var analyticsAppear: String? = null
        var afterActionContent: List<MonetizationContentApiModel>? = null
        var bottomButtons: List<ButtonApiModel>? = null
        var bottomContent: List<MonetizationBottomContentApiModel>? = null
        var nextStepConditions: NextStepConditionsApiModel? = null
        var progressContent: ProgressContentApiModel? = null
        // -1 means every property still needs its default; reading the defaultable property at
        // index i clears bit i. Bits 0, 11 and 12 belong to required properties and stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: both its name and its value, however deeply nested, are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null is rejected at once; a missing key is reported by missingProperty
                    // only after the whole object is read.
                    autoNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoNext", "autoNext", reader)
                }
                1 -> {
                    skipBackStack = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("skipBackStack", "skipBackStack", reader)
                    // Clears bit 1, for example turning -1 into -3, to record that skipBackStack
                    // came from the payload.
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
                    selectionRequired = selectionRequiredAdapter.fromJson(reader)
                    // An explicit null clears the bit too, so it overrides the default with null.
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
                    analyticsAppear = backgroundAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    afterActionContent = afterActionContentAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    bottomButtons = bottomButtonsAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    bottomContent = bottomContentAdapter.fromJson(reader)
                    // bottomContent is the last defaultable property here, at bit 10 (1024).
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    // Required: no mask bit, and a JSON null throws unexpectedNull.
                    nextStepConditions = nextStepConditionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nextStepConditions", "nextStepConditions", reader)
                }
                12 -> {
                    progressContent = progressContentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("progressContent", "progressContent", reader)
                }
            }
        }
        // Must run before construction so the closing brace is consumed and missing-property
        // errors report an object that was read to its end.
        reader.endObject()
        // -2047 is the inverse of 2046, the sum of bits 1 through 10 (2 + 4 + … + 1024), so every
        // defaultable key was present and the plain constructor suffices. A payload without
        // bottomContent leaves 1024 set, giving -1023, and goes to the reflective branch.
        return if (mask0 == -2_047) {
            ScreenApiModel.CreatePlanScreenApiModel(
                autoNext = autoNext ?: throw Util.missingProperty("autoNext", "autoNext", reader),
                skipBackStack = skipBackStack!!,
                showProgress = showProgress!!,
                showLabel = showLabel!!,
                selectionRequired = selectionRequired,
                availableLanguages = availableLanguages,
                background = background,
                analyticsAppear = analyticsAppear,
                afterActionContent = afterActionContent,
                bottomButtons = bottomButtons,
                bottomContent = bottomContent,
                nextStepConditions = nextStepConditions ?: throw Util.missingProperty("nextStepConditions", "nextStepConditions", reader),
                progressContent = progressContent ?: throw Util.missingProperty("progressContent", "progressContent", reader)
            )
        } else {
            // The parameter list must match the primary constructor's erased types in order,
            // followed by the Int mask and the marker, or the lookup throws NoSuchMethodException.
            val constructor = constructorCache
                ?: ScreenApiModel.CreatePlanScreenApiModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, // autoNext: Boolean
                    Boolean::class.javaPrimitiveType, // skipBackStack: Boolean
                    Boolean::class.javaPrimitiveType, // showProgress: Boolean
                    Boolean::class.javaPrimitiveType, // showLabel: Boolean
                    SelectionRequiredApiModel::class.java, // selectionRequired: SelectionRequiredApiModel?
                    List::class.java, // availableLanguages: List<String>?
                    String::class.java, // background: String?
                    String::class.java, // analyticsAppear: String?
                    List::class.java, // afterActionContent: List<MonetizationContentApiModel>?
                    List::class.java, // bottomButtons: List<ButtonApiModel>?
                    List::class.java, // bottomContent: List<MonetizationBottomContentApiModel>?
                    NextStepConditionsApiModel::class.java, // nextStepConditions: NextStepConditionsApiModel
                    ProgressContentApiModel::class.java, // progressContent: ProgressContentApiModel
                    Int::class.javaPrimitiveType, // mask0: Int
                    Util.DEFAULT_CONSTRUCTOR_MARKER // DefaultConstructorMarker
                ).also { constructorCache = it }
            // For each bit still set in mask0, the constructor discards the value passed here and
            // applies the property's default; required values are null-checked because no bit
            // covers them.
            constructor.newInstance(
                autoNext ?: throw Util.missingProperty("autoNext", "autoNext", reader), // autoNext: Boolean
                skipBackStack, // skipBackStack: Boolean
                showProgress, // showProgress: Boolean
                showLabel, // showLabel: Boolean
                selectionRequired, // selectionRequired: SelectionRequiredApiModel
                availableLanguages, // availableLanguages: List<String>
                background, // background: String
                analyticsAppear, // analyticsAppear: String
                afterActionContent, // afterActionContent: List<MonetizationContentApiModel>
                bottomButtons, // bottomButtons: List<ButtonApiModel>
                bottomContent, // bottomContent: List<MonetizationBottomContentApiModel>
                nextStepConditions ?: throw Util.missingProperty("nextStepConditions", "nextStepConditions", reader), // nextStepConditions: NextStepConditionsApiModel
                progressContent ?: throw Util.missingProperty("progressContent", "progressContent", reader), // progressContent: ProgressContentApiModel
                mask0, // mask0: Int
                null, // DefaultConstructorMarker
            )
        }
    }

    /**
     * Writing a null top-level value throws; wrap this adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: ScreenApiModel.CreatePlanScreenApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and nullable properties pass to
        // their adapters as they are.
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

        writer.name("afterActionContent")
        afterActionContentAdapter.toJson(writer, value.afterActionContent)

        writer.name("bottomButtons")
        bottomButtonsAdapter.toJson(writer, value.bottomButtons)

        writer.name("bottomContent")
        bottomContentAdapter.toJson(writer, value.bottomContent)

        writer.name("nextStepConditions")
        nextStepConditionsAdapter.toJson(writer, value.nextStepConditions)

        writer.name("progressContent")
        progressContentAdapter.toJson(writer, value.progressContent)

        writer.endObject()
    }
}
