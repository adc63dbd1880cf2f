/*
 * Declares the consultationCardTap event without parameters and nests two enums, each pairing its
 * constants with the camelCase or lowercase string held in value, for entry points and profile
 * items.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object ConsultationCardTap : Event("consultationCardTap") {

    enum class ConsultationEntryPoint(val value: String) {
        ONBOARDING("onboarding"),
        ACTIVATED("activated"),
        NEW_MESSAGE("newMessage"),
        IN_APP_PURCHASES("inAppPurchases")
    }

    enum class ConsultationProfileItem(val value: String) {
        PHOTO("photo"),
        TEXT("text"),
        TAGS("tags"),
        NAME("name"),
        EXPERIENCE("experience")
    }
}
