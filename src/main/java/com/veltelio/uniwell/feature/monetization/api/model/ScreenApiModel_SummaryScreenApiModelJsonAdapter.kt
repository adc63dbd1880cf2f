/*
 * Converts a JSON object to a SummaryScreenApiModel and back with Moshi, passing each field's
 * value to a per-type adapter built once from the given Moshi instance. Reading matches each key
 * against a fixed name table, keeps the value in a local, and records in an integer bitmask which
 * defaulted constructor parameters actually appeared. When all ten defaulted parameters are
 * present, the normal constructor is called. Otherwise the Kotlin synthetic defaults constructor
 * is looked up by reflection once, cached, and given the mask so that absent parameters take their
 * declared defaults. Writing emits the properties in the same order as the name table.
 */
package com.veltelio.uniwell.feature.monetization.api.model

import com.veltelio.uniwell.feature.monetization.api.model.ScreenApiModel.SummaryScreenApiModel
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

/**
 * GeneratedJsonAdapter for [ScreenApiModel.SummaryScreenApiModel].
 */
class ScreenApiModel_SummaryScreenApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SummaryScreenApiModel>() {
  /**
   * The position of a name in this table is what selectName returns, and it drives both the when
   * branches in fromJson and the mask bits. For example, "showLabel" is index 3 and clears bit 3.
   * Reordering names here means renumbering both.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
    "autoNext", "skipBackStack",
      "showProgress", "showLabel", "selectionRequired", "availableLanguages", "background",
      "analyticsAppear", "afterActionContent", "bottomButtons", "bottomContent", "nextStepConditions",
      "content"
  )

  /**
   * One primitive Boolean adapter is shared by autoNext, skipBackStack, showProgress and
   * showLabel.
   */
  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "autoNext")

  /**
   * The result may be null. A JSON null here is stored as is rather than rejected, unlike the
   * non-null fields.
   */
  val selectionRequiredAdapter: JsonAdapter<SelectionRequiredApiModel?> =
      moshi.adapter(SelectionRequiredApiModel::class.java, emptySet(), "selectionRequired")

  /**
   * Types.newParameterizedType builds the List<String> type, so Moshi resolves a collection
   * adapter whose elements go through its String adapter.
   */
  val availableLanguagesAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "availableLanguages")

  /**
   * Shared by background and analyticsAppear, which are both nullable strings.
   */
  val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "background")

  /**
   * This has the same element type as contentAdapter but is typed nullable, so a JSON null is kept
   * here while content rejects it.
   */
  val afterActionContentAdapter: JsonAdapter<List<MonetizationContentApiModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MonetizationContentApiModel::class.java), emptySet(),
      "afterActionContent")

  val bottomButtonsAdapter: JsonAdapter<List<ButtonApiModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ButtonApiModel::class.java), emptySet(), "bottomButtons")

  val bottomContentAdapter: JsonAdapter<List<MonetizationBottomContentApiModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MonetizationBottomContentApiModel::class.java), emptySet(),
      "bottomContent")

  /**
   * Typed non-null: fromJson turns a null result into an unexpectedNull error, and an absent key
   * into missingProperty after the loop.
   */
  val nextStepConditionsAdapter: JsonAdapter<NextStepConditionsApiModel> =
      moshi.adapter(NextStepConditionsApiModel::class.java, emptySet(), "nextStepConditions")

  val contentAdapter: JsonAdapter<List<MonetizationContentApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MonetizationContentApiModel::class.java), emptySet(), "content")

  @Volatile
  var constructorRef: Constructor<SummaryScreenApiModel>? = null

  /**
   * The capacity 58 is the exact length of the text: 20 for GeneratedJsonAdapter, 15 for
   * ScreenApiModel., 21 for SummaryScreenApiModel and 2 for the parentheses.
   */
  public override fun toString(): String =
      buildString(58) { append("GeneratedJsonAdapter(ScreenApiModel.SummaryScreenApiModel)") }


  public override fun fromJson(reader: JsonReader): SummaryScreenApiModel {
    // Starts with every bit set. Bit n is cleared when the defaulted parameter at table index n is
    // read, so a bit still set means "use the declared default".
    var lastIndex = -1
    // autoNext has no default, so it starts null and is only checked for presence after the loop.
    var autoNext: Boolean? = null
    // false is only a placeholder. If the key never appears, bit 1 stays set and the synthetic
    // constructor uses the declared default instead.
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
    // Fails unless the next token opens an object, so a bare value or array is rejected before any
    // field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key outside the table. The name and its whole value, nested
      // objects or arrays included, are then skipped, so unknown fields are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // No mask bit is touched because autoNext is not a defaulted parameter; bit 0 always
          // stays set.
          autoNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoNext",
              "autoNext", reader)
        }
        1 -> {
          skipBackStack = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipBackStack",
              "skipBackStack", reader)
          // -1 and 0xFFFFFFFD leaves every bit set except bit 1. A repeated key overwrites the
          // value, and clearing the bit again changes nothing.
          lastIndex = lastIndex and 0xFFFFFFFD.toInt()
        }
        2 -> {
          showProgress = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showProgress",
              "showProgress", reader)
          lastIndex = lastIndex and 0xFFFFFFFB.toInt()
        }
        3 -> {
          showLabel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showLabel",
              "showLabel", reader)
          lastIndex = lastIndex and 0xFFFFFFF7.toInt()
        }
        4 -> {
          // An explicit JSON null still clears bit 4, so null overrides the declared default
          // rather than falling back to it.
          selectionRequired = selectionRequiredAdapter.fromJson(reader)
          lastIndex = lastIndex and 0xFFFFFFEF.toInt()
        }
        5 -> {
          availableLanguages = availableLanguagesAdapter.fromJson(reader)
          lastIndex = lastIndex and 0xFFFFFFDF.toInt()
        }
        6 -> {
          background = stringAdapter.fromJson(reader)
          lastIndex = lastIndex and 0xFFFFFFBF.toInt()
        }
        7 -> {
          analyticsAppear = stringAdapter.fromJson(reader)
          lastIndex = lastIndex and 0xFFFFFF7F.toInt()
        }
        8 -> {
          afterActionContent =
              afterActionContentAdapter.fromJson(reader)
          lastIndex = lastIndex and 0xFFFFFEFF.toInt()
        }
        9 -> {
          bottomButtons =
              bottomButtonsAdapter.fromJson(reader)
          lastIndex = lastIndex and 0xFFFFFDFF.toInt()
        }
        10 -> {
          bottomContent =
              bottomContentAdapter.fromJson(reader)
          lastIndex = lastIndex and 0xFFFFFBFF.toInt()
        }
        11 -> {
          // There is no mask bit for nextStepConditions or content: neither has a default, so each
          // must be present and non-null.
          nextStepConditions = nextStepConditionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextStepConditions", "nextStepConditions", reader)
        }
        12 -> {
          content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
        }
      }
    }
    reader.endObject()
    // 0xFFFFF801 is -1 with bits 1 through 10 (0x7FE) cleared, which happens only when all ten
    // defaulted parameters were read. Bits 0, 11 and up stay set because no branch clears them.
    if (lastIndex == 0xFFFFF801.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SummaryScreenApiModel(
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
          content = content ?: throw Util.missingProperty("content", "content", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SummaryScreenApiModel> = this.constructorRef ?:
          SummaryScreenApiModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          SelectionRequiredApiModel::class.java, List::class.java, String::class.java, String::class.java,
          List::class.java, List::class.java, List::class.java,
          NextStepConditionsApiModel::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask goes in the Int slot and null in the DefaultConstructorMarker slot. For example,
      // if only skipBackStack was read, lastIndex is 0xFFFFFFFD and every other defaulted
      // parameter takes its declared default. A missing required field throws while the arguments
      // are evaluated, before the constructor runs.
      return localConstructor.newInstance(autoNext ?: throw Util.missingProperty("autoNext", "autoNext", reader),
          skipBackStack, showProgress, showLabel, selectionRequired, availableLanguages, background,
          analyticsAppear, afterActionContent, bottomButtons, bottomContent, nextStepConditions ?: throw
          Util.missingProperty("nextStepConditions", "nextStepConditions", reader), content ?:
          throw Util.missingProperty("content", "content", reader), lastIndex, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: SummaryScreenApiModel?) {
    // A null model is rejected outright; writing null needs this adapter wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The properties are written in options-table order, and nullable values are passed to their
    // adapters unchanged.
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
