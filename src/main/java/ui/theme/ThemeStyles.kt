/*
 * Builds new NavOptions on each call, giving navigation its enter, exit and back-stack pop
 * animations from app resources.
 */
package ui.theme

import androidx.navigation.NavOptions
import com.veltelio.uniwell.R

object ThemeStyles {

    fun buildStyleConfig(): NavOptions {
        return NavOptions.Builder()
            .apply {
                setEnterAnim(R.anim.nav_enter_anim)
                setExitAnim(R.anim.nav_exit_anim)
                setPopEnterAnim(R.anim.nav_pop_enter_anim)
                setPopExitAnim(R.anim.nav_pop_exit_anim)
            }
            .build()
    }

}
