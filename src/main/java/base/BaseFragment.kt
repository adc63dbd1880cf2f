package base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.navigation.NavDirections
import androidx.navigation.Navigator

/**
 * Base of the view-based screens: sets the status bar icons light or dark when asked (null leaves them
 * as they are), optionally takes the system back press, and navigates by directions.
 */
abstract class BaseFragment(
    @LayoutRes layoutRes: Int = 0,
    private val lightStatusBar: Boolean? = null,
    handleBackPressed: Boolean = false,
) : app.dialog.BaseFragment(layoutRes, interceptBackPressedEvent = handleBackPressed) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val light = lightStatusBar ?: return
        val window = requireActivity().window
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    open fun onBackPressed() = navigateUpOrFinish(this)

    final override fun onBackRequested() = onBackPressed()

    open fun onNewIntent(intent: Intent) = Unit

    final override fun handleIntent(intent: Intent) = onNewIntent(intent)

    fun navigate(directions: NavDirections, extras: Navigator.Extras?) {
        navigateTo(directions, extras)
    }

    fun navigateUp() = navigateUpOrFinish(this)
}
