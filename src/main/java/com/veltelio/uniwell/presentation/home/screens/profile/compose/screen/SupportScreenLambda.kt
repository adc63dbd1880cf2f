/*
 * Draws SupportScreenView with a no-op callback and a handler that ignores every
 * SubscriptionsAction. SupportScreenSingletons wraps this object once through
 * composableLambdaInstance and keeps it in lambda1.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.presentation.screenevents.SubscriptionsAction

internal object SupportScreenLambda : Function2<Composer, Int, Unit> {
    /**
     * Any SubscriptionsAction the view sends ends here, so that action changes no state.
     */
    fun ignoreEvent(action: SubscriptionsAction) {}
    fun emptyAction() {}

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            // On this path SupportScreenView is not called.
            composer.skipToGroupEnd()
        } else {
            SupportScreenView(
                ::emptyAction,
                ::ignoreEvent,
                composer,
                54
            )
        }
    }
}

object SupportScreenSingletons {
    @Suppress("UNCHECKED_CAST")
    internal var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1554261671, false, SupportScreenLambda) as Function2<Composer, Int, Unit>
}
