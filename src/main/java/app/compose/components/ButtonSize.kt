/*
 * Lists the two button sizes, each with a fixed height and a matching text style.
 */
package app.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import theme.Fonts

enum class ButtonSize(val buttonHeight: Float) {
    Big(56f),
    Small(48f);

    @Composable
    fun textStyle(): TextStyle {
        // The when covers both entries, so adding a size needs a new branch here.
        return when (this) {
            Big -> Fonts.current.buttonBig
            Small -> Fonts.current.buttonSmall
        }
    }
}
