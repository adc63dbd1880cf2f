/*
 * Draws a full-screen column, centred vertically, holding an image, a title, a subtitle and a
 * primary button. A tap on the button is passed out through onGoToSettingsClicked, and fonts and
 * colours are read from the current theme objects.
 */
package scanmeal.intro.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import app.compose.components.ActionButtons.PrimaryButton
import theme.Fonts
import theme.AppColors

@Composable
internal fun PermissionDeniedScreen(onGoToSettingsClicked: () -> Unit) {
    val typography = Fonts.shapes.current
    val colors = AppColors.current

    // The 16.dp horizontal padding applies to every child, and Arrangement.Center keeps the group
    // in the middle when it is shorter than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative for accessibility services, and
        // heightIn sets only a 200.dp minimum, so a taller drawable can grow.
        Image(
            painter = painterResource(id = R.drawable.ic_permission_denied),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 200.dp)
        )

        // The spacers set the gaps: 24.dp from image to title, 8.dp from title to subtitle and
        // 24.dp from subtitle to button.
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.common_permission_access_title),
            style = typography.title,
            color = colors.palette.black,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Only the subtitle sets TextAlign.Center, so its wrapped lines are centred, while a title
        // that wraps would keep its lines start-aligned.
        Text(
            text = stringResource(R.string.common_permission_access_subtitle_android),
            style = typography.h2,
            color = colors.palette.black,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(24.dp))

        PrimaryButton(text = stringResource(R.string.common_go_to_settings)) {
            onGoToSettingsClicked()
        }
    }
}
