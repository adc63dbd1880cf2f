/*
 * Moshi model with both fields required. type names the section that available refers to.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether one learn section is available to the user.
 */
@JsonClass(generateAdapter = true)
data class LearnGroupApiModel(
    @Json(name = "available") val available: Boolean,
    @Json(name = "type") val type: LearnGroupType
) {
    /**
     * The lowercase JSON names map to these constants. Unknown has no JSON name of its own.
     */
    enum class LearnGroupType {
        @Json(name = "discover") Discover,
        @Json(name = "articles") Articles,
        @Json(name = "courses") Courses,
        @Json(name = "challenges") Challenges,
        Unknown
    }
}
