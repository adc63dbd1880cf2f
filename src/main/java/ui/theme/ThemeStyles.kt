package ui.theme

import androidx.navigation.NavOptions

object ThemeStyles {

    fun buildStyleConfig(): NavOptions {
        return NavOptions.Builder()
            .apply {
                g = 2130772037
                h = 2130772038
                i = 2130772041
                j = 2130772042
            }
            .a()
    }

}
