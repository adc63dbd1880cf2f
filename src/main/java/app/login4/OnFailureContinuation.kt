/*
 * Shows the generic internal-error message through the view model's showEmailError.
 */
package app.login4

import com.veltelio.uniwell.R

internal suspend fun LoginViewModel.onFailureContinuation(
) {
    showEmailError(R.string.internal_error)
}
