/*
 * Reads and writes ScreenApiModel.CustomFastingHowWorksScreenApiModel as a JSON object through
 * Moshi, using one child adapter per property type that is obtained from the Moshi instance once,
 * when this adapter is constructed. fromJson records each recognised key's value in a local and,
 * for ten optional properties, clears that property's bit in an int mask. A mask showing all ten
 * present leads to the primary constructor. Any other mask leads to a reflectively found defaults
 * constructor, which is cached in a volatile field and fills in the absent properties. toJson
 * emits all thirteen properties in the table's order.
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

internal class ScreenApiModel_CustomFastingHowWorksScreenApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenApiModel.CustomFastingHowWorksScreenApiModel>() {
    /**
     * Each name's position drives three things that must stay aligned: selectName's return value,
     * the matching when branch, and for positions 1 to 10 the mask bit cleared there and tested
     * against 0xfffff801.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("autoNext", "skipBackStack", "showProgress", "showLabel", "selectionRequired", "availableLanguages", "background", "analyticsAppear", "afterActionContent", "bottomButtons", "bottomContent", "nextStepConditions", "content")
    /**
     * autoNext, skipBackStack, showProgress and showLabel all share this single non-null Boolean
     * adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "autoNext")
    /**
     * Adapters typed nullable below pass a JSON null through as a Kotlin null.
     */
    private val nullableSelectionRequiredApiModelAdapter: JsonAdapter<SelectionRequiredApiModel?> = moshi.adapter(SelectionRequiredApiModel::class.java, emptySet(), "selectionRequired")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "availableLanguages")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "background")
    private val nullableListOfMonetizationContentApiModelAdapter: JsonAdapter<List<MonetizationContentApiModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MonetizationContentApiModel::class.java), emptySet(), "afterActionContent")
    private val nullableListOfButtonApiModelAdapter: JsonAdapter<List<ButtonApiModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ButtonApiModel::class.java), emptySet(), "bottomButtons")
    private val nullableListOfMonetizationBottomContentApiModelAdapter: JsonAdapter<List<MonetizationBottomContentApiModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MonetizationBottomContentApiModel::class.java), emptySet(), "bottomContent")
    /**
     * Typed non-null, so fromJson turns a null result into an unexpectedNull error for
     * nextStepConditions.
     */
    private val nextStepConditionsApiModelAdapter: JsonAdapter<NextStepConditionsApiModel> = moshi.adapter(NextStepConditionsApiModel::class.java, emptySet(), "nextStepConditions")
    /**
     * It shares its element type with the afterActionContent adapter but is typed non-null, since
     * content is required and must not be null.
     */
    private val listOfMonetizationContentApiModelAdapter: JsonAdapter<List<MonetizationContentApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, MonetizationContentApiModel::class.java), emptySet(), "content")

    /**
     * Filled on the first parse that has an absent optional key and reused afterwards. Being
     * volatile makes the cached value visible across threads, and a race only causes a duplicate
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ScreenApiModel.CustomFastingHowWorksScreenApiModel>? = null

    override fun fromJson(reader: JsonReader): ScreenApiModel.CustomFastingHowWorksScreenApiModel {
        // Optional flags begin as false placeholders. Wherever a mask bit is still set, the
        // defaults constructor discards the placeholder and uses the property's default.
        var skipBackStack: Boolean = false
        reader.beginObject()
        // Each optional property clears its bit once it has been read.
        var mask = -1
        // Chained from skipBackStack, so all three optional flags begin as false.
        var showProgress: Boolean = skipBackStack
        var showLabel: Boolean = showProgress
        // Required values stay null until they are read, and the null checks after the loop then
        // report an absent key as missingProperty.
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
        // Key order does not matter. A duplicate key replaces the earlier value, and its bit
        // remains cleared.
        while (reader.hasNext()) {
            // Any name not listed in options yields -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are dropped together with their values instead of causing
                    // an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws immediately, and a missing key is caught after the loop.
                    // There is no mask bit, because autoNext is always passed explicitly.
                    autoNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoNext", "autoNext", reader)
                }
                1 -> {
                    skipBackStack = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipBackStack", "skipBackStack", reader)
                    // Clears bit 1: -1 and 0xfffffffd equals 0xfffffffd, which records that
                    // skipBackStack was present.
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
                    // A JSON null still counts as present and clears bit 4, so null reaches the
                    // constructor instead of the default.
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
                    // Clears bit 10, the last of the optional bits.
                    bottomContent = nullableListOfMonetizationBottomContentApiModelAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    // A null here throws immediately, and an absent key throws at construction
                    // time, the same as for content.
                    nextStepConditions = nextStepConditionsApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextStepConditions", "nextStepConditions", reader)
                }
                12 -> {
                    content = listOfMonetizationContentApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
            }
        }
        // Requires the closing brace, so an unterminated object fails before construction.
        reader.endObject()
        // 0xfffff801 equals -1 minus bits 1 to 10 (0x7FE, or 2046), meaning all optional keys were
        // read. For example, if background and bottomContent are absent, bits 6 and 10 stay set,
        // mask is 0xfffffc41, and the defaults path is taken.
        if (mask == 0xfffff801.toInt()) {
            // All optional properties were present, so the primary constructor is used directly.
            return ScreenApiModel.CustomFastingHowWorksScreenApiModel(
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
            val localConstructor: Constructor<ScreenApiModel.CustomFastingHowWorksScreenApiModel> = this.constructorRef
                ?: ScreenApiModel.CustomFastingHowWorksScreenApiModel::class.java.getDeclaredConstructor(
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
            // The mask tells the constructor which parameters to replace with defaults, and the
            // trailing null fills the parameter typed by Util.DEFAULT_CONSTRUCTOR_MARKER. The
            // required values are still null-checked first.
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
     * Uses the same key names that fromJson recognises, so its output round-trips through this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: ScreenApiModel.CustomFastingHowWorksScreenApiModel?) {
        if (value == null) {
            // A null top-level value throws. Writing null requires wrapping this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen names are emitted, even for nullable properties that are null. The writer's
        // null-serialization setting decides whether those entries are kept.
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
     * Returns a fixed label naming the model type for debugging. 72 is only the StringBuilder's
     * starting capacity.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder(72)
        stringBuilder.append("GeneratedJsonAdapter(")
        stringBuilder.append("ScreenApiModel.CustomFastingHowWorksScreenApiModel")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }
}
