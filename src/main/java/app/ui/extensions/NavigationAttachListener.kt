package app.ui.extensions

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Removes the pending callback when the view is detached. */
internal class NavigationAttachListener(
    private val navigationView: BottomNavigationView,
    private val runnable: Runnable
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // View is attached, do nothing.
    }

    override fun onViewDetachedFromWindow(view: View) {
        // Unregisters itself so the listener runs once and holds no reference to the runnable
        // afterwards.
        navigationView.removeOnAttachStateChangeListener(this)
        view.removeCallbacks(runnable)
    }
}
