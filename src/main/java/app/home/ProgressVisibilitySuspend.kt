/*
 * Applies r directly as the progress view's visibility value.
 */
package app.home

import com.veltelio.uniwell.presentation.home.HomeFragment

fun progressVisibilitySuspend(r: Int, f: HomeFragment) {
    f.binding.progressView.visibility = r
}
