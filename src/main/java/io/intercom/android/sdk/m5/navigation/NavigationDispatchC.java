package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.PopUpToBuilder;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 casts the argument to PopUpToBuilder, any other kind to AnimatedContentTransitionScope; a mismatch throws ClassCastException.
 */
public final class NavigationDispatchC implements Function1 {
    // Selects which function the call is routed to.
    public final int kind;

    public NavigationDispatchC(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return HomeScreenDestinationKt$homeScreen$1.firstPopUpTo((PopUpToBuilder) obj);
            default:
                return TicketsDestinationKt.secondTransition((AnimatedContentTransitionScope) obj);
        }
    }
}
