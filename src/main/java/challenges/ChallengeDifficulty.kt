package challenges

import com.squareup.moshi.Json

/**
 * How hard a meal challenge is.
 */
enum class ChallengeDifficulty {
    @Json(name = "easy") Easy,
    @Json(name = "medium") Medium,
    @Json(name = "hard") Hard,
    Unknown
}
