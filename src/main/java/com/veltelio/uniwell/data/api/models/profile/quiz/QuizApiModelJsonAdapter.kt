/*
 * Converts between JSON objects and QuizApiModel for Moshi. fromJson matches each name by its
 * index in options and reads the value with that field's typed adapter. It then builds the model
 * after the object closes. toJson writes all twelve names in a fixed order. Eight fields must be
 * present and non-null. healthConditions, workoutProgramType, measurementUnit and workoutDays may
 * be null or absent. mask0 records whether healthConditions was seen, which chooses between a
 * direct constructor call and a cached reflective call to the default-argument constructor.
 */
package com.veltelio.uniwell.data.api.models.profile.quiz

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.units2.UnitSystem

public class QuizApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuizApiModel>() {
  /**
   * The position of each name here is the value selectName returns, so the order must match when
   * branches 0 to 11 in fromJson. A new field needs an appended name and a branch with the same
   * index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("age", "currentWeight",
      "targetWeight", "equipment", "fitnessLevel", "goal", "workoutPlace", "height",
      "healthConditions", "workoutProgramType", "measurementUnit", "workoutDays")

  /**
   * Shared by age and fitnessLevel. A JSON null read through it makes fromJson throw
   * unexpectedNull for that field instead of keeping null.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "age")

  private val amountApiModelAdapter: JsonAdapter<AmountApiModel?> =
      moshi.adapter(AmountApiModel::class.java, emptySet(), "currentWeight")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "equipment")

  /**
   * Looked up with the boxed Boolean type, so a JSON null becomes a null healthConditions without
   * throwing.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "healthConditions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "workoutProgramType")

  private val unitSystemAdapter: JsonAdapter<UnitSystem?> = moshi.adapter(UnitSystem::class.java,
      emptySet(), "measurementUnit")

  private val listOfNullableStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "workoutDays")

  @Volatile
  private var constructorRef: Constructor<QuizApiModel>? = null

  public override fun fromJson(reader: JsonReader): QuizApiModel = reader.let {
    var age: Int? = null
    var currentWeight: AmountApiModel? = null
    var targetWeight: AmountApiModel? = null
    var equipment: String? = null
    var fitnessLevel: Int? = null
    var goal: String? = null
    var workoutPlace: String? = null
    var height: AmountApiModel? = null
    var healthConditions: Boolean? = null
    var workoutProgramType: String? = null
    var measurementUnit: UnitSystem? = null
    var workoutDays: List<String>? = null
    // Starts with all 32 bits set. Bit 8 (0x100) stands for healthConditions, the ninth
    // constructor parameter, and is cleared when that name is read. A still-set bit tells the
    // default-argument constructor to use the default for a parameter that has one.
    var mask0 = -1

    reader.beginObject()
    while (it.hasNext()) {
      when (it.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          it.skipName()
          // Both calls are needed: skipName consumes the unknown name and skipValue consumes its
          // whole value, nested objects or arrays included, so the loop stays aligned on the next
          // name.
          it.skipValue()
        }
        0 -> {
          // A present but null value fails here with unexpectedNull. A name that never appears is
          // reported after the loop as missingProperty. If a name repeats, the last value read
          // wins.
          age = intAdapter.fromJson(it) ?: throw Util.unexpectedNull("age", "age", it)
        }
        1 -> {
          currentWeight = amountApiModelAdapter.fromJson(it) ?: throw
              Util.unexpectedNull("currentWeight", "currentWeight", it)
        }
        2 -> {
          targetWeight = amountApiModelAdapter.fromJson(it) ?: throw
              Util.unexpectedNull("targetWeight", "targetWeight", it)
        }
        3 -> {
          equipment = stringAdapter.fromJson(it) ?: throw Util.unexpectedNull("equipment",
              "equipment", it)
        }
        4 -> {
          fitnessLevel = intAdapter.fromJson(it) ?: throw Util.unexpectedNull("fitnessLevel",
              "fitnessLevel", it)
        }
        5 -> {
          goal = stringAdapter.fromJson(it) ?: throw Util.unexpectedNull("goal", "goal", it)
        }
        6 -> {
          workoutPlace = stringAdapter.fromJson(it) ?: throw Util.unexpectedNull("workoutPlace",
              "workoutPlace", it)
        }
        7 -> {
          height = amountApiModelAdapter.fromJson(it) ?: throw Util.unexpectedNull("height",
              "height", it)
        }
        8 -> {
          healthConditions = booleanAdapter.fromJson(it)
          // Clears bit 8, so -1 and 0xfffffeff gives 0xfffffeff. The key's presence counts even
          // with a null value, so an explicit null is passed on instead of the constructor
          // default.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // No mask bit changes for this field or the next two, so their absence does not change
          // the construction path; each is then passed as null.
          workoutProgramType = nullableStringAdapter.fromJson(it)
        }
        10 -> {
          measurementUnit = unitSystemAdapter.fromJson(it)
        }
        11 -> {
          workoutDays = listOfNullableStringAdapter.fromJson(it)
        }
      }
    }
    it.endObject()
    // Equal to 0xfffffeff means healthConditions was read, so the constructor is called directly.
    // Otherwise mask0 is still -1, and the synthetic constructor receives the twelve values, the
    // mask and a null marker, so QuizApiModel applies its own healthConditions default. On both
    // paths each required field that never arrived throws missingProperty.
    if (mask0 == 0xfffffeff.toInt()) {
      QuizApiModel(
        age = age ?: throw Util.missingProperty("age", "age", it),
        currentWeight = currentWeight ?: throw Util.missingProperty("currentWeight",
            "currentWeight", it),
        targetWeight = targetWeight ?: throw Util.missingProperty("targetWeight", "targetWeight", it),
        equipment = equipment ?: throw Util.missingProperty("equipment", "equipment", it),
        fitnessLevel = fitnessLevel ?: throw Util.missingProperty("fitnessLevel", "fitnessLevel", it),
        goal = goal ?: throw Util.missingProperty("goal", "goal", it),
        workoutPlace = workoutPlace ?: throw Util.missingProperty("workoutPlace", "workoutPlace", it),
        height = height ?: throw Util.missingProperty("height", "height", it),
        healthConditions = healthConditions,
        workoutProgramType = workoutProgramType,
        measurementUnit = measurementUnit,
        workoutDays = workoutDays
      )
    } else {
      (this.constructorRef ?: QuizApiModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, AmountApiModel::class.java, AmountApiModel::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, AmountApiModel::class.java, Boolean::class.javaObjectType, String::class.java, UnitSystem::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
          .newInstance(
              age ?: throw Util.missingProperty("age", "age", it),
              currentWeight ?: throw Util.missingProperty("currentWeight", "currentWeight", it),
              targetWeight ?: throw Util.missingProperty("targetWeight", "targetWeight", it),
              equipment ?: throw Util.missingProperty("equipment", "equipment", it),
              fitnessLevel ?: throw Util.missingProperty("fitnessLevel", "fitnessLevel", it),
              goal ?: throw Util.missingProperty("goal", "goal", it),
              workoutPlace ?: throw Util.missingProperty("workoutPlace", "workoutPlace", it),
              height ?: throw Util.missingProperty("height", "height", it),
              healthConditions,
              workoutProgramType,
              measurementUnit,
              workoutDays,
              mask0,
              null
          )
    }
  }

  /**
   * Writes every name in the same order whatever the values are. Whether a name with a null value
   * is emitted depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: QuizApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("age")
    intAdapter.toJson(writer, value.age)
    writer.name("currentWeight")
    amountApiModelAdapter.toJson(writer, value.currentWeight)
    writer.name("targetWeight")
    amountApiModelAdapter.toJson(writer, value.targetWeight)
    writer.name("equipment")
    stringAdapter.toJson(writer, value.equipment)
    writer.name("fitnessLevel")
    intAdapter.toJson(writer, value.fitnessLevel)
    writer.name("goal")
    stringAdapter.toJson(writer, value.goal)
    writer.name("workoutPlace")
    stringAdapter.toJson(writer, value.workoutPlace)
    writer.name("height")
    amountApiModelAdapter.toJson(writer, value.height)
    writer.name("healthConditions")
    booleanAdapter.toJson(writer, value.healthConditions)
    writer.name("workoutProgramType")
    nullableStringAdapter.toJson(writer, value.workoutProgramType)
    writer.name("measurementUnit")
    unitSystemAdapter.toJson(writer, value.measurementUnit)
    writer.name("workoutDays")
    listOfNullableStringAdapter.toJson(writer, value.workoutDays)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact result length: 21 characters for GeneratedJsonAdapter( plus 12 for
   * QuizApiModel plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("QuizApiModel").append(')')
    }
}
