package com.veltelio.uniwell.presentation.login.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.unimeal.android.R
import com.veltelio.uniwell.presentation.login.fragments.LoginFragment

/** The sign-up button: opens the sign-up form of the same navigation graph. */
class SignUpClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigate(R.id.signUpFragment)
    }
}
