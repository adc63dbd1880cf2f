package app.login3

import android.view.View
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment

/**
 * The kind selects which fragment type the click acts on; a mismatched fragment for the chosen
 * kind fails with a ClassCastException on click.
 */
class NavigationClickListener(
    private val fragment: BaseFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (fragment as SocialLoginFragment).findNavController().navigateUp()
            // MealPlanSettingsFragment's up button (that screen is left out of the build, so no cast to it).
            1 -> fragment.findNavController().navigateUp()
            // Resolved HomeFragment's pending deep link, reloaded the home data and passed the
            // activity's intent on to the child fragments.
            else -> error("NavigationClickListener kind 2: HomeFragment's audioPlayerManager, deepLinkHelper, deepLinkManager, loadHomeData and forwardIntentToChildren are not in this program")
        }
    }
}
