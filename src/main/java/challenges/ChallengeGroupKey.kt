package challenges

import com.squareup.moshi.Json

/**
 * Sub-category that challenges are grouped by.
 */
enum class ChallengeGroupKey {
    @Json(name = "nutrition") Nutrition,
    @Json(name = "habits") Habits,
    @Json(name = "activity") Activity,
    Unknown
}
