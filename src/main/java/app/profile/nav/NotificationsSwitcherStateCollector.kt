/*
 * Forwards only loaded screen content to the fragment's controller. The loading state is ignored,
 * so setData is never called with a loading value.
 */
package app.profile.nav

import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSwitcherSetupFragment
import profile.ScreenContent

class NotificationsSwitcherStateCollector(private val fragment: NotificationsSwitcherSetupFragment) : suspend (ScreenContent) -> Unit {
    override suspend fun invoke(it: ScreenContent) {
        when (it) {
            is ScreenContent.ContentData -> {
                fragment.controller.setData(it)
            }
            ScreenContent.ContentLoading -> Unit
        }
    }
}
