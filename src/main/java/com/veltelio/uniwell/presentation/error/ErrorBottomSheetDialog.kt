/*
 * Shows a generic error as a bottom sheet drawn with Compose. onCreateView returns a ComposeView
 * that places ErrorScreen inside the app theme. The screen stacks a drag handle, an illustration,
 * a title, a message and two buttons. The error model comes from the navigation arguments, and it
 * decides whether an analytics event is sent when the screen first appears. Analytics is passed in
 * through the constructor.
 */
package com.veltelio.uniwell.presentation.error

import analytics.Analytics

import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen

import app.dialog.BaseBottomSheetFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.navArgs

import app.compose.components.ActionButtons
import app.compose.components.ButtonSize

import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.error.models.ErrorModel

import error.dialog.ErrorBottomSheetDialogArgs

import theme.UniwellThemeAccessors
import theme.UniwellThemeContainer

class ErrorBottomSheetDialog(private val analytics: Analytics) : BaseBottomSheetFragment() {

    /**
     * Resolved lazily from the fragment's arguments bundle. It is first read inside the
     * LaunchedEffect, so it is only accessed once the fragment is composing with its arguments
     * attached.
     */
    private val args: ErrorBottomSheetDialogArgs by navArgs()

    @Composable
    fun ErrorScreen() {
        // Vertical scrolling keeps the buttons reachable when the text is enlarged or the sheet is
        // short. Horizontal centring aligns the handle, image and texts.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Drag handle
            Spacer(
                Modifier
                    .padding(top = 8.dp)
                    .height(4.dp)
                    .width(48.dp)
                    .background(
                        color = UniwellThemeAccessors.currentColors.palette.background,
                        shape = RoundedCornerShape(9)
                    )
            )
            Spacer(Modifier.height(22.dp))
            // The image has no explicit size, so the aspect ratio modifier derives its height from
            // the width the column offers and keeps the proportions fixed.
            Image(
                painter = painterResource(R.drawable.ic_error_bottom_sheet),
                contentDescription = null,
                modifier = Modifier.aspectRatio(1.703125f)
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.cf_string_default_error_title),
                color = UniwellThemeAccessors.currentColors.content.primaryText,
                textAlign = TextAlign.Center,
                style = UniwellThemeAccessors.currentTypography.title
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.cf_string_you_can_cancel),
                color = UniwellThemeAccessors.currentColors.content.primaryText,
                textAlign = TextAlign.Center,
                style = UniwellThemeAccessors.currentTypography.body
            )
            Spacer(Modifier.height(24.dp))
            // Both buttons use weight(1f), so the row width left after the 24dp spacer is split
            // equally between them.
            Row {
                // Like the close button, this one only dismisses the sheet; nothing else runs here
                // when it is tapped.
                ActionButtons.PrimaryButton(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = 5.dp),
                    stringResource(R.string.cf_string_try_again),
                    maxLines = 2,
                    onClick = { dismiss() }
                )
                Spacer(Modifier.width(24.dp))
                // Its arguments are positional, so their order must match the parameter order of
                // ActionButtons.IconButton.
                ActionButtons.IconButton(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = 5.dp),
                    stringResource(R.string.cf_string_close),
                    TextOverflow.Clip,
                    2,
                    ButtonSize.Big,
                    true,
                    onClick = { dismiss() }
                )
            }
            Spacer(Modifier.height(36.dp))
        }

        // Reports a failed consultation chat once when the screen is shown
        LaunchedEffect(Unit) {
            // Other error models send no event. Because the effect is keyed on Unit, it reruns
            // only when ErrorScreen enters composition again, for example when a new ComposeView
            // is created.
            if (args.errorModel is ErrorModel.ConsultationError) {
                analytics.trackEvent(ErrorShownOnScreen(ErrorType.ConsultationChatError, Screen.Paywall))
            }
        }
    }

    /**
     * No XML layout is inflated; the whole view hierarchy is the single ComposeView built from the
     * inflater's context.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        setContent {
            UniwellThemeContainer {
                ErrorScreen()
            }
        }
    }
}
