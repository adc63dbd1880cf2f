/*
 * Describes the navigation from settings to the login activity, with two Boolean flags that both
 * default to false.
 */
package app.profile.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

internal data class ActionSettingsFragmentToLoginActivity(
    val isSignUp: Boolean = false,
    val isFastingQuizLogin: Boolean = false
) : NavDirections {
    /**
     * Unlike the getters in the other routes, this value is stored once per instance at
     * construction.
     */
    override val actionId: Int = R.id.actionSettingsFragmentToLoginActivity

    override val arguments: Bundle
        get() {
            // Both keys are always written, even when they hold their false defaults.
            val result = Bundle()
            result.putBoolean("isSignUp", this.isSignUp)
            result.putBoolean("isFastingQuizLogin", this.isFastingQuizLogin)
            return result
        }
}
