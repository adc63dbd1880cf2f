/*
 * Refreshes the login button's text and icon whenever the current access token changes, ignoring
 * both the old and the new token.
 */
package app.ui.support

import com.facebook.login.widget.LoginButton
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker

class RefreshTask(
    @JvmField val button: LoginButton
) : AccessTokenTracker() {
    override fun onCurrentAccessTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?) {
        button.setButtonText()
        button.setButtonIcon()
    }
}
