package replacement

import com.squareup.moshi.Json

/**
 * Whether a swap replaces an exercise for this workout only or for the whole program.
 */
enum class ReplaceMode {
    @Json(name = "once") Once,
    @Json(name = "always") Always
}
