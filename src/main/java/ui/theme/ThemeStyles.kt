package ui.theme

import G4.g0_2

object ThemeStyles {

    fun buildStyleConfig(): g0_2 {
        return g0_2.a_2()
            .apply {
                g = 2130772037
                h = 2130772038
                i = 2130772041
                j = 2130772042
            }
            .a()
    }

}
