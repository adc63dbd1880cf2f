/*
 * Re-enables the sign-in button, then shows the given string resource as a toast.
 */
package app.login3

import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment

suspend fun toastMessageCollector(
    messageRes: Int,
    fragment: SocialLoginFragment,
) {
    fragment.binding.signInButtonView.isEnabled = true
    fragment.toast(messageRes)
}
