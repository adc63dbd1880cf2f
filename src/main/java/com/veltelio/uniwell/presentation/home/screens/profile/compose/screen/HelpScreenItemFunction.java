/*
 * A one-argument callback that casts its input to PaywallAction and hands it to the help screen's
 * ignoreEvent.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen;

import app.presentation.screenevents.PaywallAction;

import kotlin.jvm.functions.Function1;

public final class HelpScreenItemFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ComposableSingletons$HelpScreenKt$1.ignoreEvent((PaywallAction) obj);
    }
}
