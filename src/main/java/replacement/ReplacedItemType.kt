package replacement

import com.squareup.moshi.Json

/**
 * What kind of workout item a swap replaces.
 */
enum class ReplacedItemType {
    @Json(name = "exercise") Exercise,
    @Json(name = "warm_up") WarmUp,
    @Json(name = "cool_down") CoolDown
}
