/*
 * Draws HelpScreenView with callbacks that do nothing, so every PaywallAction the screen emits is
 * dropped. HelpScreenSingletons wraps this object once with composableLambdaInstance and exposes
 * the result as lambda1.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.presentation.screenevents.PaywallAction

internal object HelpScreenLambda : Function2<Composer, Int, Unit> {
    fun ignoreEvent(action: PaywallAction) {}
    fun emptyAction() {}

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Skipping keeps this group's earlier output and does not call HelpScreenView again.
            composer.skipToGroupEnd()
        } else {
            HelpScreenView(::emptyAction, ::ignoreEvent, composer, 54)
        }
    }
}

object HelpScreenSingletons {
    @Suppress("UNCHECKED_CAST")
    internal var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-930242687, false, HelpScreenLambda) as Function2<Composer, Int, Unit>
}
