package theme

import G1.E_2
import G1.v_2

data object FontDefaults {

    /**
     * The inter_bold entry passes a null weight and 14, not 12. Both italic entries reuse the
     * weights of regular and semi-bold.
     */
    val fontFamilies = v_2(
        listOf(
            x3.a_2.c(R.font.inter_regular, E_2.j, 12),
            x3.a_2.c(R.font.inter_medium, E_2.h, 12),
            x3.a_2.c(R.font.inter_semi_bold, E_2.i, 12),
            x3.a_2.c(R.font.inter_bold, null, 14),
            x3.a_2.c(R.font.inter_bold_italic, E_2.j, 12),
            x3.a_2.c(R.font.inter_semi_bold_italic, E_2.i, 12),
        )
    )
}
