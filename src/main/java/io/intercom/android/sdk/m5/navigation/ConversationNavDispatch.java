package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavArgumentBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 casts the argument to NavOptionsBuilder, any other kind to NavArgumentBuilder; a mismatch throws ClassCastException.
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
                return ConversationDestinationKt$conversationDestination$11.navOptions((NavOptionsBuilder) obj);
            default:
                return MessagesDestinationKt.argument((NavArgumentBuilder) obj);
        }
    }
}
