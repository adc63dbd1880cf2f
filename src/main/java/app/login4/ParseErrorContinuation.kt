/*
 * Shows the enter-valid-email message through the view model's showEmailError.
 */
package app.login4

import com.veltelio.uniwell.R

internal suspend fun LoginViewModel.parseErrorContinuation(
) {
    showEmailError(R.string.enter_valid_email)
}
