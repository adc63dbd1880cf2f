package com.veltelio.uniwell.presentation.login.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.login3.ActionToPinVerification
import com.veltelio.uniwell.R

/**
 * The actions of the social login destination in auth_nav_graph. Email verification is the PIN
 * code screen; its arguments default as the graph declares them.
 */
class SocialLoginFragmentDirections private constructor() {
    companion object {
        fun toEmailVerification(
            email: String = "",
            generateProfile: Boolean = false,
            isSignUp: Boolean = false,
        ): NavDirections = ActionToPinVerification(email, generateProfile, isSignUp)

        fun fromSignUpToSignIn(): NavDirections = ActionOnlyNavDirections(R.id.fromSignUpToSignIn)
    }
}
