package theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.veltelio.uniwell.R

data object FontDefaults {

    /**
     * The inter_bold entry uses the bold weight. Both italic entries use the italic style at the
     * bold and semi-bold weights.
     */
    val fontFamilies = FontFamily(
        listOf(
            Font(R.font.inter_regular, FontWeight.Normal),
            Font(R.font.inter_medium, FontWeight.Medium),
            Font(R.font.inter_semi_bold, FontWeight.SemiBold),
            Font(R.font.inter_bold, FontWeight.Bold),
            Font(R.font.inter_bold_italic, FontWeight.Bold, FontStyle.Italic),
            Font(R.font.inter_semi_bold_italic, FontWeight.SemiBold, FontStyle.Italic),
        )
    )
}
