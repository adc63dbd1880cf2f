/*
 * Closes the paywall. After sign-up it opens login in sign-up mode and finishes the activity with
 * those below it in its task. Otherwise it pops paywallFragment itself, inclusive, off the back
 * stack.
 */
package app.paywall

import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallFragment

suspend fun paywallCloseCoroutine(fragment: PaywallFragment) {
    if (fragment.args.isSignUp) {
        fragment.navigateTo(ActionPaywallToLogin(true, false), null)
        fragment.requireActivity().finishAffinity()
    } else {
        val navController = fragment.findNavController()
        navController.popBackStack(R.id.paywallFragment, true, false)
    }
}
