package theme

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.runtime.StaticProvidableCompositionLocal

object Fonts {


    /**
     * Four entries, each a font resource, an FontWeight weight and the shared third argument 12.
     */
    val fontFamily: FontFamily = FontFamily(
        listOf(
            Font(R.font.inter_regular, FontWeight.e, 12),
            Font(R.font.inter_semi_bold, FontWeight.d, 12),
            Font(R.font.inter_medium, FontWeight.c, 12),
            Font(R.font.inter_bold, FontWeight(450), 12),
        )
    )
    /**
     * Returns FontDefaults.fontFamilies, not the fontFamily declared above.
     */
    val shapes = StaticProvidableCompositionLocal {
        FontDefaults.fontFamilies
    }

}
