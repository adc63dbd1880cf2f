package io.intercom.android.sdk.m5.navigation;

import G4.h0_2;
import G4.y_2;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 casts the argument to h0_2, any other kind to y_2; a mismatch throws ClassCastException.
 */
public final class ConversationNavDispatch implements Function1 {
    // Selects which function the call is routed to.
    public final int kind;

    public ConversationNavDispatch(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ConversationDestinationKt$conversationDestination$11.navOptions((h0_2) obj);
            default:
                return MessagesDestinationKt.argument((y_2) obj);
        }
    }
}
