/*
 * Watches the activity's decor view for a SplashScreenView child. When one is added, it asks the
 * root view to compute system window insets from an empty inset set and a rect spanning the whole
 * Int range, then unregisters itself. SplashThemeApplier installs it.
 */
package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.veltelio.uniwell.presentation.splash.SplashActivity

internal class SplashHierarchyListener(
    private val applier: SplashThemeApplier,
    private val activity: SplashActivity,
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        // Other children are ignored and leave the listener in place, so it keeps waiting until a
        // SplashScreenView arrives.
        if (child is SplashScreenView) {
            val insets = WindowInsets.Builder().build()
            val bounds = Rect(
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                Int.MAX_VALUE,
                Int.MAX_VALUE,
            )

            // The computed insets are not used; the listener removes itself once the splash view is attached.
            if (insets === child.rootView.computeSystemWindowInsets(insets, bounds)) {
                bounds.isEmpty
            }

            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    /**
     * Removals need no handling; only additions matter here.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) {
    }
}
