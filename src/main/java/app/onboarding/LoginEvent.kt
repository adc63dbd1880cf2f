/*
 * Login inputs: either an email, or a token tagged with its SocialLoginType.
 */
package app.onboarding

import auth.SocialLoginType

sealed class LoginEvent {
    class EmailSubmitted(val email: String) : LoginEvent()
    class TokenSubmitted(val token: String, val loginType: SocialLoginType) : LoginEvent()
}
