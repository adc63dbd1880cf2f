/*
 * Converts ScreenApiModel.GenerateScreenApiModel to and from a JSON object with Moshi, handing
 * each property's value to a per-type adapter that is resolved once from the Moshi instance when
 * the adapter is built. fromJson matches each incoming name to its index in the options table,
 * stores the decoded value in a local, and clears one bit of an Int mask for each property whose
 * constructor parameter has a default. Once the object ends, a mask with all of those bits cleared
 * lets it call the primary constructor directly. Otherwise it looks up the Kotlin defaults
 * constructor by reflection, caches it in constructorRef, and passes it the mask so that absent
 * properties take their declared defaults. toJson writes all fourteen properties back in the order
 * of the options table.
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
 * GENERATED
 */
class ScreenApiModel_GenerateScreenApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScreenApiModel.GenerateScreenApiModel>() {
  @Volatile
  private var constructorRef: Constructor<ScreenApiModel.GenerateScreenApiModel>? = null

  /**
   * selectName returns the position of the matched name in this list, so the order must agree with
   * the when branches in fromJson (autoNext is 0, progressContent is 13); reordering it without
   * renumbering those branches would route values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("autoNext", "skipBackStack",
      "showProgress", "showLabel", "selectionRequired", "availableLanguages", "background",
      "analyticsAppear", "userProperties", "afterActionContent", "bottomButtons", "bottomContent",
      "nextStepConditions", "progressContent")

  /**
   * One Boolean adapter serves all four flags; the last argument only names a property for Moshi's
   * error messages and does not tie the adapter to autoNext.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "autoNext")

  private val selectionRequiredApiModelAdapter:
      JsonAdapter<SelectionRequiredApiModel> =
      moshi.adapter(SelectionRequiredApiModel::class.java, emptySet(), "selectionRequired")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "availableLanguages")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "background")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "userProperties")

  private val nullableListOfMonetizationContentApiModelAdapter:
      JsonAdapter<List<MonetizationContentApiModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MonetizationContentApiModel::class.java), emptySet(), "afterActionContent")

  private val nullableListOfButtonApiModelAdapter: JsonAdapter<List<ButtonApiModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ButtonApiModel::class.java),
      emptySet(), "bottomButtons")

  private val nullableListOfMonetizationBottomContentApiModelAdapter:
      JsonAdapter<List<MonetizationBottomContentApiModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MonetizationBottomContentApiModel::class.java), emptySet(), "bottomContent")

  private val nextStepConditionsApiModelAdapter:
      JsonAdapter<NextStepConditionsApiModel> =
      moshi.adapter(NextStepConditionsApiModel::class.java, emptySet(), "nextStepConditions")

  private val progressContentApiModelAdapter:
      JsonAdapter<ProgressContentApiModel> =
      moshi.adapter(ProgressContentApiModel::class.java, emptySet(), "progressContent")

  /**
   * Reads exactly one JSON object and throws when autoNext, nextStepConditions or progressContent
   * is missing or null, or when any of the four flags is null; unknown names are dropped, and a
   * repeated name overwrites the earlier value while its bit stays cleared.
   */
  override fun fromJson(reader: JsonReader): ScreenApiModel.GenerateScreenApiModel {
    // Starts as null rather than false so that a missing key can be told apart from false and
    // reported by missingProperty after the loop.
    var autoNext: Boolean? = null
    // A placeholder only: if the key never appears, bit 1 stays set and the defaults constructor
    // ignores this false in favour of the declared default.
    var skipBackStack: Boolean = false
    var showProgress: Boolean = false
    var showLabel: Boolean = false
    var selectionRequired: SelectionRequiredApiModel? = null
    var availableLanguages: List<String>? = null
    var background: String? = null
    var analyticsAppear: String? = null
    var userProperties: Map<String, String>? = null
    var afterActionContent: List<MonetizationContentApiModel>? = null
    var bottomButtons: List<ButtonApiModel>? = null
    var bottomContent: List<MonetizationBottomContentApiModel>? = null
    var nextStepConditions: NextStepConditionsApiModel? = null
    var progressContent: ProgressContentApiModel? = null
    // Each cleared bit marks a property with a default value that was present in the JSON.
    var mask = -1
    // Throws if the next token is not the start of an object, so a bare array or null fails here
    // instead of yielding a model.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // autoNext is treated as required and clears no mask bit, so bit 0 is never cleared by
        // this loop.
        0 -> autoNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoNext",
            "autoNext", reader)
        1 -> {
          skipBackStack = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipBackStack",
              "skipBackStack", reader)
          // Bit n follows the parameter's position in the constructor, 1 for skipBackStack; a
          // cleared bit tells the defaults constructor to keep the value read here.
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          showProgress = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showProgress",
              "showProgress", reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          showLabel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showLabel",
              "showLabel", reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          // Unlike the required properties there is no null check: whatever the adapter returns,
          // null included, is kept and bit 4 is cleared.
          selectionRequired = selectionRequiredApiModelAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          availableLanguages = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          // A JSON null still counts as present: background becomes null and bit 6 is cleared, so
          // the constructor receives an explicit null instead of its default.
          background = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          analyticsAppear = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
        8 -> {
          userProperties = nullableMapOfStringStringAdapter.fromJson(reader)
          mask = mask and (1 shl 8).inv()
        }
        9 -> {
          afterActionContent = nullableListOfMonetizationContentApiModelAdapter.fromJson(reader)
          mask = mask and (1 shl 9).inv()
        }
        10 -> {
          bottomButtons = nullableListOfButtonApiModelAdapter.fromJson(reader)
          mask = mask and (1 shl 10).inv()
        }
        11 -> {
          bottomContent = nullableListOfMonetizationBottomContentApiModelAdapter.fromJson(reader)
          mask = mask and (1 shl 11).inv()
        }
        // These last two properties clear no bit because they are required: a JSON null throws
        // here via unexpectedNull, and a missing key throws after the loop via missingProperty.
        12 -> nextStepConditions = nextStepConditionsApiModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("nextStepConditions", "nextStepConditions", reader)
        13 -> progressContent = progressContentApiModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("progressContent", "progressContent", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value discards the key together with its whole value,
          // nested content included, which leaves the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The defaulted properties are bits 1 to 11, so when every one was read, -1 with those bits
    // cleared equals 0xfffff001 (bit 0 and bits 12 to 31 remain set); for example, an object
    // holding only autoNext, showLabel, nextStepConditions and progressContent clears just bit 3,
    // giving 0xfffffff7, and takes the else branch.
    if (mask == 0xfffff001.toInt()) {
      // All defaulted properties were present: call the primary constructor.
      return ScreenApiModel.GenerateScreenApiModel(
          autoNext = autoNext ?: throw Util.missingProperty("autoNext", "autoNext", reader),
          skipBackStack = skipBackStack,
          showProgress = showProgress,
          showLabel = showLabel,
          selectionRequired = selectionRequired,
          availableLanguages = availableLanguages,
          background = background,
          analyticsAppear = analyticsAppear,
          userProperties = userProperties,
          afterActionContent = afterActionContent,
          bottomButtons = bottomButtons,
          bottomContent = bottomContent,
          nextStepConditions = nextStepConditions ?:
              throw Util.missingProperty("nextStepConditions", "nextStepConditions", reader),
          progressContent = progressContent ?: throw Util.missingProperty("progressContent",
              "progressContent", reader)
      )
    } else {
      // Let the defaults constructor fill in the properties that were absent.
      val localConstructor: Constructor<ScreenApiModel.GenerateScreenApiModel> =
          this.constructorRef ?: ScreenApiModel.GenerateScreenApiModel::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              SelectionRequiredApiModel::class.java, List::class.java, String::class.java,
              String::class.java, Map::class.java, List::class.java, List::class.java,
              List::class.java, NextStepConditionsApiModel::class.java,
              ProgressContentApiModel::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The reflective lookup above matches the parameter list exactly, fourteen property types
      // then the Int mask and the marker type, so a change to the model's constructor makes that
      // lookup fail; the trailing null fills the marker slot, and the required values are checked
      // before the call.
      return localConstructor.newInstance(
          autoNext ?: throw Util.missingProperty("autoNext", "autoNext", reader),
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
          nextStepConditions ?:
              throw Util.missingProperty("nextStepConditions", "nextStepConditions", reader),
          progressContent ?: throw Util.missingProperty("progressContent",
              "progressContent", reader),
          mask,
          null
      )
    }
  }

