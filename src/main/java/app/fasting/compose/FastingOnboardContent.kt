package app.fasting.compose

import C0.O6_2
import C3.F_2
import F0.v1_2
import app.login.DispatchingAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.C_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import app.compose.components.ActionButtons
import app.compose.components.RiveViewComposable
import app.fasting.ui.PlanSelectionComponents
import k0.e0_2
import theme.LocalAppColors
import theme.LocalAppTypography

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
        val fillWidth = C_2.d(Modifier.a_2.a, 1.0F)
        val padding = x_2.h(fillWidth, 0.0F, 12f, 1)
        val columnArrangement = Arrangement.c
        val columnAlignment = Alignment.a_2.m
        val arrangement = androidx.compose.foundation.layout.i_2.a(columnArrangement, columnAlignment, composer2, 0)
        val currentCompositeKeyHash = composer2.P
        val compositionLocalMap = composer2.S()
        val materializedModifier = androidx.compose.ui.f_2.c(composer2, padding)
        val factory = androidx.compose.ui.node.b_2.a_2.b_5
        composer2.D()
        if (composer2.O) {
            composer2.F(factory)
        } else {
            composer2.o()
        }
        val setMeasurePolicy = androidx.compose.ui.node.b_2.a_2.g_5
        v1_2.a(composer2, arrangement, setMeasurePolicy)
        val setCompositionLocals = androidx.compose.ui.node.b_2.a_2.f_4
        v1_2.a(composer2, compositionLocalMap, setCompositionLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.b_2.a_2.j
        if (composer2.O || composer2.y() != currentCompositeKeyHash) {
            F_2.c(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.b_2.a_2.d_4
        v1_2.a(composer2, materializedModifier, setModifier)
        val modifier = androidx.compose.foundation.layout.g_2.a(C_2.d(Modifier.a_2.a, 1.0F), 1.0F)
        composer2.N(-1393143189)
        // These labels are text overrides keyed by names inside the animation file. The keys must
        // match the animation's text runs exactly.
        var fasting_img_anim_clicks_enabled: Map<String, String> = mapOf(
            Pair("fasting_img_title_eating", x1.g_2.b(composer2, 2132017924)),
            Pair("fasting_img_title_fasting", x1.g_2.b(composer2, 2132017925)),
            Pair("fasting_img_subtitle_sugar", x1.g_2.b(composer2, 2132017922)),
            Pair("fasting_img_subtitle_fat", x1.g_2.b(composer2, 2132017921)),
            Pair("fasting_img_subtitle_cell", x1.g_2.b(composer2, 2132017920)),
            Pair("fasting_img_title_cta", x1.g_2.b(composer2, 2132017923)),
        )
        composer2.W(false)
        composer2.N(898315956)
        // The click thunk is rebuilt only when onEvent changed or nothing was stored yet;
        // otherwise the stored thunk is reused, so RiveView keeps a stable callback.
        val changed = changedFlags1 and 0xE == 4
        var rememberedValue: Any? = composer2.y()
        if (changed || rememberedValue === Composer.a_2.a) {
            rememberedValue = ActionThunk(onEvent, 0)
            composer2.q(rememberedValue)
        }
        composer2.W(false)
        RiveViewComposable.RiveView(modifier, 2131951623, "Artboard", "State Machine 1", null, fasting_img_anim_clicks_enabled, false, (rememberedValue as Function0<Unit>), composer2, 265606, 80)
        e0_2.a(composer2, C_2.e(Modifier.a_2.a, 24.0F))
        val fillWidth2 = x_2.h(Modifier.a_2.a, 16.0F, 0.0F, 2)
        val arrangement2 = androidx.compose.foundation.layout.i_2.a(columnArrangement, columnAlignment, composer2, 0)
        val currentCompositeKeyHash2 = composer2.P
        val compositionLocalMap4 = composer2.S()
        val materializedModifier2 = androidx.compose.ui.f_2.c(composer2, fillWidth2)
        composer2.D()
        if (composer2.O) {
            composer2.F(factory)
        } else {
            composer2.o()
        }
        v1_2.a(composer2, arrangement2, setMeasurePolicy)
        v1_2.a(composer2, compositionLocalMap4, setCompositionLocals)
        if (composer2.O || composer2.y() != currentCompositeKeyHash2) {
            F_2.c(currentCompositeKeyHash2, composer2, currentCompositeKeyHash2, setCompositeKeyHash)
        }
        v1_2.a(composer2, materializedModifier2, setModifier)
        val modifier2 = C_2.d(Modifier.a_2.a, 1.0F)
        val stringResource = x1.g_2.b(composer2, 2132017998)
        composer2.N(-1132671276)
        // This uses the same rule as the image click, so the button's action is rebuilt only with
        // a new onEvent.
        val changed2 = changedFlags1 and 0xE == 4
        var rememberedValue2: Any? = composer2.y()
        if (changed2 || rememberedValue2 === Composer.a_2.a) {
            rememberedValue2 = DispatchingAction(onEvent, 1)
            composer2.q(rememberedValue2)
        }
        composer2.W(false)
        ActionButtons.PrimaryButton(modifier2, stringResource, 0, 0, null, false, (rememberedValue2 as Function0<Unit>), composer2, 6, 60)
        val title = C3.n_2.f(Modifier.a_2.a, 32.0F, composer2, 2132017926, composer2)
        val textStyle = composer2.t(LocalAppTypography).body
        O6_2.c(title, null, composer2.t(LocalAppColors).text.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65530)
        val modifier3 = C3.f_2.a(Modifier.a_2.a, 16f, composer2, Modifier.a_2.a, 1.0F)
        val rowArrangement = Arrangement.g(12f)
        val rowAlignment = Alignment.a_2.j
        val arrangement3 = z_2.a(rowArrangement, rowAlignment, composer2, 6)
        val currentCompositeKeyHash3 = composer2.P
        val compositionLocalMap5 = composer2.S()
        val materializedModifier3 = androidx.compose.ui.f_2.c(composer2, modifier3)
        composer2.D()
        if (composer2.O) {
            composer2.F(factory)
        } else {
            composer2.o()
        }
        v1_2.a(composer2, arrangement3, setMeasurePolicy)
        v1_2.a(composer2, compositionLocalMap5, setCompositionLocals)
        if (composer2.O || composer2.y() != currentCompositeKeyHash3) {
            F_2.c(currentCompositeKeyHash3, composer2, currentCompositeKeyHash3, setCompositeKeyHash)
        }
        v1_2.a(composer2, materializedModifier3, setModifier)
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
            if (changed3 || rememberedValue3 === Composer.a_2.a) {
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
