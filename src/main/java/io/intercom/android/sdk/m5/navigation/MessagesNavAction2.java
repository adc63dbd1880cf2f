/*
 * Passes its argument to firstPopUpTo on MessagesDestinationKt$messagesDestination$7 and returns
 * that result; any other argument type throws ClassCastException.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Stateless; the argument must be a PopUpToBuilder.
 */
public final class MessagesNavAction2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MessagesDestinationKt$messagesDestination$7.firstPopUpTo((PopUpToBuilder) obj);
    }
}