  /**
   * Writes every property, in the options order, no matmatter which ones the source JSON held; the
   * check exists because the parameter type allows null while this adapter only emits objects.
   */
  override fun toJson(writer: JsonWriter, value_: ScreenApiModel.GenerateScreenApiModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    selectionRequiredApiModelAdapter.toJson(writer, value_.selectionRequired)
    writer.name("availableLanguages")
    nullableListOfStringAdapter.toJson(writer, value_.availableLanguages)
    writer.name("background")
    nullableStringAdapter.toJson(writer, value_.background)
    writer.name("analyticsAppear")
    nullableStringAdapter.toJson(writer, value_.analyticsAppear)
    writer.name("userProperties")
    nullableMapOfStringStringAdapter.toJson(writer, value_.userProperties)
    writer.name("afterActionContent")
    nullableListOfMonetizationContentApiModelAdapter.toJson(writer, value_.afterActionContent)
    writer.name("bottomButtons")
    nullableListOfButtonApiModelAdapter.toJson(writer, value_.bottomButtons)
    writer.name("bottomContent")
    nullableListOfMonetizationBottomContentApiModelAdapter.toJson(writer, value_.bottomContent)
    writer.name("nextStepConditions")
    nextStepConditionsApiModelAdapter.toJson(writer, value_.nextStepConditions)
    writer.name("progressContent")
    progressContentApiModelAdapter.toJson(writer, value_.progressContent)
    writer.endObject()
  }

  /**
   * 59 is the exact length of the text built: 21 characters for "GeneratedJsonAdapter(", 37 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ScreenApiModel.GenerateScreenApiModel").append(')') }
}
