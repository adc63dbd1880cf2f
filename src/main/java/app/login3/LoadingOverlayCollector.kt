/*
 * Toggles the loading overlay between VISIBLE and GONE according to visible.
 */
package app.login3

import android.view.View
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment

suspend fun loadingOverlayCollector(
    visible: Boolean,
    fragment: SocialLoginFragment,
) {
    fragment.binding.loadingOverlay.run {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
