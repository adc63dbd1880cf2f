/*
 * Converts between a JSON object and a WorkoutTypesAvailabilityModel whose eleven fields are all
 * Booleans. fromJson walks the object's names and matches each one to a position in the options
 * table. It reads each value through one shared Boolean adapter and builds the model only after
 * the object has closed and all eleven values were seen. toJson writes the same eleven names in
 * one fixed order, so anything it writes reads back through fromJson.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkoutTypesAvailabilityJson_WorkoutTypesAvailabilityModelJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutTypesAvailabilityJson.WorkoutTypesAvailabilityModel>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must match
   * the numbered branches in fromJson. Reordering the names without renumbering those branches
   * would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hiit", "strength",
      "calisthenics", "chairYoga", "forYoung", "indoorWalking", "forSeniors", "military",
      "noAlcohol", "chairWorkout", "taiChi")

  /**
   * All eleven fields are Booleans, so one adapter is reused for every field.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "hiit")

  override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("WorkoutTypesAvailabilityJson.WorkoutTypesAvailabilityModel").append(')')
  }

  override fun fromJson(reader: JsonReader): WorkoutTypesAvailabilityJson.WorkoutTypesAvailabilityModel {
    // Each local starts as null, so a null left after the loop means that name never appeared in
    // the object.
    var hiit: Boolean? = null
    var strength: Boolean? = null
    var calisthenics: Boolean? = null
    var chairYoga: Boolean? = null
    var forYoung: Boolean? = null
    var indoorWalking: Boolean? = null
    var forSeniors: Boolean? = null
    var military: Boolean? = null
    var noAlcohol: Boolean? = null
    var chairWorkout: Boolean? = null
    var taiChi: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 for any other name. If a name is
      // repeated, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null throws here at once. This is separate from a missing key,
            // which is only caught after the loop.
            hiit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hiit", "hiit",
                reader)
        }
        1 -> {
            strength = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strength",
                "strength", reader)
        }
        2 -> {
            calisthenics = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("calisthenics", "calisthenics", reader)
        }
        3 -> {
            chairYoga = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("chairYoga", "chairYoga", reader)
        }
        4 -> {
            forYoung = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("forYoung", "forYoung", reader)
        }
        5 -> {
            indoorWalking = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("indoorWalking", "indoorWalking", reader)
        }
        6 -> {
            forSeniors = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("forSeniors", "forSeniors", reader)
        }
        7 -> {
            military = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("military",
                "military", reader)
        }
        8 -> {
            noAlcohol = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("noAlcohol", "noAlcohol", reader)
        }
        9 -> {
            chairWorkout = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("chairWorkout", "chairWorkout", reader)
        }
        10 -> {
            taiChi = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("taiChi", "taiChi", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // The value has to be skipped as well as the name. Otherwise the next selectName would
            // land on the unknown value instead of on a name.
            reader.skipValue()
        }
      }
    }
    // Consumes the closing brace and leaves the reader just past this object, ready for whatever
    // encloses it.
    reader.endObject()
    // Missing keys are checked in argument order. For example, {"hiit":true,"taiChi":false} gets
    // through the loop and then fails with missingProperty for "strength", the first absent field.
    return WorkoutTypesAvailabilityJson.WorkoutTypesAvailabilityModel(
        hiit = hiit ?: throw Util.missingProperty("hiit", "hiit", reader),
        strength = strength ?: throw Util.missingProperty("strength", "strength", reader),
        calisthenics = calisthenics ?: throw Util.missingProperty("calisthenics", "calisthenics",
            reader),
        chairYoga = chairYoga ?: throw Util.missingProperty("chairYoga", "chairYoga", reader),
        forYoung = forYoung ?: throw Util.missingProperty("forYoung", "forYoung", reader),
        indoorWalking = indoorWalking ?: throw Util.missingProperty("indoorWalking",
            "indoorWalking", reader),
        forSeniors = forSeniors ?: throw Util.missingProperty("forSeniors", "forSeniors", reader),
        military = military ?: throw Util.missingProperty("military", "military", reader),
        noAlcohol = noAlcohol ?: throw Util.missingProperty("noAlcohol", "noAlcohol", reader),
        chairWorkout = chairWorkout ?: throw Util.missingProperty("chairWorkout", "chairWorkout",
            reader),
        taiChi = taiChi ?: throw Util.missingProperty("taiChi", "taiChi", reader)
    )
  }

  /**
   * A null value throws instead of writing a JSON null. Callers that need nullable output must
   * wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: WorkoutTypesAvailabilityJson.WorkoutTypesAvailabilityModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written on every call, so the output always has all eleven keys.
    writer.beginObject()
    writer.name("hiit")
    booleanAdapter.toJson(writer, value_.hiit)
    writer.name("strength")
    booleanAdapter.toJson(writer, value_.strength)
    writer.name("calisthenics")
    booleanAdapter.toJson(writer, value_.calisthenics)
    writer.name("chairYoga")
    booleanAdapter.toJson(writer, value_.chairYoga)
    writer.name("forYoung")
    booleanAdapter.toJson(writer, value_.forYoung)
    writer.name("indoorWalking")
    booleanAdapter.toJson(writer, value_.indoorWalking)
    writer.name("forSeniors")
    booleanAdapter.toJson(writer, value_.forSeniors)
    writer.name("military")
    booleanAdapter.toJson(writer, value_.military)
    writer.name("noAlcohol")
    booleanAdapter.toJson(writer, value_.noAlcohol)
    writer.name("chairWorkout")
    booleanAdapter.toJson(writer, value_.chairWorkout)
    writer.name("taiChi")
    booleanAdapter.toJson(writer, value_.taiChi)
    writer.endObject()
  }
}
