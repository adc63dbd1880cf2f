package basefragment

import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import app.dialog.BaseFragment

/**
 * Base of the fragments that build their view with Compose: takes the system back press and hands
 * it to onBackPressed (which navigates up by default), and navigates by directions.
 */
abstract class BaseComposeFragment(
    protected val enableScreenViews: Boolean = false,
) : BaseFragment(interceptBackPressedEvent = true) {

    open fun onBackPressed() = navigateUpOrFinish(this)

    final override fun onBackRequested() = onBackPressed()

    fun navigate(directions: NavDirections, extras: Navigator.Extras?) {
        navigateTo(directions, extras)
    }
}
