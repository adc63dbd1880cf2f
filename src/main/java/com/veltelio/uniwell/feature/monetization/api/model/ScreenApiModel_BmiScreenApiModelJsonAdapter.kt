/*
 * Reads and writes the BmiScreenApiModel screen description as a JSON object with fourteen keys,
 * each decoded by a Moshi adapter built once per adapter instance. The four booleans share one
 * adapter, and the two nullable strings share another. While reading, fromJson records in an Int
 * bitmask which defaulted constructor parameters were supplied. If all were, it calls the
 * constructor directly; otherwise it invokes the Kotlin defaults constructor, found by reflection
 * and cached in constructorRef, which fills in the absent values. autoNext, nextStepConditions and
 * bmiContent must be present and non-null.
 */
package com.veltelio.uniwell.feature.monetization.api.model

import com.veltelio.uniwell.feature.monetization.api.model.bottomContent.MonetizationBottomContentApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.BmiContentApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.ButtonApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.MonetizationContentApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ScreenApiModel.BmiScreenApiModel].
 */
internal class ScreenApiModel_BmiScreenApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScreenApiModel.BmiScreenApiModel>() {

    /**
     * Position in this list is the index returned by selectName, and the mask bits in fromJson
     * follow it: key i clears bit 1 shl i (skipBackStack at 1 clears 0x2, bottomContent at 11
     * clears 0x800).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
        "bmiContent"
    )

    /**
     * Shared by all four boolean keys; the name passed only labels errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "autoNext")

    /**
     * The target type is nullable, so a JSON null is kept as null instead of raising an error.
     */
    private val selectionRequiredAdapter: JsonAdapter<SelectionRequiredApiModel?> =
        moshi.adapter(
            SelectionRequiredApiModel::class.java,
            emptySet(),
            "selectionRequired"
        )

