/*
 * Reads and writes WorkoutProgramScheduleApiModel as a JSON object with four keys, delegating each
 * value to a sub-adapter resolved once from Moshi. fromJson fills nullable locals and records in
 * mask0 which defaulted parameters actually appeared. It then chooses between two paths. When both
 * optional keys were present, it calls the constructor directly. Otherwise it calls Kotlin's
 * synthetic default-arguments constructor through reflection, so the model's own defaults apply.
 * That constructor is looked up once and cached in constructorRef.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.data.api.models.challenge.ChallengesShortApiModel
import com.veltelio.uniwell.data.api.models.workout.tutorials.VideoTutorialInfoApiModel
import java.lang.reflect.Constructor

@Suppress("unused")
class WorkoutProgramScheduleApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WorkoutProgramScheduleApiModel>() {
  /**
   * The order of these names fixes the indices 0 to 3 matched in fromJson's when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("elements", "challenges",
      "videoTutorials", "hasReport")

  private val elementsAdapter: JsonAdapter<List<WorkoutProgramElementApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WorkoutProgramElementApiModel::class.java), emptySet(), "elements")

  private val challengesAdapter: JsonAdapter<List<ChallengesShortApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChallengesShortApiModel::class.java), emptySet(), "challenges")

  private val videoTutorialsAdapter: JsonAdapter<List<VideoTutorialInfoApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      VideoTutorialInfoApiModel::class.java), emptySet(), "videoTutorials")

  /**
   * The primitive boolean type is used, and a JSON null for "hasReport" is rejected in fromJson.
   */
  private val hasReportAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasReport")

  @Volatile
  private var constructorRef: Constructor<WorkoutProgramScheduleApiModel>? = null

  override fun fromJson(reader: JsonReader): WorkoutProgramScheduleApiModel {
    var elements: List<WorkoutProgramElementApiModel>? = null
    var challenges: List<ChallengesShortApiModel>? = null
    var videoTutorials: List<VideoTutorialInfoApiModel>? = null
    // Starts as false so that it is non-null when handed to the reflective constructor. That
    // constructor uses the model's default whenever the mask bit is still set.
    var hasReport: Boolean? = false
    // A set bit marks a defaulted parameter that was absent from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> elements = elementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements",
            "elements", reader)
        1 -> challenges = challengesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "challenges", "challenges", reader)
        2 -> {
          videoTutorials = videoTutorialsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("videoTutorials", "videoTutorials", reader)
          // 0xFFFFFFFB is all ones except bit 2, so this clears the videoTutorials bit once a
          // non-null list has been read.
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          hasReport = hasReportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasReport",
              "hasReport", reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF3 equals -1 with bits 2 and 3 cleared, meaning both optional keys were read. For
    // example, if only "videoTutorials" was present, mask0 is 0xFFFFFFFB, and the reflective
    // branch applies the default for hasReport.
    return if (mask0 == 0xFFFFFFF3.toInt()) {
      WorkoutProgramScheduleApiModel(
          elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
          challenges = challenges ?: throw Util.missingProperty("challenges", "challenges", reader),
          videoTutorials = videoTutorials as List<VideoTutorialInfoApiModel>,
          hasReport = hasReport!!
      )
    } else {
      // Kotlin's synthetic constructor takes the four properties, then the int mask, then a
      // DefaultConstructorMarker.
      val localConstructor = constructorRef ?:
      WorkoutProgramScheduleApiModel::class.java.getDeclaredConstructor(List::class.java,
      List::class.java, List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // A null videoTutorials is passed when its key was absent; the set bit in mask0 makes the
      // constructor substitute emptyList(). The trailing null fills the marker parameter.
      localConstructor.newInstance(
          elements ?: throw Util.missingProperty("elements", "elements", reader),
          challenges ?: throw Util.missingProperty("challenges", "challenges", reader),
          videoTutorials,
          hasReport,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WorkoutProgramScheduleApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is always written, including values that equal their defaults.
    writer.beginObject()
    writer.name("elements")
    elementsAdapter.toJson(writer, value.elements)
    writer.name("challenges")
    challengesAdapter.toJson(writer, value.challenges)
    writer.name("videoTutorials")
    videoTutorialsAdapter.toJson(writer, value.videoTutorials)
    writer.name("hasReport")
    hasReportAdapter.toJson(writer, value.hasReport)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("WorkoutProgramScheduleApiModel").append(')') }
}
