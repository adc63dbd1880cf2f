/*
 * Draws the AI meal-scan analyzing or error screen: a centred column with an illustration, a
 * title, a subtitle and, for a Single button state, one button under the text. For an Actions
 * state, a bottom panel with a primary and a text button is drawn instead. The panel reports its
 * measured height, and the screen turns it into bottom padding for the column so the centred
 * content sits above the panel. Every tap forwards the action stored in the state to onEvent.
 */
package app.support

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.clickable.spacerHeight
import app.compose.components.ActionButtons.PrimaryButton
import app.compose.components.ActionButtons.TextButton
import app.ui.shadow.coloredShadow
import scanmeal.ScanMealAiAnalyzingAction
import scanmeal.ScanMealAiErrorState
import theme.ThemeAccessors

/**
 * This value is read as dp. It sets the bottom panel's minimum height of 152 dp, not the
 * illustration, which is drawn 192 dp high.
 */
private val illustrationSize = 152f
/**
 * The column's bottom padding starts at this value until the panel has been measured.
 */
private val zeroSpacing = 0f

// Bottom panel with the two action buttons; reports its measured height so the content above can make room
@Composable
private fun BoxScope.ErrorActions(
    actions: ScanMealAiErrorState.Content.Buttons.Actions,
    onPositioned: (Int) -> Unit,
    onEvent: (ScanMealAiAnalyzingAction) -> Unit
) {
    // Modifier order sets what is measured. The shadow and the 8 dp top padding sit outside the
    // reported size. The 152 dp minimum and the inner 24/16 dp padding fall inside it, so
    // onPositioned receives the height with that padding, in pixels.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .coloredShadow(Color.Black.copy(alpha = 0.1f), 8.dp, 16.dp)
            .padding(top = 8.dp)
            .heightIn(min = illustrationSize.dp)
            .onGloballyPositioned { onPositioned(it.size.height) }
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.Bottom
    ) {
        // Each button sends the action paired with it in the state, so the state alone decides
        // what a tap does.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(actions.primary.textRes),
            onClick = { onEvent(actions.primary.action) }
        )
        spacerHeight(8.dp)
        TextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(actions.secondary.textRes),
            onClick = { onEvent(actions.secondary.action) }
        )
    }
}

@Composable
fun AnalyzingContent(
    state: ScanMealAiErrorState,
    onEvent: (ScanMealAiAnalyzingAction) -> Unit,
) {
    // This holds the panel's height in dp. It stays at zero until the panel's first layout, then
    // the column is recomposed and moves up.
    var bottomPadding by remember { mutableStateOf(zeroSpacing.dp) }
    val density = LocalDensity.current
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = bottomPadding)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
        ) {
            Image(
                painter = painterResource(state.image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(192.dp)
            )
            spacerHeight(24.dp)
            Text(
                text = stringResource(state.title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = ThemeAccessors.typography.h2,
                color = ThemeAccessors.colors.black,
                textAlign = TextAlign.Center,
            )
            spacerHeight(8.dp)
            Text(
                text = stringResource(state.subtitle),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = ThemeAccessors.typography.body1Text,
                color = ThemeAccessors.colors.black,
                textAlign = TextAlign.Center,
            )
            spacerHeight(24.dp)
            // A Single button is placed inside the column, under the subtitle. The Actions case is
            // handled outside the column, as the bottom panel.
            if (state.buttons is ScanMealAiErrorState.Content.Buttons.Single) {
                // The remember is keyed on the buttons, so a later state with a different Single
                // button shows the new one.
                val button by remember(state.buttons) {
                    // The remembered derived value is recomputed only when the buttons object
                    // changes.
                    derivedStateOf { (state.buttons as ScanMealAiErrorState.Content.Buttons.Single).button }
                }
                PrimaryButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(button.textRes),
                    onClick = { onEvent(button.action) }
                )
            }
        }
        // For any buttons value other than Actions, no panel is drawn, and the bottom padding
        // keeps whatever value it last had.
        if (state.buttons is ScanMealAiErrorState.Content.Buttons.Actions) {
            // The panel's pixel height is turned into dp with the current density. For example,
            // 480 px at density 3 gives 160 dp of bottom padding.
            ErrorActions(
                actions = state.buttons as ScanMealAiErrorState.Content.Buttons.Actions,
                onPositioned = { bottomPadding = with(density) { it.toDp() } },
                onEvent = onEvent
            )
        }
    }
}
