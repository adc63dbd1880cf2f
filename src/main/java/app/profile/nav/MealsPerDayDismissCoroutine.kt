/*
 * Confirms a saved meals-per-day setting with a long snackbar, then leaves the screen by
 * navigating up.
 */
package app.profile.nav

import androidx.navigation.fragment.findNavController
import app.base.UiText
import app.ui2.showLongSnackbar
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.MealsPerDayFragment

class MealsPerDayDismissCoroutine(private val fragment: MealsPerDayFragment) {
    fun run() {
        val msg = UiText.Resource(R.string.meals_per_day_saved_message)
        // requireActivity throws IllegalStateException if the fragment is not attached, so run
        // must be called while it still is.
        fragment.requireActivity().showLongSnackbar(msg)
        fragment.findNavController().navigateUp()
    }

}
