package io.intercom.android.sdk.m5.navigation;

import G4.h0_2;

import kotlin.jvm.functions.Function1;

/**
 * Stateless; the argument must be an h0_2.
 */
public final class MessagesNavAction4 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MessagesDestinationKt$messagesDestination$7.firstNavOptions((h0_2) obj);
    }
}
