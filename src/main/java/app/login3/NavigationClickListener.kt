package app.login3

import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import app.deeplink.DeepLinkDestination
import app.dialog.BaseFragment
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanSettingsFragment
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
            1 -> (fragment as MealPlanSettingsFragment).findNavController().navigateUp()
            else -> {
                val f = fragment as HomeFragment
                // A null pending deep link skips both the deep-link handling and the home reload
                // below.
                val source = f.audioPlayerManager.pendingDeepLink()
                val deepLinkUri: DeepLinkDestination? = source?.let { deepLinkString ->
                    val uri = Uri.parse(deepLinkString)
                    // A string that resolves to no destination still counts as pending, so home
                    // data is reloaded even when nothing is handled.
                    uri?.let { f.deepLinkHelper.resolve(it) }
                }
                if (deepLinkUri != null) {
                    f.deepLinkManager.handle(deepLinkUri)
                }
                // Home data is only reloaded when a pending deep link was present
                if (source != null) {
                    f.loadHomeData()
                    // The activity's current intent is passed on so child fragments see it after
                    // the reload.
                    val intent = f.requireActivity().intent
                    f.forwardIntentToChildren(intent)
                }
            }
        }
    }
}
