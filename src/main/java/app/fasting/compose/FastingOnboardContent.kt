/*
 * Lays out the fasting intro: a square, full-width animation whose text runs get localized
 * strings, a primary button, a description and two feature cards side by side. All three
 * interactions go back through the single FastingEventHandler. The animation click goes via
 * ActionThunk kind 0, the button via DispatchingAction kind 1, and each card sends ShowFeatureStub
 * directly.
 */
package app.fasting.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.login.DispatchingAction
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import app.compose.components.ActionButtons
import app.compose.components.RiveView
import app.fasting.ui.FeatureStubRow
import fasting.FastingScreenEvent
import theme.LocalAppColors
import theme.LocalAppTypography

// Fasting intro: animated image, action button, title and a row of feature cards.
@Composable
fun FastingOnboardContent(
    onEvent: FastingFragment.FastingEventHandler,
) {
    // Only vertical padding is set here. Horizontal padding is applied to the inner column, so the
    // animation spans the full width.
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Keys are the resource names and values their localized text, passed to RiveView as
        // text-run values. Because stringResource is read on every composition, a language change
        // yields new text.
        var fasting_img_anim_clicks_enabled: Map<String, String> = mapOf(
            Pair("fasting_img_title_eating", stringResource(R.string.fasting_img_title_eating)),
            Pair("fasting_img_title_fasting", stringResource(R.string.fasting_img_title_fasting)),
            Pair("fasting_img_subtitle_sugar", stringResource(R.string.fasting_img_subtitle_sugar)),
            Pair("fasting_img_subtitle_fat", stringResource(R.string.fasting_img_subtitle_fat)),
            Pair("fasting_img_subtitle_cell", stringResource(R.string.fasting_img_subtitle_cell)),
            Pair("fasting_img_title_cta", stringResource(R.string.fasting_img_title_cta)),
        )
        // The click thunk is rebuilt only when onEvent changed, so RiveView keeps a stable callback.
        RiveView(
            Modifier.fillMaxWidth().aspectRatio(1.0F), R.raw.fasting_onboard_animation, "Artboard", "State Machine 1",
            textRunValues = fasting_img_anim_clicks_enabled, autoPlay = false,
            onClick = remember(onEvent) { ActionThunk(onEvent, 0) }::invoke,
        )
        // Leaves a 24dp gap between the animation and the button.
        Spacer(Modifier.height(24.dp))
        Column(Modifier.padding(horizontal = 16.dp)) {
            // Remembered per onEvent like the animation click, so the button keeps the same
            // callback object across recompositions.
            ActionButtons.PrimaryButton(
                Modifier.fillMaxWidth(), stringResource(R.string.fasting_onboard_button),
                onClick = remember(onEvent) { DispatchingAction(onEvent, 1) }::invoke,
            )
            Spacer(Modifier.height(32.dp))
            Text(stringResource(R.string.fasting_onboard_description), color = LocalAppColors.current.text.secondary, style = LocalAppTypography.current.body)
            Spacer(Modifier.height(16.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                // Cards appear in this order, water fasting first, with 12dp between them.
                val iterable = listOf<FeatureStub>(FeatureStub.WATER_FASTING, FeatureStub.AGE_FASTING)
                // Unlike the two callbacks above, this lambda is not remembered. Each card hands
                // back its own stub, which is sent as ShowFeatureStub.
                iterable.forEach { element -> FeatureStubRow(element) { onEvent(FastingScreenEvent.ShowFeatureStub(it)) } }
            }
        }
    }
}
