package com.veltelio.uniwell.presentation.login.ui

import androidx.lifecycle.Observer
import com.veltelio.uniwell.presentation.login.fragments.LoginFragment

/**
 * Disables sign-in while a request runs, so it is not sent twice; afterwards the button follows the
 * email field again.
 */
class LoadingObserver(private val fragment: LoginFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        with(fragment.binding) {
            signInButtonView.isEnabled = !value && !emailInputView.text.isNullOrBlank()
        }
    }
}
