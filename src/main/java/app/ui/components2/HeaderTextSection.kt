/*
 * Shows a centered empty-state block: an image, then a heading, then a hint, stacked from the top
 * with fixed gaps. It takes no parameters, so its content is fixed by resources and its colors and
 * type by the current theme.
 */
package app.ui.components2

import com.veltelio.uniwell.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.ThemeAccessors

@Composable
fun EmptyStateText() {
    // wrapContentSize, applied after the 16dp side padding, sizes the column to its content. If
    // the parent offers more space, it centers the block in that space.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
            )
            .wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The gaps are 16dp, 16dp, 8dp and 16dp, so spacing adds 56dp of height to the 96dp image
        // plus both text blocks.
        Spacer(modifier = Modifier.height(16.dp))
        // With a null contentDescription, accessibility services treat the image as decorative.
        Image(
            painter = painterResource(R.drawable.rectangle_google),
            contentDescription = null,
            modifier = Modifier
                .size(96.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.dont_see_a_venue),
            color = ThemeAccessors.currentColors.black,
            textAlign = TextAlign.Center,
            style = ThemeAccessors.currentTypography.h3
        )
        Spacer(modifier = Modifier.height(8.dp))
        // copy overrides only the font weight, keeping body1Text's size and other settings. The
        // hint is always normal weight, whatever body1Text defines.
        Text(
            text =  stringResource(R.string.try_searching_search_instead),
            color = ThemeAccessors.currentColors.black,
            textAlign = TextAlign.Center,
            style = ThemeAccessors.currentTypography.body1Text.copy(
                fontWeight = FontWeight.Normal
            )
        )
        // The trailing 16dp matches the top spacer, so the block has equal space above and below.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
