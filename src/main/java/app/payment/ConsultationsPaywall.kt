/*
 * Builds a full-screen paywall with no state of its own: an illustration block, a centered
 * headline and body text, then a Start button and a Later button. Both clicks go straight to the
 * caller's callbacks. Both buttons are always enabled, so TextButton never shows an icon here.
 */
package app.payment

import app.clickable.spacerHeight
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.ThemeAccessors
import com.veltelio.uniwell.R

@Composable
@Suppress("ktlint:standard:function-naming")
fun ConsultationsPaywall(
    onStartButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit
) {

    // Arrangement.Bottom has little effect here because the two weighted spacers take all leftover
    // height, so the text and buttons stay fixed at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeAccessors.currentColors.main.primary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // This spacer and the one below share the same weight of 1f, so free height is split
        // evenly. For example, 200 dp spare gives 100 dp each, which centers the image block in
        // the space above the text.
        Spacer(modifier = Modifier.weight(1f))

        // The box takes the height of its tallest child, the 280 dp image, so the badge below is
        // placed within that 280 dp band.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(id = R.drawable.consultation_paywall2),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(280.dp),
                contentScale = ContentScale.Crop
            )
            // The end padding comes after size, so it eats into the 86 dp. The badge draws in a 70
            // by 86 dp area, pushed 16 dp in from the box's right edge.
            Image(
                painter = painterResource(id = R.drawable.foreground),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(86.dp)
                    .padding(end = 16.dp),
                contentScale = ContentScale.Crop
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(R.string.get_expert_consultations),
            style = ThemeAccessors.currentTypography.h1,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccessors.currentColors.main.text,
            textAlign = TextAlign.Center,
        )

        spacerHeight(16.dp)

        // No color is passed, so this text takes its color from the style or the surrounding
        // content color rather than main.text.
        Text(
            text = stringResource(R.string.consultations_paywall),
            style = ThemeAccessors.currentTypography.body1Text,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        // This fixed 80 dp gap is the only fixed space between the copy and the buttons.
        spacerHeight(80.dp)

        TextButton(
            enabled = true,
            textButton = stringResource(R.string.start),
            textColor = ThemeAccessors.currentColors.content.primary,
            backgroundColor = ThemeAccessors.currentColors.main.blue,
            onClick = onStartButtonClick
        )

        spacerHeight(8.dp)

        // With a transparent background only the blue label shows, and body2Text replaces
        // TextButton's default buttonBig style.
        TextButton(
            enabled = true,
            textButton = stringResource(R.string.later),
            textColor = ThemeAccessors.currentColors.main.blue,
            backgroundColor = Color.Transparent,
            textStyle = ThemeAccessors.currentTypography.body2Text,
            onClick = onCloseButtonClick
        )


    }
}
