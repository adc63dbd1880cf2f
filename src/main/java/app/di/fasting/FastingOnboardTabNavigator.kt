/*
 * Opens the onboarding dialog from the fasting fragment, always with the Tab source, so its bundle
 * holds Tab and a daysFromToday of 0.
 */
package app.di.fasting

import com.veltelio.uniwell.presentation.fasting.onboard.models.FastingOnboardSource
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment

class FastingOnboardTabNavigator(private val fragment: FastingFragment) {
    fun navigate() {
        fragment.navigateTo(
            FastingOnboardAction(FastingOnboardSource.Tab),
            null,
        )
    }
}
