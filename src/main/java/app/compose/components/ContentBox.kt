package app.compose.components

import C0.f5_2
import F0.v1_2
import Z0.q0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import gestures.TouchBlocker
import k0.S_2
import loading.CircularLoaderKt
import restart.PaddedContentRestart
import theme.AppTheme
import theme.ThemeLocals

/**
 * Fills the given area and shows a centred loader in the theme's loader colour.
 */
fun FillerBox(modifier: Modifier, padding: S_2, composer: Composer, changed: Int) {
    var currentPadding = padding
    val i = composer.h(-1602361640)
    val dirty = (if ((changed and 14) == 0) (if (i.M(modifier)) 4 else 2) or changed else changed) or 48
    if ((dirty and 91) == 18 && i.i()) {
        i.G()
    } else {
        // The padding argument is replaced by zero padding, and that zero padding is passed on to
        // the restart lambda.
        currentPadding = androidx.compose.foundation.layout.x_2.a(0.0f, 0.0f, 3)
        val modifier1 = androidx.compose.foundation.layout.x_2.e(modifier, currentPadding)
            .then(androidx.compose.foundation.layout.C_2.c)
        val measurePolicy = k0.g_2.d(Alignment.a_2.a, false)
        val compositeKeyHash = i.P
        val localMap = i.S()
        val materialized = androidx.compose.ui.f_2.c(i, modifier1)
        val constructor = androidx.compose.ui.node.b_2.a_2.b_5
        i.D()
        // On first composition a new layout node is created; afterwards the existing one is
        // reused.
        if (i.O) {
            i.F(constructor)
        } else {
            i.o()
        }
        v1_2.a(i, measurePolicy, androidx.compose.ui.node.b_2.a_2.g_5)
        v1_2.a(i, localMap, androidx.compose.ui.node.b_2.a_2.f_4)
        val setCompositeKeyHash = androidx.compose.ui.node.b_2.a_2.j
        // The key hash is written only when the node is new or the stored hash differs.
        if (i.O || i.y() != compositeKeyHash) {
            C3.F_2.c(compositeKeyHash, i, compositeKeyHash, setCompositeKeyHash)
        }
        v1_2.a(i, materialized, androidx.compose.ui.node.b_2.a_2.d_4)

        val boxScope = androidx.compose.foundation.layout.h_2.a
        i.N(-384930067)
        val theme = i.t(ThemeLocals.LocalAppTheme) as AppTheme
        i.W(false)
        val loaderColor = theme.colors.loader
        CircularLoaderKt.CircularLoader(boxScope.d(Modifier, Alignment.a_2.e), loaderColor, 0.0f, 0L, i, 0, 0)

        i.W(true)
    }
    i.Y()?.d = PaddedContentRestart(modifier, changed, 2, currentPadding)
}

/**
 * Full-screen scrim with a centred indicator, shown while content is not ready.
 */
fun PlaceholderContent(composer: Composer, changed: Int) {
    val i = composer.h(-290523582)
    // With no change bits the body is skipped when skipping is allowed.
    if (changed == 0 && i.i()) {
        i.G()
    } else {
        val fillMaxSize = androidx.compose.foundation.layout.C_2.c
        i.N(-384930067)
        val themeLocal = ThemeLocals.LocalAppTheme
        val theme = i.t(themeLocal) as AppTheme
        i.W(false)

        val background = androidx.compose.foundation.a_2.b(fillMaxSize, theme.surfaces.scrim, q0_2.a)
        // Swallows touches so that nothing below the placeholder reacts
        val blocking = l1.I_2.a(background, Unit, TouchBlocker.consumeAll)
        val measurePolicy = k0.g_2.d(Alignment.a_2.e, false)
        val compositeKeyHash = i.P
        val localMap = i.S()
        val materialized = androidx.compose.ui.f_2.c(i, blocking)
        val constructor = androidx.compose.ui.node.b_2.a_2.b_5
        i.D()
        if (i.O) {
            i.F(constructor)
        } else {
            i.o()
        }
        v1_2.a(i, measurePolicy, androidx.compose.ui.node.b_2.a_2.g_5)
        v1_2.a(i, localMap, androidx.compose.ui.node.b_2.a_2.f_4)
        val setCompositeKeyHash = androidx.compose.ui.node.b_2.a_2.j
        if (i.O || i.y() != compositeKeyHash) {
            C3.F_2.c(compositeKeyHash, i, compositeKeyHash, setCompositeKeyHash)
        }
        v1_2.a(i, materialized, androidx.compose.ui.node.b_2.a_2.d_4)

        // The indicator colour is read from the theme again instead of using the value read above.
        f5_2.c(null, (i.t(themeLocal) as AppTheme).colors.indicator, 0.0f, 0L, 0, 0, i, 29)

        i.W(true)
    }
    i.Y()?.d = io.intercom.android.sdk.m5.components.c_2(changed, 6)
}
