package io.intercom.android.sdk.m5.navigation;

import G4.h0_2;

import androidx.compose.animation.d_2;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 casts the argument to h0_2, any other kind to d_2; the caller must pair the kind with the
 * type.
 */
public final class NavigationDispatchD implements Function1 {
    // Selects which function the call is routed to.
    public final int kind;

    public NavigationDispatchD(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return HomeScreenDestinationKt$homeScreen$1.firstNavOptions((h0_2) obj);
            default:
                return TicketsDestinationKt.thirdTransition((d_2) obj);
        }
    }
}
