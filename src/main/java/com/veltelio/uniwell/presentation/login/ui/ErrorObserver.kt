package com.veltelio.uniwell.presentation.login.ui

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.dialogs.InfoDialogFragment
import app.login3.ActionToPinVerification
import app.onboarding.OnboardingStep
import com.unimeal.android.R
import com.veltelio.uniwell.presentation.login.fragments.LoginFragment

/**
 * Shows the email log-in's errors (the steps LoginViewModel.showLoginError sends) on the email box;
 * an edit of the field clears them.
 */
class ErrorObserver(private val fragment: LoginFragment) : Observer<OnboardingStep> {
    override fun onChanged(value: OnboardingStep) {
        with(fragment) {
            // Every outcome ends the pending request, so sign-in can be tried again.
            binding.signInButtonView.isEnabled = true
            when (value) {
                OnboardingStep.Completed -> showEmailError(R.string.login_facebook_no_account_error)
                OnboardingStep.Welcome, OnboardingStep.Failed ->
                    showEmailError(R.string.general_reset_password_email_error_invalid_email)
                OnboardingStep.Skipped -> InfoDialogFragment().show(childFragmentManager, null)
                // The email has an account: its PIN code is asked for.
                is OnboardingStep.Verification.EmailEntry ->
                    navigateTo(ActionToPinVerification(value.email, false, false))
                is OnboardingStep.Verification.TokenEntry -> toast(R.string.general_error)
            }
        }
    }

    private fun showEmailError(message: Int) = with(fragment) {
        binding.loginInputLayout.boxBackgroundColor = ContextCompat.getColor(requireContext(), R.color.red)
        binding.loginInputLayout.error = getString(message)
    }
}
