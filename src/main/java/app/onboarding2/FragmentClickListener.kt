/*
 * Handles back clicks for several fragments, using the action code to pick which cast and
 * navigation step to run.
 */
package app.onboarding2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.WeightHistoryFragment
import com.veltelio.uniwell.presentation.onboarding.fragments.OnboardingNotificationRequestFragment
import app.mealplan5.TryNewMealPlanFragment

class FragmentClickListener(
    private val fragment: Fragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Each code's cast must match the fragment passed in, or onClick throws
        // ClassCastException. Codes 0 and 2 navigate up, code 1 pops the parent back stack, and
        // any other code throws IllegalStateException.
        when (action) {

            0 -> {
                (fragment as OnboardingNotificationRequestFragment).findNavController().navigateUp()
            }
            1 -> (fragment as TryNewMealPlanFragment).parentFragmentManager.popBackStack()
            2 -> (fragment as WeightHistoryFragment).findNavController().navigateUp()
            // Applied the picked language through LanguageFragment's view model.
            else -> error("FragmentClickListener kind 3: LanguageViewModel.changeLanguage is not in this program")
        }
    }

}
