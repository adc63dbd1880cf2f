/*
 * A no-argument callback that returns the no-subscription screen's emptyFooterAction result and
 * holds no state.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen;

import kotlin.jvm.functions.Function0;

public final class NoSubscriptionFooterFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$NoSubscriptionScreenKt$1.emptyFooterAction();
    }
}
