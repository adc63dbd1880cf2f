package app.fasting.compose

import androidx.compose.foundation.layout.fillMaxWidth
import C3.F_2
import androidx.compose.foundation.layout.columnMeasurePolicy
import app.login.DispatchingAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import app.compose.components.ActionButtons
import app.compose.components.RiveView
import app.fasting.ui.PlanSelectionComponents
import androidx.compose.foundation.layout.aspectRatio
import theme.LocalAppColors
import theme.LocalAppTypography
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.rowMeasurePolicy

// Fasting intro: animated image, action button, title and a row of feature cards.
fun FastingOnboardContent(
    onEvent: FastingFragment.FastingEventHandler,
    composer: Composer,
    changedFlags: Int,
) {
    val composer2 = composer.h(-1572960251)
    // If the caller left the bits for onEvent unset, they are filled from this composer: 4 means
    // changed and 2 means unchanged.
    val changedFlags1 = if (changedFlags and 0xE == 0) {
        changedFlags or (if (composer2.A(onEvent)) 4 else 2)
    } else {
        changedFlags
    }
    // The body runs unless onEvent is known unchanged; otherwise the whole group is skipped.
    if (changedFlags1 and 0xB != 2 || !composer2.i()) {
        val fillWidth = fillMaxWidth(Modifier, 1.0F)
        val padding = androidx.compose.foundation.layout.padding(fillWidth, 0.0F, 12f, 1)
        val columnArrangement = Arrangement.Top
        val columnAlignment = Alignment.Start
        val arrangement = columnMeasurePolicy(columnArrangement, columnAlignment, composer2, 0)
        val currentCompositeKeyHash = composer2.P
        val compositionLocalMap = composer2.S()
        val materializedModifier = materializeModifier(composer2, padding)
        val factory = ComposeUiNode.Constructor
        composer2.D()
        if (composer2.O) {
            composer2.F(factory)
        } else {
            composer2.o()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater.a(composer2, arrangement, setMeasurePolicy)
        val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater.a(composer2, compositionLocalMap, setCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer2.O || composer2.y() != currentCompositeKeyHash) {
            F_2.c(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater.a(composer2, materializedModifier, setModifier)
        val modifier = aspectRatio(fillMaxWidth(Modifier, 1.0F), 1.0F)
        composer2.N(-1393143189)
        // These labels are text overrides keyed by names inside the animation file. The keys must
        // match the animation's text runs exactly.
        var fasting_img_anim_clicks_enabled: Map<String, String> = mapOf(
            Pair("fasting_img_title_eating", androidx.compose.ui.res.stringResource(composer2, 2132017924)),
            Pair("fasting_img_title_fasting", androidx.compose.ui.res.stringResource(composer2, 2132017925)),
            Pair("fasting_img_subtitle_sugar", androidx.compose.ui.res.stringResource(composer2, 2132017922)),
            Pair("fasting_img_subtitle_fat", androidx.compose.ui.res.stringResource(composer2, 2132017921)),
            Pair("fasting_img_subtitle_cell", androidx.compose.ui.res.stringResource(composer2, 2132017920)),
            Pair("fasting_img_title_cta", androidx.compose.ui.res.stringResource(composer2, 2132017923)),
        )
        composer2.W(false)
        composer2.N(898315956)
        // The click thunk is rebuilt only when onEvent changed or nothing was stored yet;
        // otherwise the stored thunk is reused, so RiveView keeps a stable callback.
        val changed = changedFlags1 and 0xE == 4
        var rememberedValue: Any? = composer2.y()
        if (changed || rememberedValue === Composer.Empty) {
            rememberedValue = ActionThunk(onEvent, 0)
            composer2.q(rememberedValue)
        }
        composer2.W(false)
        RiveView(modifier, 2131951623, "Artboard", "State Machine 1", null, fasting_img_anim_clicks_enabled, false, (rememberedValue as Function0<Unit>), composer2, 265606, 80)
        Spacer(composer2, height(Modifier, 24.0F))
        val fillWidth2 = androidx.compose.foundation.layout.padding(Modifier, 16.0F, 0.0F, 2)
        val arrangement2 = columnMeasurePolicy(columnArrangement, columnAlignment, composer2, 0)
        val currentCompositeKeyHash2 = composer2.P
        val compositionLocalMap4 = composer2.S()
        val materializedModifier2 = materializeModifier(composer2, fillWidth2)
        composer2.D()
        if (composer2.O) {
            composer2.F(factory)
        } else {
            composer2.o()
        }
        Updater.a(composer2, arrangement2, setMeasurePolicy)
        Updater.a(composer2, compositionLocalMap4, setCompositionLocals)
        if (composer2.O || composer2.y() != currentCompositeKeyHash2) {
            F_2.c(currentCompositeKeyHash2, composer2, currentCompositeKeyHash2, setCompositeKeyHash)
        }
        Updater.a(composer2, materializedModifier2, setModifier)
        val modifier2 = fillMaxWidth(Modifier, 1.0F)
        val stringResource = androidx.compose.ui.res.stringResource(composer2, 2132017998)
        composer2.N(-1132671276)
        // This uses the same rule as the image click, so the button's action is rebuilt only with
        // a new onEvent.
        val changed2 = changedFlags1 and 0xE == 4
        var rememberedValue2: Any? = composer2.y()
        if (changed2 || rememberedValue2 === Composer.Empty) {
            rememberedValue2 = DispatchingAction(onEvent, 1)
            composer2.q(rememberedValue2)
        }
        composer2.W(false)
        ActionButtons.PrimaryButton(modifier2, stringResource, 0, 0, null, false, (rememberedValue2 as Function0<Unit>), composer2, 6, 60)
        val title = C3.n_2.f(Modifier, 32.0F, composer2, 2132017926, composer2)
        val textStyle = composer2.t(LocalAppTypography).body
        Text(title, null, composer2.t(LocalAppColors).text.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65530)
        val modifier3 = C3.f_2.a(Modifier, 16f, composer2, Modifier, 1.0F)
        val rowArrangement = Arrangement.g(12f)
        val rowAlignment = Alignment.Top
        val arrangement3 = rowMeasurePolicy(rowArrangement, rowAlignment, composer2, 6)
        val currentCompositeKeyHash3 = composer2.P
        val compositionLocalMap5 = composer2.S()
        val materializedModifier3 = materializeModifier(composer2, modifier3)
        composer2.D()
        if (composer2.O) {
            composer2.F(factory)
        } else {
            composer2.o()
        }
        Updater.a(composer2, arrangement3, setMeasurePolicy)
        Updater.a(composer2, compositionLocalMap5, setCompositionLocals)
        if (composer2.O || composer2.y() != currentCompositeKeyHash3) {
            F_2.c(currentCompositeKeyHash3, composer2, currentCompositeKeyHash3, setCompositeKeyHash)
        }
        Updater.a(composer2, materializedModifier3, setModifier)
        composer2.N(1922648116)
        // The feature cards always show exactly these two stubs in this order. Each card's click
        // sends ShowFeatureStub with its own stub.
        val iterable = listOf<FeatureStub>(FeatureStub.WATER_FASTING, FeatureStub.AGE_FASTING)
        val iterator: Iterator<FeatureStub> = iterable.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            composer2.N(-636094889)
            // The handler does not depend on the element, so each iteration can reuse the value
            // stored at its own slot.
            val changed3 = changedFlags1 and 0xE == 4
            var rememberedValue3: Any? = composer2.y()
            if (changed3 || rememberedValue3 === Composer.Empty) {
                rememberedValue3 = ResultHandler(onEvent, 0)
                composer2.q(rememberedValue3)
            }
            composer2.W(false)
            PlanSelectionComponents.FeatureStubCard(element, (rememberedValue3 as Function1<FeatureStub, Unit>), composer2, 0)
        }
        // These group ends must match, in reverse, the groups and nodes opened above: the card
        // loop, the row, the inner column and the outer column.
        composer2.W(false)
        composer2.W(true)
        composer2.W(true)
        composer2.W(true)
    } else {
        composer2.G()
    }
    val endRestartGroup = composer2.Y()
    // A null result means there is nothing to restart, so no recompose lambda is installed.
    if (endRestartGroup == null) {
        return
    }
    // The original changedFlags are passed here, not changedFlags1, so the restart re-derives the
    // onEvent bits itself.
    endRestartGroup.d = ScreenContentLambda(onEvent, changedFlags)
}
