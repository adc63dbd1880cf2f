/*
 * A private suspend step that only calls dismissIfPermitted on the eating schedule fragment.
 */
package app.onboarding2

import com.veltelio.uniwell.presentation.onboarding.fragments.SetupEatingScheduleFragment

private suspend fun SetupEatingScheduleFragment.subscribeViewModelStep() {
    dismissIfPermitted()
}
