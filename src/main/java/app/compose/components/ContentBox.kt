package app.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import gestures.TouchBlocker
import androidx.compose.ui.node.ComposeUiNode
import loading.CircularLoaderKt
import restart.PaddedContentRestart
import theme.AppTheme
import theme.ThemeLocals
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.material3.CircularProgressIndicator

/**
 * Fills the given area and shows a centred loader in the theme's loader colour.
 */
fun FillerBox(modifier: Modifier, padding: PaddingValues, composer: Composer, changed: Int) {
    var currentPadding = padding
    val i = composer.h(-1602361640)
    val dirty = (if ((changed and 14) == 0) (if (i.M(modifier)) 4 else 2) or changed else changed) or 48
    if ((dirty and 91) == 18 && i.i()) {
        i.G()
    } else {
        // The padding argument is replaced by zero padding, and that zero padding is passed on to
        // the restart lambda.
        currentPadding = PaddingValues(0.0f, 0.0f, 3)
        val modifier1 = androidx.compose.foundation.layout.padding(modifier, currentPadding)
            .then(androidx.compose.foundation.layout.C_2.c)
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = i.P
        val localMap = i.S()
        val materialized = materializeModifier(i, modifier1)
        val constructor = ComposeUiNode.Constructor
        i.D()
        // On first composition a new layout node is created; afterwards the existing one is
        // reused.
        if (i.O) {
            i.F(constructor)
        } else {
            i.o()
        }
        Updater.a(i, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.a(i, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when the node is new or the stored hash differs.
        if (i.O || i.y() != compositeKeyHash) {
            C3.F_2.c(compositeKeyHash, i, compositeKeyHash, setCompositeKeyHash)
        }
        Updater.a(i, materialized, ComposeUiNode.SetModifier)

        val boxScope = BoxScopeInstance
        i.N(-384930067)
        val theme = i.t(ThemeLocals.LocalAppTheme) as AppTheme
        i.W(false)
        val loaderColor = theme.colors.loader
        CircularLoaderKt.CircularLoader(boxScope.d(Modifier, Alignment.Center), loaderColor, 0.0f, 0L, i, 0, 0)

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

        val background = androidx.compose.foundation.background(fillMaxSize, theme.surfaces.scrim, RectangleShape)
        // Swallows touches so that nothing below the placeholder reacts
        val blocking = pointerInput(background, Unit, TouchBlocker.consumeAll)
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val compositeKeyHash = i.P
        val localMap = i.S()
        val materialized = materializeModifier(i, blocking)
        val constructor = ComposeUiNode.Constructor
        i.D()
        if (i.O) {
            i.F(constructor)
        } else {
            i.o()
        }
        Updater.a(i, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.a(i, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (i.O || i.y() != compositeKeyHash) {
            C3.F_2.c(compositeKeyHash, i, compositeKeyHash, setCompositeKeyHash)
        }
        Updater.a(i, materialized, ComposeUiNode.SetModifier)

        // The indicator colour is read from the theme again instead of using the value read above.
        CircularProgressIndicator(null, (i.t(themeLocal) as AppTheme).colors.indicator, 0.0f, 0L, 0, 0, i, 29)

        i.W(true)
    }
    i.Y()?.d = io.intercom.android.sdk.m5.components.c_2(changed, 6)
}
