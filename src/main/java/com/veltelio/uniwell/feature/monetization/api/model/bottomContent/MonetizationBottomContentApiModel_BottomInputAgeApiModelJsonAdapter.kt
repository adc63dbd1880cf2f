/*
 * Reads and writes one BottomInputAgeApiModel as a JSON object with the keys analytics,
 * analyticsUserProperty, systemName, conditionName and settings. fromJson walks the object key by
 * key and hands each value to a per-type adapter obtained from the Moshi instance at construction;
 * settings goes to the BottomAgeInputSettingsApiModel adapter. The integer mask0 records which of
 * the two optional keys appeared, and it decides whether the plain constructor or the reflective
 * constructor that fills in Kotlin default values builds the model. toJson writes the five keys
 * back in a fixed order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.bottomContent

import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsUserPropertyApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MonetizationBottomContentApiModel_BottomInputAgeApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MonetizationBottomContentApiModel.BottomInputAgeApiModel>() {
  /**
   * Index order here must match the branches in fromJson: selectName returns 0 for analytics up to
   * 4 for settings, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("analytics", "analyticsUserProperty",
      "systemName", "conditionName", "settings")

  private val analyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel> =
      moshi.adapter(MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics")

  private val analyticsUserPropertyAdapter:
      JsonAdapter<MonetizationAnalyticsUserPropertyApiModel?> =
      moshi.adapter(MonetizationAnalyticsUserPropertyApiModel::class.java, emptySet(),
      "analyticsUserProperty")

  /**
   * One String adapter serves both systemName and conditionName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "systemName")

  private val settingsAdapter:
      JsonAdapter<MonetizationBottomContentApiModel.BottomInputAgeApiModel.BottomAgeInputSettingsApiModel>
      = moshi.adapter(MonetizationBottomContentApiModel.BottomInputAgeApiModel.BottomAgeInputSettingsApiModel::class.java,
      emptySet(), "settings")

  @Volatile
  private var constructorRef:
      Constructor<MonetizationBottomContentApiModel.BottomInputAgeApiModel>? = null

  override fun fromJson(reader: JsonReader): MonetizationBottomContentApiModel.BottomInputAgeApiModel {
    var analytics: MonetizationAnalyticsApiModel? = null
    var analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null
    var systemName: String? = null
    var conditionName: String? = null
    var settings:
        MonetizationBottomContentApiModel.BottomInputAgeApiModel.BottomAgeInputSettingsApiModel? =
        null
    // All 32 bits start set, and a set bit means that parameter was not seen and should take its
    // default; only bit 0 (analytics) and bit 1 (analyticsUserProperty) are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          analytics = analyticsAdapter.fromJson(reader)
          // Clears bit 0 even when the value read is null, so an explicit JSON null is passed on
          // rather than replaced by the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          analyticsUserProperty = analyticsUserPropertyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // For required keys, an explicit JSON null fails at once through Util.unexpectedNull, and
        // a duplicate key simply overwrites the earlier value.
        2 -> systemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemName",
            "systemName", reader)
        3 -> conditionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditionName",
            "conditionName", reader)
        4 -> settings = settingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings",
            "settings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is all bits set except 0 and 1 (0xfffffffc), meaning both optional keys were present, so
    // no default is needed and the primary constructor is called directly; JSON with only
    // systemName, conditionName and settings leaves mask0 at -1 and takes the else branch.
    if (mask0 == -4) {
      @Suppress("UNCHECKED_CAST")
      return MonetizationBottomContentApiModel.BottomInputAgeApiModel(
        analytics = analytics,
        analyticsUserProperty = analyticsUserProperty,
        systemName = systemName ?: throw Util.missingProperty("systemName", "systemName", reader),
        conditionName = conditionName ?: throw Util.missingProperty("conditionName",
            "conditionName", reader),
        settings = settings ?: throw Util.missingProperty("settings", "settings", reader)
      )
    } else {
      // Looks up the synthetic constructor Kotlin emits for default arguments: the five fields,
      // then the Int mask, then the DefaultConstructorMarker slot, which receives null.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<MonetizationBottomContentApiModel.BottomInputAgeApiModel> =
          this.constructorRef ?:
          MonetizationBottomContentApiModel.BottomInputAgeApiModel::class.java.getDeclaredConstructor(MonetizationAnalyticsApiModel::class.java,
          MonetizationAnalyticsUserPropertyApiModel::class.java, String::class.java, String::class.java,
          MonetizationBottomContentApiModel.BottomInputAgeApiModel.BottomAgeInputSettingsApiModel::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Required values are checked again here, so an absent key fails with Util.missingProperty
      // only after the whole object has been consumed.
      return localConstructor.newInstance(
          analytics,
          analyticsUserProperty,
          systemName ?: throw Util.missingProperty("systemName", "systemName", reader),
          conditionName ?: throw Util.missingProperty("conditionName", "conditionName", reader),
          settings ?: throw Util.missingProperty("settings", "settings", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: MonetizationBottomContentApiModel.BottomInputAgeApiModel?) {
    // A null model is rejected; callers that need nulls must go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are always written in this order, with null optional values handed to their
    // adapters unchanged.
    writer.beginObject()
    writer.name("analytics")
    analyticsAdapter.toJson(writer, value_.analytics)
    writer.name("analyticsUserProperty")
    analyticsUserPropertyAdapter.toJson(writer, value_.analyticsUserProperty)
    writer.name("systemName")
    stringAdapter.toJson(writer, value_.systemName)
    writer.name("conditionName")
    stringAdapter.toJson(writer, value_.conditionName)
    writer.name("settings")
    settingsAdapter.toJson(writer, value_.settings)
    writer.endObject()
  }

  /**
   * Capacity 78 is the exact length: 21 characters of prefix, 56 of the type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("MonetizationBottomContentApiModel.BottomInputAgeApiModel").append(')') }
}
