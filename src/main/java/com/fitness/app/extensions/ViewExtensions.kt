package com.fitness.app.extensions

import android.view.View

/**
 * Shows the view, or removes it from the layout.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Stops a running view animation where it stands.
 */
fun View.cancelAnimations() {
    animate().cancel()
    clearAnimation()
}
