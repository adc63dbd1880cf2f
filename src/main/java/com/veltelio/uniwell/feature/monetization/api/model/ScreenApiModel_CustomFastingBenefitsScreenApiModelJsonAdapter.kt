/*
 * Converts JSON objects to and from ScreenApiModel.CustomFastingBenefitsScreenApiModel with Moshi,
 * handing each property to a child adapter that is fetched once from the Moshi instance when this
 * adapter is built. fromJson matches each key against a fixed name table and stores the value in a
 * local. For the ten optional properties it also clears one bit of an int mask. If every optional
 * key was read, it calls the primary constructor directly. Otherwise it looks up the defaults
 * constructor by reflection, caches it in a volatile field and passes the mask so that absent
 * properties take their declared defaults. toJson writes all thirteen properties back in the same
 * fixed order.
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

internal class ScreenApiModel_CustomFastingBenefitsScreenApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenApiModel.CustomFastingBenefitsScreenApiModel>() {
    /**
     * The position of each name here is the number selectName returns and the branch fromJson
     * takes. For positions 1 to 10 it is also the mask bit that property owns. Reordering or
     * inserting a name therefore means changing the when branches, the per-branch mask constants
     * and the 0xfffff801 check together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("autoNext", "skipBackStack", "showProgress", "showLabel", "selectionRequired", "availableLanguages", "background", "analyticsAppear", "afterActionContent", "bottomButtons", "bottomContent", "nextStepConditions", "content")
    /**
     * One Boolean adapter serves autoNext and the three optional flags, and all four are read as
     * non-null values.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "autoNext")
    /**
     * The nullable adapters below accept a JSON null and return it as a Kotlin null instead of
     * throwing.
     */
    private val nullableSelectionRequiredApiModelAdapter: JsonAdapter<SelectionRequiredApiModel?> = moshi.adapter(SelectionRequiredApiModel::class.java, emptySet(), "selectionRequired")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "availableLanguages")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "background")
    private val nullableListOfMonetizationContentApiModelAdapter: JsonAdapter<List<MonetizationContentApiModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MonetizationContentApiModel::class.java), emptySet(), "afterActionContent")
    private val nullableListOfButtonApiModelAdapter: JsonAdapter<List<ButtonApiModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ButtonApiModel::class.java), emptySet(), "bottomButtons")
    private val nullableListOfMonetizationBottomContentApiModelAdapter: JsonAdapter<List<MonetizationBottomContentApiModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MonetizationBottomContentApiModel::class.java), emptySet(), "bottomContent")
    /**
     * This adapter is non-null, so a null coming back for nextStepConditions is turned into an
     * unexpectedNull error in fromJson.
     */
    private val nextStepConditionsApiModelAdapter: JsonAdapter<NextStepConditionsApiModel> = moshi.adapter(NextStepConditionsApiModel::class.java, emptySet(), "nextStepConditions")
    /**
     * It has the same element type as the afterActionContent adapter but is typed non-null,
     * because content is required and a JSON null for it is rejected in fromJson.
     */
    private val listOfMonetizationContentApiModelAdapter: JsonAdapter<List<MonetizationContentApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, MonetizationContentApiModel::class.java), emptySet(), "content")

    /**
     * Stays null until the first read that lacks an optional property. The field is volatile so
     * that a constructor cached by one thread is seen by the others. Two threads racing here may
     * both perform the lookup, which only repeats reflective work.
     */
    @Volatile
    private var constructorRef: Constructor<ScreenApiModel.CustomFastingBenefitsScreenApiModel>? = null

    override fun fromJson(reader: JsonReader): ScreenApiModel.CustomFastingBenefitsScreenApiModel {
        // Optional Booleans start as false placeholders. In the defaults path, any parameter whose
        // bit is still set in mask is replaced by its default, so these placeholders never reach
        // the object.
        var skipBackStack: Boolean = false
        reader.beginObject()
        // Each optional property clears its bit once it has been read.
        var mask = -1
        // Because of the chaining from skipBackStack, showProgress and showLabel also start as
        // false.
        var showProgress: Boolean = skipBackStack
        var showLabel: Boolean = showProgress
        // Required properties start as null and are checked only after the loop, so an absent key
        // fails with missingProperty rather than during parsing.
        var autoNext: Boolean? = null
        var selectionRequired: SelectionRequiredApiModel? = null
        var availableLanguages: List<String>? = null
        var background: String? = null
        var analyticsAppear: String? = null
        var afterActionContent: List<MonetizationContentApiModel>? = null
        var bottomButtons: List<ButtonApiModel>? = null
        var bottomContent: List<MonetizationBottomContentApiModel>? = null
        var nextStepConditions: NextStepConditionsApiModel? = null
        var content: List<MonetizationContentApiModel>? = null
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and its bit
        // stays cleared.
        while (reader.hasNext()) {
            // selectName returns -1 for any key that is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails at once, while an absent key is reported after
                    // the loop. autoNext has no mask bit because it is passed to the constructor
                    // in every case.
                    autoNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoNext", "autoNext", reader)
                }
                1 -> {
                    skipBackStack = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipBackStack", "skipBackStack", reader)
                    // Clears bit 1. Starting from -1, mask and 0xfffffffd gives 0xfffffffd, which
                    // marks skipBackStack as supplied.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    showProgress = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showProgress", "showProgress", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    showLabel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showLabel", "showLabel", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // An explicit JSON null is stored and still clears bit 4. The constructor then
                    // receives null instead of the default, because only an absent key leads to
                    // the default.
                    selectionRequired = nullableSelectionRequiredApiModelAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    availableLanguages = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    background = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    analyticsAppear = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    afterActionContent = nullableListOfMonetizationContentApiModelAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    bottomButtons = nullableListOfButtonApiModelAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    bottomContent = nullableListOfMonetizationBottomContentApiModelAdapter.fromJson(reader)
                    // Clears bit 10, the highest bit used by an optional property.
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    // Required like content: a null here throws now, and an absent key throws
                    // after the loop.
                    nextStepConditions = nextStepConditionsApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextStepConditions", "nextStepConditions", reader)
                }
                12 -> {
                    content = listOfMonetizationContentApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
            }
        }
        // Consumes the closing brace, so a truncated object fails here before any model is built.
        reader.endObject()
        // 0xfffff801 is -1 with bits 1 to 10 cleared (0x7FE, or 2046), which means every optional
        // key was seen. For example, if only showLabel is absent, bit 3 stays set, mask becomes
        // 0xfffff809, and the else branch runs.
        if (mask == 0xfffff801.toInt()) {
            // All optional properties were present, so the primary constructor is used directly.
            return ScreenApiModel.CustomFastingBenefitsScreenApiModel(
                autoNext ?: throw Util.missingProperty("autoNext", "autoNext", reader),
                skipBackStack,
                showProgress,
                showLabel,
                selectionRequired,
                availableLanguages,
                background,
                analyticsAppear,
                afterActionContent,
                bottomButtons,
                bottomContent,
                nextStepConditions ?: throw Util.missingProperty("nextStepConditions", "nextStepConditions", reader),
                content ?: throw Util.missingProperty("content", "content", reader)
            )
        } else {
            // Missing optional properties are filled in by the synthetic defaults constructor.
            val localConstructor: Constructor<ScreenApiModel.CustomFastingBenefitsScreenApiModel> = this.constructorRef
                ?: ScreenApiModel.CustomFastingBenefitsScreenApiModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    SelectionRequiredApiModel::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    NextStepConditionsApiModel::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The two trailing arguments are the mask, whose set bits choose which parameters get
            // defaults, and null for the slot typed by Util.DEFAULT_CONSTRUCTOR_MARKER. Required
            // values are still null-checked before the call.
            return localConstructor.newInstance(
                autoNext ?: throw Util.missingProperty("autoNext", "autoNext", reader),
                skipBackStack,
                showProgress,
                showLabel,
                selectionRequired,
                availableLanguages,
                background,
                analyticsAppear,
                afterActionContent,
                bottomButtons,
                bottomContent,
                nextStepConditions ?: throw Util.missingProperty("nextStepConditions", "nextStepConditions", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                mask,
                null
            )
        }
    }

    /**
     * Writes the value with the same key spellings that fromJson accepts, so the written output
     * can be read back by this adapter.
     */
    override fun toJson(writer: JsonWriter, value: ScreenApiModel.CustomFastingBenefitsScreenApiModel?) {
        if (value == null) {
            // A null top-level value is rejected. Callers who need to write null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written, including nullable properties that hold null. Whether those null
        // entries appear in the output depends on the writer's null-serialization setting.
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
        nullableSelectionRequiredApiModelAdapter.toJson(writer, value.selectionRequired)
        writer.name("availableLanguages")
        nullableListOfStringAdapter.toJson(writer, value.availableLanguages)
        writer.name("background")
        nullableStringAdapter.toJson(writer, value.background)
        writer.name("analyticsAppear")
        nullableStringAdapter.toJson(writer, value.analyticsAppear)
        writer.name("afterActionContent")
        nullableListOfMonetizationContentApiModelAdapter.toJson(writer, value.afterActionContent)
        writer.name("bottomButtons")
        nullableListOfButtonApiModelAdapter.toJson(writer, value.bottomButtons)
        writer.name("bottomContent")
        nullableListOfMonetizationBottomContentApiModelAdapter.toJson(writer, value.bottomContent)
        writer.name("nextStepConditions")
        nextStepConditionsApiModelAdapter.toJson(writer, value.nextStepConditions)
        writer.name("content")
        listOfMonetizationContentApiModelAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    /**
     * Produces a fixed label naming the model type for debugging. The 72 is only the builder's
     * initial capacity.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder(72)
        stringBuilder.append("GeneratedJsonAdapter(")
        stringBuilder.append("ScreenApiModel.CustomFastingBenefitsScreenApiModel")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }
}
