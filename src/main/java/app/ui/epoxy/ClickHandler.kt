package app.ui.epoxy

import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Build
import android.view.View
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.onboarding.fragments.OnboardingNotificationRequestFragment
import app.dashboard.ClickAction
import app.analytics.events2.NotificationsTurnOnPressedEvent
import extensions.hasNotificationPermission
import app.mealplan5.TryNewMealPlanFragment

/**
 * Click listener shared by several screens; [kind] selects which action runs for [target].
 */
class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Does nothing when no banner callback is set.
            0 -> (target as InfoBannerModelBase).onBannerClick?.invoke()
            // The analytics event is tracked before the permission check, so every press is
            // counted.
            1 -> with(target as OnboardingNotificationRequestFragment) {
                analytics.track(
                    event = NotificationsTurnOnPressedEvent,
                    params = mapOf("source" to Event.SourceValue.Onboarding)
                )
                // Check if notification permission is not already granted for Android 13 (API 33) and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and above the runtime POST_NOTIFICATIONS grant is requested first;
                    // the return skips the fallback below.
                    if (!hasNotificationPermission(requireContext())) {
                        // If the notification permission is not granted, launch the notification permission request
                        notificationPermissionLauncher.launch(POST_NOTIFICATIONS)
                        return
                    }
                }
                // Reached below API 33, or when the permission is already granted.
                requestNotificationPermission()

            }
            else -> (target as TryNewMealPlanFragment).let {
                // Disabled before dispatch so repeated taps cannot fire the choice twice.
                view.isEnabled = false
                if (it.binding.radioButton.isChecked) it.listener?.onMealPlanSelected(
                    ClickAction(view, 5)
                )
                else it.listener?.onDismissed()
            }
        }
    }
}
