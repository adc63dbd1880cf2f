/*
 * Shows the generic error message in a snackbar on the paywall.
 */
package app.paywall

import app.dialog.BaseFragment
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallFragment

suspend fun paywallMessageCoroutine(fragment: PaywallFragment) {
    fragment.showSnackbar(R.string.generalError)
}
