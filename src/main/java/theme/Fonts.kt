package theme

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import com.veltelio.uniwell.R

object Fonts {


    /**
     * Four entries, each a font resource and its weight.
     */
    val fontFamily: FontFamily = FontFamily(
        listOf(
            Font(R.font.inter_regular, FontWeight.Normal),
            Font(R.font.inter_semi_bold, FontWeight.SemiBold),
            Font(R.font.inter_medium, FontWeight.Medium),
            Font(R.font.inter_bold, FontWeight.Bold),
        )
    )
    /**
     * The typography in scope; the default styles use Fonts.fontFamily.
     */
    val shapes = staticCompositionLocalOf { UMTypography() }

    val current: UMTypography
        @Composable
        @ReadOnlyComposable
        get() = shapes.current

}
