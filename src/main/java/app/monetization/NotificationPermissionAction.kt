/*
 * A no-argument callback that logs a notifications-turn-on press. It then either requests
 * notification permission through the supplied launcher or, on older Android versions, goes
 * straight to the view model's proceed step.
 */
package app.monetization

import android.Manifest
import android.content.Context
import android.os.Build
import app.analytics.events2.NotificationsTurnOnPressedEvent
import app.analytics2.trackEvent
import app.model.Screen
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment
import androidx.activity.compose.ManagedActivityResultLauncher

class NotificationPermissionAction(
    private val fragment: MonetizationFragment,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val screenData: Screen,
    private val context: Context
) : () -> Unit {
    override
    fun invoke() {
        fragment.viewModel.analytics.trackEvent(
            NotificationsTurnOnPressedEvent, QuizSourceTrackerAlt()
        )

        // POST_NOTIFICATIONS is a runtime permission only from API 33 onward, so earlier devices
        // have nothing to request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            fragment.viewModel.proceed(screenData, context)
        }
    }
}
