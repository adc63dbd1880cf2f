package theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import com.veltelio.uniwell.R

data object FontDefaults {

    /**
     * The inter_bold entry keeps the default weight. Both italic entries reuse the weights of
     * regular and semi-bold.
     */
    val fontFamilies = FontFamily(
        listOf(
            Font(R.font.inter_regular, FontWeight.Normal),
            Font(R.font.inter_medium, FontWeight.Medium),
            Font(R.font.inter_semi_bold, FontWeight.SemiBold),
            Font(R.font.inter_bold),
            Font(R.font.inter_bold_italic, FontWeight.Normal),
            Font(R.font.inter_semi_bold_italic, FontWeight.SemiBold),
        )
    )
}
