package app.login3

import app.ui2.showToast
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment

/**
 * Re-enables the continue button before showing the toast so the user can retry.
 */
suspend fun toastMessageCollector(
    messageRes: Int,
    fragment: SocialLoginFragment,
) {
    fragment.binding.continueButton.isEnabled = true
    fragment.requireContext().showToast(messageRes)
}
