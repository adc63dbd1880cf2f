package com.veltelio.uniwell.presentation.login.ui

import android.view.View
import app.ui2.hideKeyboard
import com.veltelio.uniwell.presentation.login.fragments.LoginFragment

/** The sign-in button: sends the typed email to the view model, which checks it. */
class SignInClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        view.hideKeyboard()
        fragment.viewModel.onSignInClicked(fragment.binding.emailInputView.text.toString())
    }
}
