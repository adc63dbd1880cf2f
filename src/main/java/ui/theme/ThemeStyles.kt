package ui.theme

import androidx.navigation.NavOptions

object ThemeStyles {

    fun buildStyleConfig(): NavOptions {
        return NavOptions.Builder()
            .apply {
                setEnterAnim(2130772037)
                setExitAnim(2130772038)
                setPopEnterAnim(2130772041)
                setPopExitAnim(2130772042)
            }
            .build()
    }

}
