/*
 * Reads and writes AchievementsApiModel as a JSON object through Moshi. fromJson takes the keys in
 * any order, passes each known value to a child adapter that the constructor looks up once, and
 * builds the model after the closing brace. toJson always writes the three keys in the same order.
 */
package com.veltelio.uniwell.feature.achievements.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AchievementsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<AchievementsApiModel>() {
   /**
    * The position of each name sets the index that selectName returns: achievements is 0, recent
    * is 1 and newAchievements is 2. The when branches below must keep these numbers.
    */
   val options: JsonReader.Options = JsonReader.Options.of("achievements", "recent", "newAchievements")

   val achievementsAdapter: JsonAdapter<List<AchievementApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AchievementApiModel::class.java), emptySet(), "achievements")

   /**
    * Serves both recent and newAchievements. A JSON null or a missing key leaves either of them
    * null.
    */
   val nullableRecentAchievementsApiModelAdapter: JsonAdapter<RecentAchievementsApiModel?> =
      moshi.adapter(RecentAchievementsApiModel::class.java, emptySet(), "recent")

   override fun fromJson(reader: JsonReader): AchievementsApiModel {
      reader.beginObject()
      // Null here means the key has not been seen yet. If a key appears twice in the input, the
      // later value overwrites the earlier one.
      var achievements: List<AchievementApiModel>? = null
      var recent: RecentAchievementsApiModel? = null
      var newAchievements: RecentAchievementsApiModel? = null

      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // Unknown property: skip its name and value
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            // An explicit null fails at this point. An absent key fails only after the loop, when
            // the model is built.
            0 -> achievements = achievementsAdapter.fromJson(reader)
               ?: throw Util.unexpectedNull("achievements", "achievements", reader)
            1 -> recent = nullableRecentAchievementsApiModelAdapter.fromJson(reader)
            2 -> newAchievements = nullableRecentAchievementsApiModelAdapter.fromJson(reader)
         }
      }

      reader.endObject()
      return AchievementsApiModel(
         achievements ?: throw Util.missingProperty("achievements", "achievements", reader),
         recent,
         newAchievements
      )
   }

   override fun toJson(writer: JsonWriter, value: AchievementsApiModel?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("achievements")
      achievementsAdapter.toJson(writer, value.achievements)
      writer.name("recent")
      nullableRecentAchievementsApiModelAdapter.toJson(writer, value.recent)
      writer.name("newAchievements")
      nullableRecentAchievementsApiModelAdapter.toJson(writer, value.newAchievements)
      writer.endObject()
   }

   override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(AchievementsApiModel)") }
}
