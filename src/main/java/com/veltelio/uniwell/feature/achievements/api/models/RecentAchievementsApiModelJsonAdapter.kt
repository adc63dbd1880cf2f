/*
 * Reads and writes RecentAchievementsApiModel as a JSON object through Moshi. fromJson matches
 * each key against options, decodes it with the matching child adapter, and builds the model once
 * the object closes. Only achievements must be present and non-null. Title, description and status
 * fall back to null when missing.
 */
package com.veltelio.uniwell.feature.achievements.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecentAchievementsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecentAchievementsApiModel>() {
   /**
    * Indices 0 to 3 follow this order and select title, description, achievements and status in
    * the when below.
    */
   val options: JsonReader.Options = JsonReader.Options.of("title", "description", "achievements", "status")

   /**
    * Shared by title and description, and each of them accepts a JSON string or null.
    */
   val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

   val achievementsAdapter: JsonAdapter<List<AchievementApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AchievementApiModel::class.java), emptySet(), "achievements")

   val statusAdapter: JsonAdapter<RecentAchievementsApiModel.Status?> =
      moshi.adapter(RecentAchievementsApiModel.Status::class.java, emptySet(), "status")

   override fun fromJson(reader: JsonReader): RecentAchievementsApiModel {
      reader.beginObject()
      var title: String? = null
      var description: String? = null
      var achievements: List<AchievementApiModel>? = null
      var status: RecentAchievementsApiModel.Status? = null

      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // Unknown property: skip its name and value
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            0 -> title = nullableStringAdapter.fromJson(reader)
            1 -> description = nullableStringAdapter.fromJson(reader)
            // For input {"title":"x"}, the loop ends with achievements still null, so building the
            // model below throws missingProperty. Input {"achievements":null} throws here instead.
            2 -> achievements = achievementsAdapter.fromJson(reader)
               ?: throw Util.unexpectedNull("achievements", "achievements", reader)
            3 -> status = statusAdapter.fromJson(reader)
         }
      }

      reader.endObject()
      return RecentAchievementsApiModel(
         title,
         description,
         achievements ?: throw Util.missingProperty("achievements", "achievements", reader),
         status
      )
   }

   /**
    * Every name is written, even for null fields. Moshi's JsonWriter drops a name that is followed
    * by null unless serializeNulls is on.
    */
   override fun toJson(writer: JsonWriter, value: RecentAchievementsApiModel?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("title")
      nullableStringAdapter.toJson(writer, value.title)
      writer.name("description")
      nullableStringAdapter.toJson(writer, value.description)
      writer.name("achievements")
      achievementsAdapter.toJson(writer, value.achievements)
      writer.name("status")
      statusAdapter.toJson(writer, value.status)
      writer.endObject()
   }

   override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(RecentAchievementsApiModel)") }
}
