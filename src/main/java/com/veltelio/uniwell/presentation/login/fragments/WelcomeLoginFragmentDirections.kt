package com.veltelio.uniwell.presentation.login.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

/**
 * The actions of the welcome login destination in auth_nav_graph; the legal pages take their
 * title, address and document type from the action's default arguments.
 */
class WelcomeLoginFragmentDirections private constructor() {
    companion object {
        fun go_to_login(): NavDirections = ActionOnlyNavDirections(R.id.go_to_login)

        fun show_privacy(): NavDirections = ActionOnlyNavDirections(R.id.show_privacy)

        fun show_terms(): NavDirections = ActionOnlyNavDirections(R.id.show_terms)

        fun welcomeLoginToPaywall(): NavDirections = ActionOnlyNavDirections(R.id.welcomeLoginToPaywall)
    }
}
