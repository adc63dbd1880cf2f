package theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

data object FontDefaults {

    /**
     * The inter_bold entry passes a null weight and 14, not 12. Both italic entries reuse the
     * weights of regular and semi-bold.
     */
    val fontFamilies = FontFamily(
        listOf(
            Font(R.font.inter_regular, FontWeight.j, 12),
            Font(R.font.inter_medium, FontWeight.h, 12),
            Font(R.font.inter_semi_bold, FontWeight.i, 12),
            Font(R.font.inter_bold, null, 14),
            Font(R.font.inter_bold_italic, FontWeight.j, 12),
            Font(R.font.inter_semi_bold_italic, FontWeight.i, 12),
        )
    )
}
