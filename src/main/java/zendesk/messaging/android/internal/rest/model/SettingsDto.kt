/*
 * Models the settings object: light and dark color themes and native messaging details, plus an
 * optional identifier, logo flag and sunco_config section, with @Json mapping the snake_case keys.
 */
package zendesk.messaging.android.internal.rest.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SettingsDto(
    val identifier: String?,
    @Json(name = "light_theme") val lightTheme: ColorThemeDto,
    @Json(name = "dark_theme") val darkTheme: ColorThemeDto,
    @Json(name = "show_zendesk_logo") val showZendeskLogo: Boolean?,
    @Json(name = "native_messaging") val nativeMessaging: NativeMessagingDto,
    @Json(name = "sunco_config") val sunCoConfigDto: SunCoConfigDto?
)
