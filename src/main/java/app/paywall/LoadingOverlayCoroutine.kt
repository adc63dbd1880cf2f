/*
 * Shows the paywall loading overlay while isLoading is true and hides it with GONE otherwise.
 */
package app.paywall

import android.view.View
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallFragment

suspend fun loadingOverlayCoroutine(isLoading: Boolean, fragment: PaywallFragment) {
    val loadingOverlay = fragment.binding.loadingOverlay
    loadingOverlay.visibility = if (isLoading) View.VISIBLE else View.GONE
}
