/*
 * A one-argument callback that casts its input to SubscriptionsAction and hands it to the support
 * screen's ignoreEvent.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen;

import app.presentation.screenevents.SubscriptionsAction;

import kotlin.jvm.functions.Function1;

public final class SupportItemFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ComposableSingletons$SupportScreenKt$1.ignoreEvent((SubscriptionsAction) obj);
    }
}
