/*
 * Turns each OnboardingStep reported to the social login screen into a UI reaction: snackbars for
 * Completed and Failed, an info dialog for Skipped, an inline email error for Welcome, and confirm
 * dialogs for the two verification steps whose buttons navigate onward. The sign-in button is
 * re-enabled first, whatever the step.
 */
package app.login3

import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding.OnboardingStep
import app.dialogs.ConfirmDialogFragment
import app.dialogs.InfoDialogFragment
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragmentDirections

suspend fun loginErrorCollector(
    error: OnboardingStep,
    fragment: SocialLoginFragment,
) {
    with(fragment) {
        // Runs before the branch so every outcome, dialogs included, lets the user submit again.
        binding.signInButtonView.isEnabled = true
        when (error) {
            // Completed still goes through the error snackbar helper, only with the success text.
            OnboardingStep.Completed -> showCustomSnackBarError(R.string.general_success)
            OnboardingStep.Failed -> showCustomSnackBarError(R.string.general_error)
            OnboardingStep.Skipped -> InfoDialogFragment().show(childFragmentManager, null)
            OnboardingStep.Welcome -> with(binding.emailInput) {
                boxBackgroundColor = ContextCompat.getColor(requireContext(), R.color.red)
                // this.error targets the input's error text; a plain error would be this
                // function's OnboardingStep parameter.
                this.error = getString(R.string.general_reset_password_email_error_invalid_email)
            }
            is OnboardingStep.Verification.EmailEntry -> {
                val dialog = ConfirmDialogFragment()
                // Both callbacks are assigned before show, so the dialog is fully wired when it
                // appears.
                dialog.onCancel = { navigateTo(SocialLoginFragmentDirections.toEmailVerification(), null) }
                dialog.onConfirm = {
                    navigateTo(
                        ActionToPinVerification(
                            error.email,
                            false,
                            false
                        ), null
                    )
                }
                dialog.show(childFragmentManager, null)
            }
            is OnboardingStep.Verification.TokenEntry -> {
                val dialog = ConfirmDialogFragment()
                dialog.onConfirm = { navigateTo(ActionOnlyNavDirections(R.id.fromSignUpToMealPlanLoader), null) }
                dialog.onCancel = {
                    if (error.email != null) {
                        navigateTo(
                            SocialLoginFragmentDirections.toEmailVerification(
                                error.email,
                                true,
                                navArgs.signUp
                            ), null
                        )
                    } else {
                        navigateTo(
                            SocialLoginFragmentDirections.fromSignUpToSignIn(),
                            null
                        )
                    }
                }
                dialog.show(childFragmentManager, null)
            }
        }
    }
}
