/*
 * Fragment helpers: one navigates straight to the dashboard screen through an action-only
 * direction, and the other shows a given UiText as a snackbar.
 */
package app.onboarding2

import androidx.navigation.ActionOnlyNavDirections
import app.base.UiText
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.onboarding.fragments.StartMealPlanFragment

internal fun StartMealPlanFragment.observeNavigation() {
    navigateTo(ActionOnlyNavDirections(R.id.dashboardScreen), null)
}

internal fun StartMealPlanFragment.observeErrors(errorFlow: UiText) {
    showSnackbarMessage(errorFlow)
}
