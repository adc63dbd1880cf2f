package com.veltelio.uniwell.presentation.login.ui

import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import app.login3.ActionToPinVerification
import app.onboarding.Screen
import com.unimeal.android.R
import com.veltelio.uniwell.presentation.login.fragments.LoginFragment

/** Runs the login screen's navigation events, as the social login screen does. */
class NavigationObserver(private val fragment: LoginFragment) : Observer<Screen> {
    override fun onChanged(value: Screen) {
        when (value) {
            is Screen.EmailScreen -> {
                fragment.binding.signInButtonView.isEnabled = true
                fragment.navigateTo(ActionToPinVerification(value.email, value.fromOnboarding, false))
            }
            Screen.Onboarding -> fragment.navigateTo(ActionOnlyNavDirections(R.id.toOnboarding))
            Screen.Home -> {
                fragment.navigateTo(ActionOnlyNavDirections(R.id.toHome))
                // Back must not return to login once home is reached.
                fragment.activity?.finish()
            }
        }
    }
}
