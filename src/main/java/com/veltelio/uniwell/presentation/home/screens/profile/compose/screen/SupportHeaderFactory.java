package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the no-op action used as the Support screen default.
 */
public final class SupportHeaderFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$SupportScreenKt$1.emptyAction();
    }
}
