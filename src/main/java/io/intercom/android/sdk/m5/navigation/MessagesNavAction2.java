package io.intercom.android.sdk.m5.navigation;

import G4.u0_2;

import kotlin.jvm.functions.Function1;

/**
 * Stateless; the argument must be a u0_2.
 */
public final class MessagesNavAction2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MessagesDestinationKt$messagesDestination$7.firstPopUpTo((u0_2) obj);
    }
}
