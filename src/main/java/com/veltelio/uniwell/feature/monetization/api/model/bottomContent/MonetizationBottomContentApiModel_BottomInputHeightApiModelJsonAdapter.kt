/*
 * Reads and writes one BottomInputHeightApiModel as a JSON object: the same five keys as the age
 * input plus unitSystemAnalytics, whose value has the same type as analytics and reuses that
 * adapter. fromJson reads keys in any order, skips unknown ones, fails on missing or null required
 * keys, and tracks the three optional keys in mask0. When all three optional keys were seen it
 * calls the constructor directly; otherwise it calls the Kotlin default-argument constructor
 * through cached reflection so absent ones take their declared defaults. toJson emits the six keys
 * in a fixed order.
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

public class MonetizationBottomContentApiModel_BottomInputHeightApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MonetizationBottomContentApiModel.BottomInputHeightApiModel>() {
  /**
   * Positions 0 to 5 here select the when branches in fromJson; reordering this list without the
   * branches would route values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("analytics", "analyticsUserProperty",
      "systemName", "conditionName", "settings", "unitSystemAnalytics")

  private val analyticsAdapter: JsonAdapter<MonetizationAnalyticsApiModel> =
      moshi.adapter(MonetizationAnalyticsApiModel::class.java, emptySet(), "analytics")

  private val analyticsUserPropertyAdapter:
      JsonAdapter<MonetizationAnalyticsUserPropertyApiModel?> =
      moshi.adapter(MonetizationAnalyticsUserPropertyApiModel::class.java, emptySet(),
      "analyticsUserProperty")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "systemName")

  /**
   * settings nests metric and imperial blocks, handled by their own adapter.
   */
  private val settingsAdapter:
      JsonAdapter<MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsApiModel>
      = moshi.adapter(MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsApiModel::class.java,
      emptySet(), "settings")

  /**
   * Filled on the first read that needs defaults and reused afterwards; it is read and written
   * without locking, so two threads may both look it up.
   */
  @Volatile
  private var constructorRef:
      Constructor<MonetizationBottomContentApiModel.BottomInputHeightApiModel>? = null

  override fun fromJson(reader: JsonReader): MonetizationBottomContentApiModel.BottomInputHeightApiModel {
    var analytics: MonetizationAnalyticsApiModel? = null
    var analyticsUserProperty: MonetizationAnalyticsUserPropertyApiModel? = null
    var systemName: String? = null
    var conditionName: String? = null
    var settings:
        MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsApiModel?
        = null
    var unitSystemAnalytics: MonetizationAnalyticsApiModel? = null
    // Bit i set means parameter i was not supplied; bits 0, 1 and 5 are the optional parameters
    // analytics, analyticsUserProperty and unitSystemAnalytics.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          analytics = analyticsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          analyticsUserProperty = analyticsUserPropertyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // A duplicate required key keeps the last value; an explicit null fails immediately.
        2 -> systemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemName",
            "systemName", reader)
        3 -> conditionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditionName",
            "conditionName", reader)
        4 -> settings = settingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings",
            "settings", reader)
        5 -> {
          unitSystemAnalytics = analyticsAdapter.fromJson(reader)
          // 0xffffffdf clears bit 5 (value 32), the sixth constructor parameter.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -36 is ~(1 + 2 + 32): bits 0, 1 and 5 are cleared, so every optional key was present; if
    // only unitSystemAnalytics was missing, mask0 is -4 and the reflective path lets the
    // constructor apply that default.
    if (mask0 == -36) {
      @Suppress("UNCHECKED_CAST")
      return MonetizationBottomContentApiModel.BottomInputHeightApiModel(
        analytics = analytics,
        analyticsUserProperty = analyticsUserProperty,
        systemName = systemName ?: throw Util.missingProperty("systemName", "systemName", reader),
        conditionName = conditionName ?: throw Util.missingProperty("conditionName",
            "conditionName", reader),
        settings = settings ?: throw Util.missingProperty("settings", "settings", reader),
        unitSystemAnalytics = unitSystemAnalytics
      )
    } else {
      // The parameter list mirrors the primary constructor with unitSystemAnalytics last, followed
      // by the Int mask and the marker slot; a change to the model's constructor must be matched
      // here or getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("DEPRECATION")
      val localConstructor:
          Constructor<MonetizationBottomContentApiModel.BottomInputHeightApiModel> =
          this.constructorRef ?:
          MonetizationBottomContentApiModel.BottomInputHeightApiModel::class.java.getDeclaredConstructor(MonetizationAnalyticsApiModel::class.java,
          MonetizationAnalyticsUserPropertyApiModel::class.java, String::class.java, String::class.java,
          MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsApiModel::class.java,
          MonetizationAnalyticsApiModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The marker argument is null; required fields are checked before the call, so missing ones
      // report a JSON error rather than failing inside reflection.
      return localConstructor.newInstance(
          analytics,
          analyticsUserProperty,
          systemName ?: throw Util.missingProperty("systemName", "systemName", reader),
          conditionName ?: throw Util.missingProperty("conditionName", "conditionName", reader),
          settings ?: throw Util.missingProperty("settings", "settings", reader),
          unitSystemAnalytics,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: MonetizationBottomContentApiModel.BottomInputHeightApiModel?) {
    // Only non-null models can be written directly; nullSafe() handles nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    // unitSystemAnalytics is written with the same adapter as analytics.
    writer.name("unitSystemAnalytics")
    analyticsAdapter.toJson(writer, value_.unitSystemAnalytics)
    writer.endObject()
  }

  /**
   * 81 = 21 prefix characters + 59 for the type name + 1 for the closing parenthesis, the exact
   * final length.
   */
  override fun toString(): String = buildString(81) {
      append("GeneratedJsonAdapter(").append("MonetizationBottomContentApiModel.BottomInputHeightApiModel").append(')') }
}
