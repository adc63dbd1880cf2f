// Stand-in: Zendesk messaging settings payload parts (the Zendesk SDK isn't served); fields as read from the wire.
package zendesk.messaging.android.internal.rest.model

import com.squareup.moshi.Json

internal data class ColorThemeDto(
    @Json(name = "primary_color") val primaryColor: String?,
    @Json(name = "message_color") val messageColor: String?,
    @Json(name = "action_color") val actionColor: String?,
)

internal data class BrandDto(
    val id: String?,
    val name: String?,
)

internal data class SunCoConfigDto(
    @Json(name = "app_id") val appId: String?,
    @Json(name = "base_url") val baseUrl: String?,
)
