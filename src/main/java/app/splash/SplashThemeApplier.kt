/*
 * Replaces the base theme step with the single theme-switch attribute, then registers a hierarchy
 * listener on the decor view. That listener removes itself once a splash screen view is added.
 */
package app.splash

import android.util.TypedValue
import android.view.ViewGroup
import com.veltelio.uniwell.presentation.splash.SplashActivity

internal class SplashThemeApplier(
    activity: SplashActivity,
) : ActivityThemeApplier(activity)  {
    /**
     * Built once per applier, so calling applyTheme again reinstalls this same listener instance.
     */
    val hierarchyListener: SplashHierarchyListener = SplashHierarchyListener(
        applier = this,
        activity = activity,
    )

    override fun applyTheme() {
        val theme = activity.theme
        val typedValue = TypedValue()

        applyThemeAttr(theme,typedValue)

        (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
    }
}
