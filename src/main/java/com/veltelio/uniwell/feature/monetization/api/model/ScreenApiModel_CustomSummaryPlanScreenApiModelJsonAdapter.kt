/*
 * Converts between JSON objects and ScreenApiModel.CustomSummaryPlanScreenApiModel with Moshi,
 * delegating each property to an adapter fetched from the Moshi instance when the adapter is
 * built. fromJson matches each key against a fixed name table, keeps values in locals, and clears
 * one bit in an Int mask for each of the ten defaulted properties it reads. If all ten were read,
 * it calls the primary constructor. Otherwise it calls Kotlin's default-argument constructor
 * through reflection, passing the mask so that absent properties take their declared defaults, and
 * it caches that constructor in a volatile field. toJson writes the thirteen keys back in table
 * order.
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
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only in the property initializers below to build the per-property
 * adapters, and keeps no reference to it afterwards.
 */
internal class ScreenApiModel_CustomSummaryPlanScreenApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ScreenApiModel.CustomSummaryPlanScreenApiModel>() {

    /**
     * selectName returns a key's position in this table, so the when branches 0 to 12 in fromJson
     * and the mask bits depend on this exact order; inserting or reordering a name means
     * renumbering both.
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
        "afterActionContent",
        "bottomButtons",
        "bottomContent",
        "nextStepConditions",
        "content"
    )

    /**
     * One adapter serves all four Boolean properties, and fromJson turns a JSON null read through
     * it into an error instead of storing it.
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
     * Shared by background and analyticsAppear, the two String properties.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "background"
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
     * Has the same element type as afterActionContentAdapter but is held separately; content is
     * required, while afterActionContent may be null or absent.
     */
    val contentAdapter: JsonAdapter<List<MonetizationContentApiModel>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            MonetizationContentApiModel::class.java
        ),
        emptySet(),
        "content"
    )

    /**
     * The capacity of 68 is the exact length: 21 characters of prefix, 46 of type name and 1
     * closing parenthesis.
     */
    override fun toString() = buildString(68) {
        append("GeneratedJsonAdapter(")
        append("ScreenApiModel.CustomSummaryPlanScreenApiModel")
        append(')')
    }

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. autoNext,
     * nextStepConditions and content are required: an explicit JSON null for them raises
     * unexpectedNull at once, and an absent key raises missingProperty when the object is built.
     */
    override fun fromJson(reader: JsonReader): ScreenApiModel.CustomSummaryPlanScreenApiModel {
        var autoNext: Boolean? = null
        // These three start at false only so they are never null; when their key is absent the
        // mask bit stays set and the constructor replaces the false with its own default.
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
        var content: List<MonetizationContentApiModel>? = null

        // All 32 bits start set, and reading a defaulted property clears its bit, from
        // skipBackStack at bit 1 (0x2) to bottomContent at bit 10 (0x400); bit 0 belongs to the
        // required autoNext and is never cleared.
        var mask = -1
        var result: ScreenApiModel.CustomSummaryPlanScreenApiModel

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Required property, so it has no mask bit.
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
                    // Clearing bit 1 tells the constructor call below that skipBackStack was
                    // supplied.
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
                    // For nullable properties an explicit JSON null is stored and still clears the
                    // bit, so the model gets null rather than its declared default.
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
                    afterActionContent = afterActionContentAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    bottomButtons = bottomButtonsAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    bottomContent = bottomContentAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                // Required like autoNext, so no mask bit is touched.
                11 -> nextStepConditions =
                    nextStepConditionsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "nextStepConditions",
                        "nextStepConditions",
                        reader
                    )

                12 -> content =
                    contentAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "content",
                        "content",
                        reader
                    )
            }
        }
        reader.endObject()

        // 0xfffff801 is -1 with bits 1 to 10 (0x7fe) cleared, which happens only when all ten
        // defaulted keys were read; bit 0 and bits 11 to 31 stay set.
        if (mask == 0xfffff801.toInt()) {
            // Every defaulted property was present, so the primary constructor is called directly.
            @Suppress("UNCHECKED_CAST") result =
                ScreenApiModel.CustomSummaryPlanScreenApiModel(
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
                    afterActionContent = afterActionContent,
                    bottomButtons = bottomButtons,
                    bottomContent = bottomContent,
                    nextStepConditions = nextStepConditions ?: throw missingProperty(
                        "nextStepConditions",
                        "nextStepConditions",
                        reader
                    ),
                    content = content ?: throw missingProperty("content", "content", reader)
                )
        } else {
            // The parameter types must match the primary constructor in order, followed by the Int
            // mask and the marker class; if the model's constructor changes, this list must change
            // too, or getDeclaredConstructor throws NoSuchMethodException on the first partial
            // object.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ScreenApiModel.CustomSummaryPlanScreenApiModel> =
                this.customSummaryPlanConstructor
                    ?: ScreenApiModel.CustomSummaryPlanScreenApiModel::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        SelectionRequiredApiModel::class.java,
                        MutableList::class.java,
                        String::class.java,
                        String::class.java,
                        MutableList::class.java,
                        MutableList::class.java,
                        MutableList::class.java,
                        NextStepConditionsApiModel::class.java,
                        MutableList::class.java,
                        Integer.TYPE,
                        DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        // Caching limits the reflective lookup to once per adapter in normal use;
                        // concurrent first calls may each look it up, and either result works.
                        this.customSummaryPlanConstructor = it
                    }

            // Example: a body with only autoNext, nextStepConditions and content leaves mask at
            // -1, so all ten defaulted parameters take their defaults; a body missing only
            // showLabel gives 0xfffff809, and only showLabel is defaulted. The last null fills the
            // marker parameter.
            result = localConstructor.newInstance(

                autoNext ?: throw missingProperty("autoNext", "autoNext", reader),
                skipBackStack, showProgress, showLabel, selectionRequired, availableLanguages,
                background, analyticsAppear, afterActionContent, bottomButtons, bottomContent,
                nextStepConditions
                    ?: throw missingProperty(
                        "nextStepConditions",
                        "nextStepConditions",
                        reader
                    ), content ?: throw missingProperty("content", "content", reader),
                mask,
                null
            )
        }

        return result
    }

    /**
     * Stays null until the first object lacking a defaulted key is read; it is used only inside
     * fromJson.
     */
    @Volatile
    private var customSummaryPlanConstructor: Constructor<ScreenApiModel.CustomSummaryPlanScreenApiModel>? =
        null

    /**
     * Writes every property in options order, whether or not it held its default value. A null
     * model is rejected, so callers that need nullable values wrap the adapter with nullSafe().
     * Whether null property values reach the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: ScreenApiModel.CustomSummaryPlanScreenApiModel?) {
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

        // The nullable properties from here through bottomContent are passed to their adapters
        // even when null.
        writer.name("selectionRequired")
        selectionRequiredAdapter.toJson(writer, value.selectionRequired)

        writer.name("availableLanguages")
        listOfStringAdapter.toJson(writer, value.availableLanguages)

        writer.name("background")
        stringAdapter.toJson(writer, value.background)

        writer.name("analyticsAppear")
        stringAdapter.toJson(writer, value.analyticsAppear)

        writer.name("afterActionContent")
        afterActionContentAdapter.toJson(writer, value.afterActionContent)

        writer.name("bottomButtons")
        bottomButtonsAdapter.toJson(writer, value.bottomButtons)

        writer.name("bottomContent")
        bottomContentAdapter.toJson(writer, value.bottomContent)

        writer.name("nextStepConditions")
        nextStepConditionsAdapter.toJson(writer, value.nextStepConditions)

        writer.name("content")
        contentAdapter.toJson(writer, value.content)

        writer.endObject()
    }
}
