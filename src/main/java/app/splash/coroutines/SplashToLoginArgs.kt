/*
 * Navigation directions from the splash fragment to the login activity that carry two boolean
 * flags. The arguments bundle is built fresh on each read under the keys isSignUp and
 * isFastingQuizLogin. The no-argument constructor sets both flags to false.
 */
package app.splash.coroutines

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

data class SplashToLoginArgs(
    val isSignUp: Boolean,
    val isFastingQuizLogin: Boolean
) : NavDirections {
    constructor() : this(false, false)

    override val actionId: Int = R.id.action_splashFragment_to_loginActivity

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isSignUp", this.isSignUp)
            result.putBoolean("isFastingQuizLogin", this.isFastingQuizLogin)
            return result
        }

    override fun toString(): String =
        "ActionSplashFragmentToLoginActivity(isSignUp=" + isSignUp + ", isFastingQuizLogin=" + isFastingQuizLogin + ")"
}
