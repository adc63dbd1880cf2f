/*
 * Bridges the Facebook SDK's login callback into LoginViewModel. On success it reads the access
 * token and either links it to the current account or signs in with it, depending on linkAccount.
 * A user cancel is only logged. An SDK error is logged as a ThirdPartyLoginException and then
 * shown as a generic snackbar error.
 */
package app.login4

import com.veltelio.uniwell.R
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.presentation.login.exceptions.ThirdPartyLoginException
import com.facebook.FacebookException
import logging.Logger
import auth.SocialLoginType
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import com.facebook.login.LoginResult
import com.facebook.FacebookCallback

class FacebookLoginCallback(
    private val viewModel: LoginViewModel,
    private val linkAccount: Boolean
) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        // Launched in viewModelScope so the view model calls run in a coroutine tied to its
        // lifetime, while onSuccess itself returns at once.
        viewModel.viewModelScope.launch {
            // Any failure here other than cancellation, including a null token, is logged and shown as a generic internal
            // error.
            runCatching {
                val accessToken = requireNotNull(result.accessToken.token)
                Logger.debug("handleFacebookSignInResult: ")
                // The same token goes in as credentials when linking and as idToken when signing
                // in.
                if (linkAccount) {
                    viewModel.handleSocialLogin(
                        SocialLoginType.Facebook,
                        credentials = accessToken
                    )
                } else {
                    viewModel.socialSignIn(SocialLoginType.Facebook, idToken = accessToken)
                }
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // Cancellation was rethrown just above, so a cancelled scope is never logged or
                // shown as a login failure.
                Logger.error(
                    ThirdPartyLoginException(SocialLoginType.Facebook, throwable)
                )
                viewModel.showSnackBarError(R.string.internal_error)
            }
        }
    }

    override fun onCancel() {
        Logger.debug("handleFacebookSignInResult: canceled")
    }

    override fun onError(error: FacebookException) {
        Logger.error(
            ThirdPartyLoginException(
                SocialLoginType.Facebook,
                error
            )
        )
        // Shown from a coroutine in viewModelScope, as on the success path.
        viewModel.viewModelScope.launch {
            viewModel.showSnackBarError(R.string.internal_error)
        }
    }
}
