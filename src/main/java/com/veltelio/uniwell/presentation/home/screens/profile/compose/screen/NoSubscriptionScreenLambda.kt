/*
 * Draws NoSubscriptionScreenView with two separate callbacks that do nothing. No event handler is
 * passed. NoSubscriptionScreenSingletons wraps this object once with composableLambdaInstance and
 * exposes the result as lambda1.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object NoSubscriptionScreenLambda : Function2<Composer, Int, Unit> {
    fun emptyAction() {}
    /**
     * This is kept apart from emptyAction so that each of the view's two callback slots gets its
     * own function reference.
     */
    fun emptySecondAction() {}

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            // The earlier output stays in place, so neither callback reference is passed again.
            composer.skipToGroupEnd()
        } else {
            NoSubscriptionScreenView(
                ::emptyAction,
                ::emptySecondAction,
                composer,
                54
            )
        }
    }
}

object NoSubscriptionScreenSingletons {
    @Suppress("UNCHECKED_CAST")
    internal var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1548927777, false, NoSubscriptionScreenLambda) as Function2<Composer, Int, Unit>
}
