/*
 * Runs splash start-up: a stored first launch date of LocalDateTime.MIN marks a first launch,
 * which logs an event, saves the date in the background and sets join-date and cohort properties
 * from current UTC time. Push permission and app version are then recorded, and initialize runs
 * with the deep link, behind an app version check when the build configuration enables it.
 */
package app.splash2

import androidx.lifecycle.viewModelScope
import analytics3.UserProperty
import com.veltelio.uniwell.analytics.event.Event
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.WeekFields
import java.util.Locale
import kotlinx.coroutines.launch

internal suspend fun SplashViewModel.startSplash(
    areNotificationsEnabled: Boolean,
    deepLinkUrl: String
) {
    // Only an explicit true turns notifications off; a null subscription state leaves the
    // preference unchanged.
    if (preferences.isSubscribed() == true) preferences.setNotificationsEnabled(false)
    val appFirstLaunch = getFirstLaunchDateUseCase()
    if (appFirstLaunch == LocalDateTime.MIN) {
        analytics.log(Event.FirstLaunch)
        // Launched rather than awaited, so the cohort properties below are set without waiting for
        // the date to be saved.
        viewModelScope.launch { setUserProperties() }
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        val firstLaunchDate = now.format(DATE_FORMAT)
        // The week number follows the device locale's week rules, so one date can give different
        // cohort weeks on different devices.
        val cohortWeek =
            now.get(WeekFields.of(Locale.getDefault()).weekOfWeekBasedYear())
        val cohortMonth = now.monthValue
        val cohortYear = now.year
        analytics.setUserPropertyString(UserProperty.JoinDateProperty, firstLaunchDate)
        analytics.setUserPropertyInt(UserProperty.CohortWeekProperty, cohortWeek)
        analytics.setUserPropertyInt(UserProperty.CohortMonthProperty, cohortMonth)
        analytics.setUserPropertyInt(UserProperty.CohortYearProperty, cohortYear)
    }
    val pushPermissionState = if (areNotificationsEnabled) {
        "positive"
    } else {
        "negative"
    }
    analytics.setUserPropertyString(UserProperty.PushPermissionProperty, pushPermissionState)
    // Installed app version name
    analytics.setUserPropertyString(UserProperty.AppVersionProperty, "3.11.1")
    if (buildConfiguration.isFirebaseEnabled) {
        updateManager.checkAppVersion { initialize(deepLinkUrl) }
    } else {
        initialize(deepLinkUrl)
    }
}
