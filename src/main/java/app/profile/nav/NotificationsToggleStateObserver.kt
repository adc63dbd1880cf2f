/*
 * Applies the saving state to the setup screen. The progress view is visible only while saving.
 * The action button is enabled only when reminders exist and no save is running, and the button is
 * returned.
 */
package app.profile.nav

import android.widget.TextView
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSetupFragment

class NotificationsToggleStateObserver(private val fragment: NotificationsSetupFragment) :
    suspend (Boolean, Boolean) -> TextView {
    override suspend fun invoke(hasReminders: Boolean, isSaving: Boolean): TextView {
        fragment.binding.progressView.alpha = if (isSaving) 1f else 0f
        return fragment.binding.actionButton.apply {
            isEnabled = hasReminders && !isSaving
        }
    }
}
