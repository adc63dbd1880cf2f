package profile

import com.veltelio.uniwell.analytics.event.Event

sealed interface ProfileEvent {

    data object ScreenShown : ProfileEvent

    data object NotificationsClicked : ProfileEvent

    data object OnHelpClick : ProfileEvent

    data object LogoutClicked : ProfileEvent

    /**
     * Keeps the source of the tap so it can be reported with the analytics event.
     */
    data class RateUsClicked(
        val source: Event.SourceValue
    ) : ProfileEvent

    data object OnSupportBannerClick : ProfileEvent
}
