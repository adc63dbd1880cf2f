package theme

import F0.r1_2
import G1.E_2
import G1.v_2

object Fonts {


    /**
     * Four entries, each a font resource, an E_2 weight and the shared third argument 12.
     */
    val fontFamily: v_2 = v_2(
        listOf(
            x3.a_2.c(R.font.inter_regular, E_2.e, 12),
            x3.a_2.c(R.font.inter_semi_bold, E_2.d, 12),
            x3.a_2.c(R.font.inter_medium, E_2.c, 12),
            x3.a_2.c(R.font.inter_bold, E_2(450), 12),
        )
    )
    /**
     * Returns FontDefaults.fontFamilies, not the fontFamily declared above.
     */
    val shapes = r1_2 {
        FontDefaults.fontFamilies
    }

}
