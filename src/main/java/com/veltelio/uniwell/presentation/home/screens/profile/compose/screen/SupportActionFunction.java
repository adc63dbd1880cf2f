/*
 * A no-argument callback that holds an action handler and a selector. On invoke it passes the
 * handler to one of two functions and returns that function's result.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen;

import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SupportActionFunction implements Function0 {
    public final int $layout_id;
    public final Function1 $onAction;

    /**
     * The handler comes first here but the selector is stored first. 0 picks
     * emitDefaultSupportEvent, and any other value picks MediaInputSheetContentKt.k.
     */
    public SupportActionFunction(Function1 function1, int i) {
        this.$layout_id = i;
        this.$onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$layout_id) {
            case 0:
                return SupportScreenKt.emitDefaultSupportEvent(this.$onAction);
            default:
                return MediaInputSheetContentKt.k(this.$onAction);
        }
    }
}
