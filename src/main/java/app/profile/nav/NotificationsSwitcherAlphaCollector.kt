/*
 * Applies two flags to the switcher screen: with the second flag set, the loading view is fully
 * opaque and the title is disabled; for example, (true, false) hides the loader and enables the
 * title.
 */
package app.profile.nav

import android.widget.TextView
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSwitcherSetupFragment

class NotificationsSwitcherAlphaCollector(private val fragment: NotificationsSwitcherSetupFragment) : suspend (Boolean, Boolean) -> TextView {
    override suspend fun invoke(isEnabled: Boolean, it: Boolean): TextView {
        val alpha = if (it) 1f else 0f
        fragment.binding.loadingView.alpha = alpha
        return fragment.binding.titleText.apply {
            this.isEnabled = isEnabled && !it
        }
    }
}
