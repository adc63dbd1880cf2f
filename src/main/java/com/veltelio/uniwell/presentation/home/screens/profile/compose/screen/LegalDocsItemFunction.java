/*
 * A one-argument callback that casts its input to LegalAction and passes it to the legal screen's
 * ignoreEvent.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen;

import app.presentation.screenevents.LegalAction;

import kotlin.jvm.functions.Function1;

public final class LegalDocsItemFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ComposableSingletons$LegalDocsScreenKt$1.ignoreEvent((LegalAction) obj);
    }
}
