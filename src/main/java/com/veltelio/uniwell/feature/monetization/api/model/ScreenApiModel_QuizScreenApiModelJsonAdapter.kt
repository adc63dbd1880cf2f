/*
 * Converts JSON objects to and from ScreenApiModel.QuizScreenApiModel with Moshi, using one
 * delegate adapter per property type that the constructor obtains from the Moshi instance.
 * fromJson reads keys in any order into locals and clears one mask bit for each defaulted property
 * it sees. It then either calls the constructor directly or uses a reflected constructor that
 * takes the mask and supplies the missing defaults; the reflected constructor is cached in
 * constructorRef. Three properties have no default and must be present and non-null: autoNext,
 * nextStepConditions and content. toJson writes all fourteen properties back out under the same
 * names.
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

class ScreenApiModel_QuizScreenApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenApiModel.QuizScreenApiModel>() {

    /**
     * selectName returns each name's index in this list. The when in fromJson depends on this
     * order, and bit n of the mask belongs to index n for n from 1 to 11; indexes 0, 12 and 13
     * have no bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("autoNext", "skipBackStack", "showProgress", "showLabel", "selectionRequired", "availableLanguages", "background", "analyticsAppear", "userProperties", "afterActionContent", "bottomButtons", "bottomContent", "nextStepConditions", "content")

    /**
     * Shared by the four Boolean properties. The trailing name only labels a failed adapter
     * lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "autoNext")

    private val selectionRequiredAdapter: JsonAdapter<SelectionRequiredApiModel?> = moshi.adapter<SelectionRequiredApiModel?>(SelectionRequiredApiModel::class.java, emptySet(), "selectionRequired")

    private val availableLanguagesAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "availableLanguages")

    /**
     * Used for both background and analyticsAppear.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "background")

    private val userPropertiesAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "userProperties")

    private val afterActionContentAdapter: JsonAdapter<List<MonetizationContentApiModel>?> = moshi.adapter<List<MonetizationContentApiModel>?>(Types.newParameterizedType(List::class.java, MonetizationContentApiModel::class.java), emptySet(), "afterActionContent")

    private val bottomButtonsAdapter: JsonAdapter<List<ButtonApiModel>?> = moshi.adapter<List<ButtonApiModel>?>(Types.newParameterizedType(List::class.java, ButtonApiModel::class.java), emptySet(), "bottomButtons")

    private val bottomContentAdapter: JsonAdapter<List<MonetizationBottomContentApiModel>?> = moshi.adapter<List<MonetizationBottomContentApiModel>?>(Types.newParameterizedType(List::class.java, MonetizationBottomContentApiModel::class.java), emptySet(), "bottomContent")

    private val nextStepConditionsAdapter: JsonAdapter<NextStepConditionsApiModel?> = moshi.adapter<NextStepConditionsApiModel?>(NextStepConditionsApiModel::class.java, emptySet(), "nextStepConditions")

    /**
     * This adapter has the same element type as afterActionContentAdapter, but it is requested as
     * a separate field.
     */
    private val contentAdapter: JsonAdapter<List<MonetizationContentApiModel>?> = moshi.adapter<List<MonetizationContentApiModel>?>(Types.newParameterizedType(List::class.java, MonetizationContentApiModel::class.java), emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<ScreenApiModel.QuizScreenApiModel>? = null

    override fun fromJson(reader: JsonReader): ScreenApiModel.QuizScreenApiModel {
        // Each cleared bit of mask marks a defaulted property that was present in the JSON
        var autoNext: Boolean? = null; var skipBackStack: Boolean? = false; var showProgress: Boolean? = false; var showLabel: Boolean? = false
        var selectionRequired: SelectionRequiredApiModel? = null; var availableLanguages: List<String>? = null; var background: String? = null
        var analyticsAppear: String? = null; var userProperties: Map<String, String>? = null; var afterActionContent: List<MonetizationContentApiModel>? = null
        var bottomButtons: List<ButtonApiModel>? = null; var bottomContent: List<MonetizationBottomContentApiModel>? = null
        // mask starts as all ones, meaning every defaulted property is treated as absent until its
        // key is read.
        var nextStepConditions: NextStepConditionsApiModel? = null; var content: List<MonetizationContentApiModel>? = null; var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { autoNext = booleanAdapter.fromJson(reader); if (autoNext == null) throw Util.unexpectedNull("autoNext", "autoNext", reader) }
                // -3, -5 and -9 are ~2, ~4 and ~8, so they clear bits 1, 2 and 3. A later
                // duplicate key overwrites the value and clears the same bit again.
                1 -> { skipBackStack = booleanAdapter.fromJson(reader); if (skipBackStack == null) throw Util.unexpectedNull("skipBackStack", "skipBackStack", reader); mask = mask and -3 }
                2 -> { showProgress = booleanAdapter.fromJson(reader); if (showProgress == null) throw Util.unexpectedNull("showProgress", "showProgress", reader); mask = mask and -5 }
                3 -> { showLabel = booleanAdapter.fromJson(reader); if (showLabel == null) throw Util.unexpectedNull("showLabel", "showLabel", reader); mask = mask and -9 }
                // An explicit JSON null still counts as present and replaces the default with
                // null.
                4 -> { selectionRequired = selectionRequiredAdapter.fromJson(reader); mask = mask and -17 }
                5 -> { availableLanguages = availableLanguagesAdapter.fromJson(reader); mask = mask and -33 }
                6 -> { background = stringAdapter.fromJson(reader); mask = mask and -65 }
                7 -> { analyticsAppear = stringAdapter.fromJson(reader); mask = mask and -129 }
                8 -> { userProperties = userPropertiesAdapter.fromJson(reader); mask = mask and -257 }
                9 -> { afterActionContent = afterActionContentAdapter.fromJson(reader); mask = mask and -513 }
                10 -> { bottomButtons = bottomButtonsAdapter.fromJson(reader); mask = mask and -1025 }
                11 -> { bottomContent = bottomContentAdapter.fromJson(reader); mask = mask and -2049 }
                12 -> { nextStepConditions = nextStepConditionsAdapter.fromJson(reader); if (nextStepConditions == null) throw Util.unexpectedNull("nextStepConditions", "nextStepConditions", reader) }
                // content is required: its key has no mask bit, and a null value is rejected
                // immediately.
                13 -> { content = contentAdapter.fromJson(reader); if (content == null) throw Util.unexpectedNull("content", "content", reader) }
            }
        }
        reader.endObject()
        // -4095 is ~4094, all ones with bits 1 to 11 cleared, so every defaulted property was
        // read. For example, if skipBackStack alone is absent, bit 1 stays set and mask is -4093,
        // which selects the reflected constructor.
        return if (mask == -4095) {
            ScreenApiModel.QuizScreenApiModel(
                autoNext = autoNext ?: throw Util.missingProperty("autoNext", "autoNext", reader),
                skipBackStack = skipBackStack!!, showProgress = showProgress!!, showLabel = showLabel!!,
                selectionRequired = selectionRequired, availableLanguages = availableLanguages, background = background,
                analyticsAppear = analyticsAppear, userProperties = userProperties, afterActionContent = afterActionContent,
                bottomButtons = bottomButtons, bottomContent = bottomContent,
                nextStepConditions = nextStepConditions ?: throw Util.missingProperty("nextStepConditions", "nextStepConditions", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader))
        } else {
            // Some properties are missing: use the synthetic constructor that applies their defaults
            val ctor = this.constructorRef ?: ScreenApiModel.QuizScreenApiModel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
                SelectionRequiredApiModel::class.java, List::class.java, String::class.java, String::class.java, Map::class.java,
                List::class.java, List::class.java, List::class.java, NextStepConditionsApiModel::class.java, List::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask marks which arguments to discard in favour of defaults, and the final null
            // fills the marker parameter. Missing required properties still throw missingProperty
            // before the call.
            ctor.newInstance(
                autoNext ?: throw Util.missingProperty("autoNext", "autoNext", reader), skipBackStack!!, showProgress!!, showLabel!!,
                selectionRequired, availableLanguages, background, analyticsAppear, userProperties, afterActionContent, bottomButtons, bottomContent,
                nextStepConditions ?: throw Util.missingProperty("nextStepConditions", "nextStepConditions", reader),
                content ?: throw Util.missingProperty("content", "content", reader), mask, null)
        }
    }

    /**
     * Writes every property in the same order as options. Null fields are passed to the writer,
     * whose serializeNulls setting decides whether they are emitted.
     */
    override fun toJson(writer: JsonWriter, value_: ScreenApiModel.QuizScreenApiModel?) {
        // A null top-level value is refused; wrapping the adapter with nullSafe() writes it as
        // JSON null instead.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("autoNext"); booleanAdapter.toJson(writer, value_.autoNext)
        writer.name("skipBackStack"); booleanAdapter.toJson(writer, value_.skipBackStack)
        writer.name("showProgress"); booleanAdapter.toJson(writer, value_.showProgress)
        writer.name("showLabel"); booleanAdapter.toJson(writer, value_.showLabel)
        writer.name("selectionRequired"); selectionRequiredAdapter.toJson(writer, value_.selectionRequired)
        writer.name("availableLanguages"); availableLanguagesAdapter.toJson(writer, value_.availableLanguages)
        writer.name("background"); stringAdapter.toJson(writer, value_.background)
        writer.name("analyticsAppear"); stringAdapter.toJson(writer, value_.analyticsAppear)
        writer.name("userProperties"); userPropertiesAdapter.toJson(writer, value_.userProperties)
        writer.name("afterActionContent"); afterActionContentAdapter.toJson(writer, value_.afterActionContent)
        writer.name("bottomButtons"); bottomButtonsAdapter.toJson(writer, value_.bottomButtons)
        writer.name("bottomContent"); bottomContentAdapter.toJson(writer, value_.bottomContent)
        writer.name("nextStepConditions"); nextStepConditionsAdapter.toJson(writer, value_.nextStepConditions)
        writer.name("content"); contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    /**
     * Names the handled type when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ScreenApiModel.QuizScreenApiModel)"
    }
}
