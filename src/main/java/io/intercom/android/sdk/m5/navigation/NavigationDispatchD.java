package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavOptionsBuilder;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 casts the argument to NavOptionsBuilder, any other kind to AnimatedContentTransitionScope; the caller must pair the kind with the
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
                return HomeScreenDestinationKt$homeScreen$1.firstNavOptions((NavOptionsBuilder) obj);
            default:
                return TicketsDestinationKt.thirdTransition((AnimatedContentTransitionScope) obj);
        }
    }
}
