/*
 * Awaits a Google sign-in Task, takes the account's ID token and passes it to account linking or
 * to social sign-in, depending on linkAccount. Any failure ends the flow early with loading
 * switched off.
 */
package app.login4

import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.login.exceptions.ThirdPartyLoginException
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import logging.Logger
import auth.SocialLoginType
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException

internal suspend fun LoginViewModel.handleGoogleSignInResultBody(
    linkAccount: Boolean,
    signInTask: Task<GoogleSignInAccount>,
) {
    // A null idToken fails requireNotNull and is handled like any other sign-in failure below.
    val idToken = try {
        val account = signInTask.await()
        requireNotNull(account.idToken)
    } catch (t: CancellationException) {
        // Rethrown before the catch-all so coroutine cancellation keeps propagating instead of
        // being reported.
        throw t
    } catch (t: Throwable) {
        // A user-cancelled sign-in is only logged, every other failure is reported to the user
        if (t is ApiException && t.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
            Logger.info(t, "handleGoogleSignInResult: canceled")
        } else {
            Logger.error(ThirdPartyLoginException(SocialLoginType.Google, t))
            showSnackBarError(R.string.internal_error)
        }
        // Cleared on both the cancelled and the error path; the success path below leaves it
        // unchanged.
        loadingFlow.value = false
        return
    }
    Logger.debug("handleGoogleSignInResult: ")
    if (linkAccount) {
        handleSocialLogin(SocialLoginType.Google, credentials = idToken)
    } else {
        socialSignIn(SocialLoginType.Google, idToken = idToken)
    }
}
