/*
 * Converts between JSON objects and ScreenApiModel.FinalScreenApiModel through Moshi, with one
 * adapter per property type built from the Moshi instance when the adapter is created. fromJson
 * reads fourteen known keys into locals, skips any others, and tracks eleven defaulted properties
 * in an Int bitmask. It builds the model directly when all eleven were present; otherwise it calls
 * Kotlin's default-argument constructor by reflection, with the mask choosing which parameters
 * fall back to defaults. That constructor is looked up lazily and cached in a volatile field.
 * toJson emits the same fourteen keys in a fixed order.
 */
package com.veltelio.uniwell.feature.monetization.api.model

import com.veltelio.uniwell.feature.monetization.api.model.bottomContent.MonetizationBottomContentApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.ButtonApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.FinalContentApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.MonetizationContentApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only in the property initializers below to obtain the adapters, and does
 * not keep it.
 */
internal class ScreenApiModel_FinalScreenApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ScreenApiModel.FinalScreenApiModel>() {

    /**
     * The when branches in fromJson use each key's index in this table, and the mask bit for each
     * defaulted key follows from that index, so the order here, the branch numbers and the bit
     * values must stay in step.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "autoNext",
        "skipBackStack",
        "showProgress",
        "showLabel",
        "selectionRequired",
        "availableLanguages",
        "background",
        "analyticsAppear",
        "userProperties",
        "afterActionContent",
        "bottomButtons",
        "bottomContent",
        "nextStepConditions",
        "finalContent"
    )

    /**
     * Serves autoNext, skipBackStack, showProgress and showLabel alike; any JSON null read through
     * it becomes an error in fromJson.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "autoNext"
    )

    val selectionRequiredAdapter: JsonAdapter<SelectionRequiredApiModel?> =
        moshi.adapter(
            SelectionRequiredApiModel::class.java, emptySet(),
            "selectionRequired"
        )

    val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ),
        emptySet(),
        "availableLanguages"
    )

    /**
     * Used for both background and analyticsAppear.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "background"
    )

    /**
     * Reads userProperties as a JSON object whose keys and values are both strings.
     */
    val mapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(),
            "userProperties"
        )

    val afterActionContentAdapter: JsonAdapter<List<MonetizationContentApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                MonetizationContentApiModel::class.java
            ),
            emptySet(),
            "afterActionContent"
        )

    val bottomButtonsAdapter: JsonAdapter<List<ButtonApiModel>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            ButtonApiModel::class.java
        ),
        emptySet(),
        "bottomButtons"
    )

    val bottomContentAdapter: JsonAdapter<List<MonetizationBottomContentApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                MonetizationBottomContentApiModel::class.java
            ),
            emptySet(),
            "bottomContent"
        )

    val nextStepConditionsAdapter: JsonAdapter<NextStepConditionsApiModel?> =
        moshi.adapter(
            NextStepConditionsApiModel::class.java,
            emptySet(),
            "nextStepConditions"
        )

    /**
     * finalContent is a single object, not a list, and is one of the three required properties.
     */
    val finalContentAdapter: JsonAdapter<FinalContentApiModel?> = moshi.adapter(
        FinalContentApiModel::class.java,
        emptySet(),
        "finalContent"
    )

    /**
     * 56 is the exact final length: the 21-character prefix, the 34-character type name and the
     * closing parenthesis.
     */
    override fun toString() = buildString(56) {
        append("GeneratedJsonAdapter(")
        append("ScreenApiModel.FinalScreenApiModel")
        append(')')
    }

    /**
     * Unknown keys are skipped, duplicate keys keep their last value, and key order is free.
     * autoNext, nextStepConditions and finalContent must be present and non-null: a JSON null
     * fails during the read through unexpectedNull, and a missing key fails through
     * missingProperty when the model is built.
     */
    override fun fromJson(reader: JsonReader): ScreenApiModel.FinalScreenApiModel {
        var autoNext: Boolean? = null
        // These defaults of false only keep the locals non-null; if the key never appears, the
        // mask leaves its bit set and the model's own default is used instead.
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
        var finalContent: FinalContentApiModel? = null

        // Every bit starts set. skipBackStack clears bit 1 (0x2), and each later defaulted
        // property clears the next bit, up to bottomContent at bit 11 (0x800). userProperties sits
        // at bit 8 (0x100), which shifts the three list properties one bit higher than in the
        // other screen adapter.
        var mask = -1
        var result: ScreenApiModel.FinalScreenApiModel

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Required, so it is not tracked in the mask.
                0 -> autoNext =
                    booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "autoNext",
                        "autoNext",
                        reader
                    )

                1 -> {
                    skipBackStack =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "skipBackStack",
                            "skipBackStack",
                            reader
                        )
                    mask = mask and 2.inv()
                }

                2 -> {
                    showProgress =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "showProgress",
                            "showProgress",
                            reader
                        )
                    mask = mask and 4.inv()
                }

                3 -> {
                    showLabel =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "showLabel", "showLabel",
                            reader
                        )
                    mask = mask and 8.inv()
                }

                4 -> {
                    // A JSON null here is kept and still clears bit 4, so null wins over the
                    // model's default; the same holds for every nullable property below.
                    selectionRequired = selectionRequiredAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    availableLanguages = listOfStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    background = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    analyticsAppear = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    // Clearing bit 8 marks userProperties as supplied, even when the JSON value
                    // was null.
                    userProperties = mapOfStringStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    afterActionContent = afterActionContentAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    bottomButtons = bottomButtonsAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    bottomContent = bottomContentAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                // nextStepConditions and finalContent, like autoNext, have no mask bit.
                12 -> nextStepConditions =
                    nextStepConditionsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "nextStepConditions",
                        "nextStepConditions",
                        reader
                    )

                13 -> finalContent =
                    finalContentAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "finalContent",
                        "finalContent",
                        reader
                    )
            }
        }
        reader.endObject()

        // 0xfffff001 equals -1 with bits 1 to 11 (0xffe) cleared, which happens only when all
        // eleven defaulted keys appeared at least once.
        if (mask == 0xfffff001.toInt()) {
            // Every defaulted property was present, so the primary constructor is called directly.
            @Suppress("UNCHECKED_CAST") result =
                ScreenApiModel.FinalScreenApiModel(
                    autoNext = autoNext ?: throw missingProperty(
                        "autoNext",
                        "autoNext",
                        reader
                    ),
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
                    nextStepConditions = nextStepConditions ?: throw missingProperty(
                        "nextStepConditions",
                        "nextStepConditions",
                        reader
                    ),
                    finalContent = finalContent ?: throw missingProperty(
                        "finalContent",
                        "finalContent",
                        reader
                    )
                )
        } else {
            // The reflective lookup must list the primary constructor's fourteen parameter types
            // in declaration order, then Integer.TYPE for the mask and the marker class. A change
            // to the model's constructor without a matching change here throws
            // NoSuchMethodException the first time a partial object is parsed.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ScreenApiModel.FinalScreenApiModel> =
                this.finalScreenConstructor ?: ScreenApiModel.FinalScreenApiModel::class.java
                    .getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        SelectionRequiredApiModel::class.java,
                        MutableList::class.java,
                        String::class.java,
                        String::class.java,
                        MutableMap::class.java,
                        MutableList::class.java,
                        MutableList::class.java,
                        MutableList::class.java,
                        NextStepConditionsApiModel::class.java,
                        FinalContentApiModel::class.java,
                        Integer.TYPE,
                        DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.finalScreenConstructor = it }

            // Example: a body with the three required keys plus userProperties gives mask
            // 0xfffffeff, so ten parameters use defaults and only userProperties comes from JSON;
            // a body lacking only bottomContent gives 0xfffff801, and only bottomContent is
            // defaulted. Values passed for parameters whose bit is set are replaced, and the
            // trailing null fills the marker parameter.
            result = localConstructor.newInstance(

                autoNext ?: throw missingProperty("autoNext", "autoNext", reader),
                skipBackStack, showProgress, showLabel, selectionRequired, availableLanguages,
                background, analyticsAppear, userProperties, afterActionContent, bottomButtons,
                bottomContent, nextStepConditions ?: throw missingProperty(
                    "nextStepConditions",
                    "nextStepConditions",
                    reader
                ), finalContent ?: throw missingProperty("finalContent", "finalContent", reader),
                mask,
                null
            )
        }

        return result
    }

    /**
     * Null until fromJson first needs the default-argument constructor. Because the field is
     * volatile, other threads see the cached value once it is written, and a race at most repeats
     * the lookup.
     */
    @Volatile
    private var finalScreenConstructor: Constructor<ScreenApiModel.FinalScreenApiModel>? =
        null

    /**
     * Throws for a null model instead of writing JSON null; wrapping with nullSafe() is the route
     * for nullable values. Every property is written, defaulted or not, in options order, and null
     * members are kept or dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ScreenApiModel.FinalScreenApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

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
        listOfStringAdapter.toJson(writer, value.availableLanguages)

        writer.name("background")
        stringAdapter.toJson(writer, value.background)

        writer.name("analyticsAppear")
        stringAdapter.toJson(writer, value.analyticsAppear)

        // Passes the whole map to the map adapter, which writes it as a nested JSON object.
        writer.name("userProperties")
        mapOfStringStringAdapter.toJson(writer, value.userProperties)

        writer.name("afterActionContent")
        afterActionContentAdapter.toJson(writer, value.afterActionContent)

        writer.name("bottomButtons")
        bottomButtonsAdapter.toJson(writer, value.bottomButtons)

        writer.name("bottomContent")
        bottomContentAdapter.toJson(writer, value.bottomContent)

        writer.name("nextStepConditions")
        nextStepConditionsAdapter.toJson(writer, value.nextStepConditions)

        // Written last, before the object is closed, matching its position at the end of options.
        writer.name("finalContent")
        finalContentAdapter.toJson(writer, value.finalContent)

        writer.endObject()
    }
}
