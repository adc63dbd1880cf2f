/*
 * Converts cool-down content between JSON and WorkoutCoolDownApiModel using Moshi's streaming
 * reader and writer. Field adapters are fetched from the Moshi instance once, at construction, and
 * both directions share them. fromJson gathers each known field into a local and then checks the
 * required ones. It then picks a constructor: a plain call when "reps" was present, otherwise a
 * cached reflective call to Kotlin's defaults constructor with a bitmask. toJson writes the fields
 * back under the same JSON names.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel

import java.lang.reflect.Constructor

import com.veltelio.uniwell.data.api.models.workout.SetUnits
import app.util2.StringKeyMap

class WorkoutCoolDownApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutCoolDownApiModel>() {
  /**
   * selectName returns a name's index in this list, or -1 for any other name. This order must
   * match the when branches in fromJson and the 0xFFFFFDFF mask, where index 9 is "reps".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("calculationId", "duration",
      "setUnits", "name", "dark", "category", "id", "description", "media", "reps")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "calculationId")

  /**
   * Shared by "duration", "id" and "reps"; stringAdapter likewise serves both "calculationId" and
   * "name".
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "durationSec")

  private val setUnitsAdapter: JsonAdapter<SetUnits> = moshi.adapter(SetUnits::class.java,
      emptySet(), "setUnits")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDark")

  private val categoryAdapter: JsonAdapter<CategoryApiModel> =
      moshi.adapter(CategoryApiModel::class.java, emptySet(), "category")

  private val descriptionAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "description")

  /**
   * Typed nullable: fromJson stores its result without a null check, so "media" may be null or
   * absent.
   */
  private val workoutAssetsAdapter: JsonAdapter<StringKeyMap?> =
      moshi.adapter(StringKeyMap::class.java, emptySet(), "workoutAssets")

  /**
   * Caches the defaults constructor found by reflection; volatile, so a value stored by one thread
   * is seen by others. Concurrent first calls may each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<WorkoutCoolDownApiModel>? = null

  override fun fromJson(reader: JsonReader): WorkoutCoolDownApiModel {
    var calculationId: String? = null
    var durationSec: Int? = null
    var setUnits: SetUnits? = null
    var name: String? = null
    var isDark: Boolean? = null
    var category: CategoryApiModel? = null
    var id: Int? = null
    var description: List<String>? = null
    var workoutAssets: StringKeyMap? = null
    var reps: Int = 0
    // Holds one bit per constructor parameter, all set at the start; a set bit tells the defaults
    // constructor to use the declared default. Only bit 9, for reps, is ever cleared here.
    var mask0 = -1
    reader.beginObject()
    // Duplicate keys are not rejected; a later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // unexpectedNull fires for an explicit JSON null on a required field; an absent field is
          // reported later by missingProperty.
          calculationId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("calculationId",
              "calculationId", reader)
        }
        1 -> {
          durationSec = intAdapter.fromJson(reader) ?: throw unexpectedNull("durationSec",
              "duration", reader)
        }
        2 -> {
          setUnits = setUnitsAdapter.fromJson(reader) ?: throw unexpectedNull("setUnits",
              "setUnits", reader)
        }
        3 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        4 -> {
          isDark = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isDark", "dark", reader)
        }
        5 -> {
          category = categoryAdapter.fromJson(reader) ?: throw unexpectedNull("category",
              "category", reader)
        }
        6 -> {
          id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        7 -> {
          description = descriptionAdapter.fromJson(reader) ?: throw unexpectedNull("description",
              "description", reader)
        }
        8 -> {
          workoutAssets = workoutAssetsAdapter.fromJson(reader)
        }
        9 -> {
          reps = intAdapter.fromJson(reader) ?: throw unexpectedNull("reps", "reps", reader)
          // Clears bit 9 (0x200): -1 and 0xFFFFFDFF leaves every bit set except that one, marking
          // reps as supplied.
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when reps was read, which leaves mask0 at 0xFFFFFDFF. With no "reps" key it stays
    // -1, and the branch below passes that mask so the constructor applies the default of 0 and
    // ignores the local 0.
    if (mask0 == 0xFFFFFDFF.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WorkoutCoolDownApiModel(
        calculationId = calculationId ?: throw missingProperty("calculationId", "calculationId",
            reader),
        durationSec = durationSec ?: throw missingProperty("durationSec", "duration", reader),
        setUnits = setUnits ?: throw missingProperty("setUnits", "setUnits", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        isDark = isDark ?: throw missingProperty("isDark", "dark", reader),
        category = category ?: throw missingProperty("category", "category", reader),
        id = id ?: throw missingProperty("id", "id", reader),
        description = description ?: throw missingProperty("description", "description", reader),
        workoutAssets = workoutAssets,
        reps = reps
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WorkoutCoolDownApiModel> =
          this.constructorRef ?: WorkoutCoolDownApiModel::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, SetUnits::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, CategoryApiModel::class.java, Int::class.javaPrimitiveType,
          List::class.java, StringKeyMap::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Arguments follow the parameter order of the lookup above: ten values, the mask, then null
      // for the DefaultConstructorMarker slot. Missing required fields still throw before the
      // call.
      return localConstructor.newInstance(
          calculationId ?: throw missingProperty("calculationId", "calculationId", reader),
          durationSec ?: throw missingProperty("durationSec", "duration", reader),
          setUnits ?: throw missingProperty("setUnits", "setUnits", reader),
          name ?: throw missingProperty("name", "name", reader),
          isDark ?: throw missingProperty("isDark", "dark", reader),
          category ?: throw missingProperty("category", "category", reader),
          id ?: throw missingProperty("id", "id", reader),
          description ?: throw missingProperty("description", "description", reader),
          workoutAssets,
          reps,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of being written. Fields go out in a fixed order and reps is
   * always written, so reading the output back takes the direct constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: WorkoutCoolDownApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("calculationId")
    stringAdapter.toJson(writer, value_.calculationId)
    writer.name("duration")
    intAdapter.toJson(writer, value_.durationSec)
    writer.name("setUnits")
    setUnitsAdapter.toJson(writer, value_.setUnits)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("dark")
    booleanAdapter.toJson(writer, value_.isDark)
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("media")
    workoutAssetsAdapter.toJson(writer, value_.workoutAssets)
    writer.name("reps")
    intAdapter.toJson(writer, value_.reps)
    writer.endObject()
  }

  /**
   * 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("WorkoutCoolDownApiModel").append(')') }
}
