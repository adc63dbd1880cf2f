/*
 * Wraps the settings object that a response carries under its top-level settings key.
 */
package zendesk.messaging.android.internal.rest.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SettingsResponseDto(
    val settings: SettingsDto?
)
