/*
 * Describes the JSON shapes of chat actions as five subclasses of a sealed base. Each subclass
 * carries a layout mode, a title and an action string, and some add a payload or a context. Each
 * subclass passes a fixed type string ("button", "input-button", "finish", "timer-toggle" or
 * "datepicker") to the base. The nested enum maps the three layouting strings to constants.
 */
package com.veltelio.uniwell.data.chat.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The base constructor takes plain parameters, not properties, so the base stores nothing. The
 * type string passed up is not kept, and the Button, DatePicker, Finish and InputButton adapters
 * neither read nor write a "type" key.
 */
sealed class ChatActionApiModel(
    @Json(name = "type") type: String,
    @Json(name = "layouting") layoutType: LayoutType,
    @Json(name = "title") title: String,
    @Json(name = "action") action: String?
) {

    @JsonClass(generateAdapter = true)
    class ChatActionButton(
        @Json(name = "layouting") val layoutType: LayoutType,
        @Json(name = "title") val title: String,
        @Json(name = "action") val action: String
    ) : ChatActionApiModel("button", layoutType, title, action)

    @JsonClass(generateAdapter = true)
    class ChatActionInputButton(
        @Json(name = "layouting") val layoutType: LayoutType,
        @Json(name = "title") val title: String,
        @Json(name = "action") val action: String,
        @Json(name = "payload") val payload: Map<String, Any>?
    ) : ChatActionApiModel("input-button", layoutType, title, action)

    /**
     * action is nullable with a default of "". An absent "action" key yields "", while an explicit
     * JSON null yields null, as the Finish adapter's mask handling shows.
     */
    @JsonClass(generateAdapter = true)
    class ChatActionFinish(
        @Json(name = "layouting") val layoutType: LayoutType,
        @Json(name = "title") val title: String,
        @Json(name = "action") val action: String? = ""
    ) : ChatActionApiModel("finish", layoutType, title, action)

    /**
     * action defaults to "", so the JSON may omit it. payload has no default and must be present.
     */
    @JsonClass(generateAdapter = true)
    class ChatActionTimerToggle(
        @Json(name = "layouting") val layoutType: LayoutType,
        @Json(name = "title") val title: String,
        @Json(name = "action") val action: String = "",
        @Json(name = "payload") val payload: Payload
    ) : ChatActionApiModel("timer-toggle", layoutType, title, action) {

        @JsonClass(generateAdapter = true)
        class Payload(
            @Json(name = "title_active") val titleActive: String
        )
    }

    /**
     * context is nullable without a default, so its adapter leaves it null when the key is absent.
     * action defaults to "", and payload is required.
     */
    @JsonClass(generateAdapter = true)
    class ChatActionDatePicker(
        @Json(name = "layouting") val layoutType: LayoutType,
        @Json(name = "title") val title: String,
        @Json(name = "action") val action: String = "",
        @Json(name = "context") val context: Any?,
        @Json(name = "payload") val payload: Payload
    ) : ChatActionApiModel("datepicker", layoutType, title, action) {

        @JsonClass(generateAdapter = true)
        class Payload(
            @Json(name = "selected_date") val selectedDate: String
        )
    }

    enum class LayoutType {
        @Json(name = "full-screen") Fullscreen,
        @Json(name = "half-screen") HalfScreen,
        @Json(name = "min-width") MinWidth
    }
}
