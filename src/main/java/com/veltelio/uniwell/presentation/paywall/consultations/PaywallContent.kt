/*
 * Draws a full-screen black panel with a close icon in the top-start corner and an 88 dp
 * accent-coloured progress spinner in the centre. It is an extension on AnimatedVisibilityScope,
 * so it can only be called inside an animated-visibility content block, though the body itself
 * uses nothing from that scope.
 */
package com.veltelio.uniwell.presentation.paywall.consultations

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.clickable.clickableWithIndication
import com.veltelio.uniwell.R
import androidx.compose.material3.CircularProgressIndicator
import theme.AppTheme

@Composable
internal fun AnimatedVisibilityScope.PaywallContent(
    fragment: ConsultationsPaywallFragment
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.palette.black)
            .padding(start = 16.dp, top = 54.dp, end = 16.dp, bottom = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .size(24.dp)
                .clickableWithIndication { fragment.findNavController().navigateUp() }
        )
        CircularProgressIndicator(
            modifier = Modifier.size(88.dp),
            color = AppTheme.colors.primary.accent
        )
    }
}
