/*
 * Feeds notifications setup content to the fragment's reminder controller. The loading state is
 * ignored, so the controller receives only data states.
 */
package app.profile.nav

import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSetupFragment
import profile.ScreenContent

class NotificationsSetupObserver(private val fragment: NotificationsSetupFragment) :
    suspend (ScreenContent) -> Unit {
    override suspend fun invoke(value: ScreenContent) {
        when (value) {
            ScreenContent.ContentLoading -> {}
            is ScreenContent.ContentData -> {
                fragment.reminderController.setData(value)

            }
        }
    }
}
