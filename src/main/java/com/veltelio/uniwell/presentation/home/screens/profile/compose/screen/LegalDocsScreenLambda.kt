/*
 * Draws HelpScreenView with true as its first argument and with no-op callbacks, so every
 * LegalAction the view emits has no effect. LegalDocsScreenSingletons wraps this object once
 * through composableLambdaInstance and holds it as lambda1.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.presentation.screenevents.LegalAction

internal object LegalDocsScreenLambda : Function2<Composer, Int, Unit> {
    fun ignoreEvent(action: LegalAction) {}
    fun emptyAction() {}

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Nothing is redrawn on this path.
            composer.skipToGroupEnd()
        } else {
            // Apart from the two callbacks, the flag true is the only input this body supplies.
            HelpScreenView(true, ::emptyAction, ::ignoreEvent, composer, 438)
        }
    }
}

object LegalDocsScreenSingletons {
    @Suppress("UNCHECKED_CAST")
    internal var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1583470912, false, LegalDocsScreenLambda) as Function2<Composer, Int, Unit>
}