    private val availableLanguagesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "availableLanguages"
        )

    /**
     * Also decodes "analyticsAppear", since both keys are nullable strings.
     */
    private val backgroundAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "background")

    private val userPropertiesAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(),
            "userProperties"
        )

    private val afterActionContentAdapter: JsonAdapter<List<MonetizationContentApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MonetizationContentApiModel::class.java
            ),
            emptySet(),
            "afterActionContent"
        )

    private val bottomButtonsAdapter: JsonAdapter<List<ButtonApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ButtonApiModel::class.java),
            emptySet(),
            "bottomButtons"
        )

    private val bottomContentAdapter: JsonAdapter<List<MonetizationBottomContentApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MonetizationBottomContentApiModel::class.java
            ),
            emptySet(),
            "bottomContent"
        )

    /**
     * Non-nullable, so fromJson turns a JSON null for this key into an error.
     */
    private val nextStepConditionsAdapter: JsonAdapter<NextStepConditionsApiModel> =
        moshi.adapter(
            NextStepConditionsApiModel::class.java,
            emptySet(),
            "nextStepConditions"
        )

    private val bmiContentAdapter: JsonAdapter<BmiContentApiModel> =
        moshi.adapter(BmiContentApiModel::class.java, emptySet(), "bmiContent")

    @Volatile
    private var constructorRef: Constructor<ScreenApiModel.BmiScreenApiModel>? = null

    override fun fromJson(reader: JsonReader): ScreenApiModel.BmiScreenApiModel {
        var autoNext: Boolean? = null
        // These three booleans start at false, so they are never null even when their keys are
        // absent; the mask decides whether the constructor's default replaces that false.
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
        var bmiContent: BmiContentApiModel? = null

        // A set bit marks a defaulted constructor parameter that was not read from JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // autoNext has no mask bit; its absence is detected later because it stays null.
                0 -> autoNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "autoNext", "autoNext", reader
                )
                1 -> {
                    skipBackStack = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "skipBackStack", "skipBackStack", reader
                    )
                    // Clearing 0x2 records that skipBackStack came from JSON; each later defaulted
                    // key clears its own bit, 0x4 through 0x800.
                    mask = (mask and 0x2.inv())
                }
                2 -> {
                    showProgress = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showProgress", "showProgress", reader
                    )
                    mask = (mask and 0x4.inv())
                }
                3 -> {
                    showLabel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showLabel", "showLabel", reader
                    )
                    mask = (mask and 0x8.inv())
                }
                4 -> {
                    // A JSON null still clears the bit, so an explicit null takes the place of
                    // whatever default the constructor would supply.
                    selectionRequired = selectionRequiredAdapter.fromJson(reader)
                    mask = (mask and 0x10.inv())
                }
                5 -> {
                    availableLanguages = availableLanguagesAdapter.fromJson(reader)
                    mask = (mask and 0x20.inv())
                }
                6 -> {
                    background = backgroundAdapter.fromJson(reader)
                    mask = (mask and 0x40.inv())
                }
                7 -> {
                    analyticsAppear = backgroundAdapter.fromJson(reader)
                    mask = (mask and 0x80.inv())
                }
                8 -> {
                    userProperties = userPropertiesAdapter.fromJson(reader)
                    mask = (mask and 0x100.inv())
                }
                9 -> {
                    afterActionContent = afterActionContentAdapter.fromJson(reader)
                    mask = (mask and 0x200.inv())
                }
                10 -> {
                    bottomButtons = bottomButtonsAdapter.fromJson(reader)
                    mask = (mask and 0x400.inv())
                }
                11 -> {
                    bottomContent = bottomContentAdapter.fromJson(reader)
                    mask = (mask and 0x800.inv())
                }
                // nextStepConditions and bmiContent clear no bit, because they are required rather
                // than defaulted.
                12 -> nextStepConditions = nextStepConditionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "nextStepConditions", "nextStepConditions", reader
                    )
                13 -> bmiContent = bmiContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bmiContent", "bmiContent", reader
                )
                -1 -> {
                    // Unknown keys are skipped in full so that parsing continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every defaulted parameter was present, so the primary constructor can be used
        if (mask == -4095) {
            // -4095 equals -1 with bits 0x2 through 0x800 cleared (-1 - 0xFFE), which means all
            // eleven defaulted keys were read. The !! on the three booleans cannot throw, because
            // those locals start as false and are only replaced with non-null reads.
            return ScreenApiModel.BmiScreenApiModel(
                autoNext = autoNext ?: throw Util.missingProperty(
                    "autoNext", "autoNext", reader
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
                nextStepConditions = nextStepConditions ?: throw Util.missingProperty(
                    "nextStepConditions", "nextStepConditions", reader
                ),
                bmiContent = bmiContent ?: throw Util.missingProperty(
                    "bmiContent", "bmiContent", reader
                )
            )
        } else {
            // The defaults constructor takes the fourteen properties, then an Int mask and a
            // DefaultConstructorMarker, and uses the default for every parameter whose bit is set.
            // If only "background" is absent, mask is -4095 + 0x40 = -4031, so only background
            // takes its default.
            val ctor = constructorRef ?: ScreenApiModel.BmiScreenApiModel::class.java
                .getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    SelectionRequiredApiModel::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Map::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    NextStepConditionsApiModel::class.java,
                    BmiContentApiModel::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Arguments are evaluated in order, so a missing autoNext is reported before
            // nextStepConditions or bmiContent. Unread defaulted parameters pass their placeholder
            // false or null, which the constructor ignores where the mask bit is set. The trailing
            // null fills the marker slot.
            return ctor.newInstance(
                autoNext
                    ?: throw Util.missingProperty("autoNext", "autoNext", reader),
                skipBackStack,
                showProgress,
                showLabel,
                selectionRequired,
                availableLanguages,
                background,
                analyticsAppear,
                userProperties,
                afterActionContent,
                bottomButtons,
                bottomContent,
                nextStepConditions
                    ?: throw Util.missingProperty(
                        "nextStepConditions", "nextStepConditions", reader
                    ),
                bmiContent
                    ?: throw Util.missingProperty("bmiContent", "bmiContent", reader),
                mask,
                null
            )
        }
    }

    /**
     * A null value is refused; callers must wrap the adapter with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ScreenApiModel.BmiScreenApiModel?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("autoNext"); booleanAdapter.toJson(writer, value.autoNext)
        writer.name("skipBackStack"); booleanAdapter.toJson(writer, value.skipBackStack)
        writer.name("showProgress"); booleanAdapter.toJson(writer, value.showProgress)
        writer.name("showLabel"); booleanAdapter.toJson(writer, value.showLabel)
        writer.name("selectionRequired"); selectionRequiredAdapter.toJson(
            writer, value.selectionRequired
        )
        writer.name("availableLanguages"); availableLanguagesAdapter.toJson(
            writer, value.availableLanguages
        )
        writer.name("background"); backgroundAdapter.toJson(writer, value.background)
        // analyticsAppear reuses the background String adapter, matching how fromJson reads it.
        writer.name("analyticsAppear"); backgroundAdapter.toJson(writer, value.analyticsAppear)
        writer.name("userProperties"); userPropertiesAdapter.toJson(writer, value.userProperties)
        writer.name("afterActionContent"); afterActionContentAdapter.toJson(
            writer, value.afterActionContent
        )
        writer.name("bottomButtons"); bottomButtonsAdapter.toJson(writer, value.bottomButtons)
        writer.name("bottomContent"); bottomContentAdapter.toJson(writer, value.bottomContent)
        writer.name("nextStepConditions"); nextStepConditionsAdapter.toJson(
            writer, value.nextStepConditions
        )
        writer.name("bmiContent"); bmiContentAdapter.toJson(writer, value.bmiContent)
        writer.endObject()
    }

    /**
     * Identifies this adapter in logs and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ScreenApiModel.BmiScreenApiModel)"
}
