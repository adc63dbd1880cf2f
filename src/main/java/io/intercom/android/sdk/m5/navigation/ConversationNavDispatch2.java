package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.PopUpToBuilder;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 casts the argument to PopUpToBuilder, any other kind to AnimatedContentTransitionScope; the caller must pair the kind with the
 * type.
 */
public final class ConversationNavDispatch2 implements Function1 {
    // Selects which function the call is routed to.
    public final int kind;

    public ConversationNavDispatch2(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ConversationDestinationKt$conversationDestination$11.popUpTo((PopUpToBuilder) obj);
            default:
                return MessagesDestinationKt.transition((AnimatedContentTransitionScope) obj);
        }
    }
}
