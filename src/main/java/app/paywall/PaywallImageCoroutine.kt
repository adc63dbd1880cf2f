/*
 * Picks the paywall image by lock state, unsubscribed art when isLocked and subscribed art
 * otherwise, then makes the image visible in either case.
 */
package app.paywall

import android.view.View
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallFragment

suspend fun paywallImageCoroutine(isLocked: Boolean, fragment: PaywallFragment) {
    if (isLocked) {
        fragment.getBinding().image.setImageResource(R.drawable.img_unsubscribed_paywall)
    } else {
        fragment.getBinding().image.setImageResource(R.drawable.img_subscribed_paywall)
    }
    val image = fragment.getBinding().image
    image.setVisibility(View.VISIBLE)
}
