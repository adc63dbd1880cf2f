/*
 * Holds one achievement as read by a Moshi-generated adapter: display text, a string-keyed media
 * map, completion state, the target numbers and a typed kind.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AchievementApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "index") val index: Int,
    @Json(name = "media") val media: Map<String, String>,
    @Json(name = "iconTitle") val iconTitle: String,
    @Json(name = "type") val type: AchievementType,
    @Json(name = "completed") val completed: Boolean,
    @Json(name = "target") val target: Int,
    @Json(name = "targetRelative") val targetRelative: Int,
    @Json(name = "shareLink") val shareLink: String,
    @Json(name = "title") val title: String,
    @Json(name = "subTitle") val subTitle: String
) {
   /**
    * Each constant pairs with the wire string held in apiValue, and the empty companion lets
    * extension functions be declared on AchievementType.Companion.
    */
   enum class AchievementType(val apiValue: String) {
        Unknown(""),
        WeightGoal("WEIGHT_GOAL");

       companion object
   }
}
