/*
 * Events from the profile screen; each is a singleton except RateUsClick, which carries its
 * analytics source value.
 */
package profile

import com.veltelio.uniwell.analytics.event.Event

sealed interface ProfileEvent {

    data object ScreenShown : ProfileEvent

    data object NotificationsClick : ProfileEvent

    data object HelpClick : ProfileEvent

    data object LogoutClick : ProfileEvent

    data class RateUsClick(
        val source: Event.SourceValue
    ) : ProfileEvent

    data object SupportBannerClick : ProfileEvent
}
