/*
 * Forwards its argument to thirdNavOptions on HomeScreenDestinationKt$homeScreen$1 and returns the
 * result. It can therefore be passed wherever a one-argument Kotlin function is expected.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Stateless; the argument must be an NavOptionsBuilder.
 */
public final class HomeScreenNavAction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return HomeScreenDestinationKt$homeScreen$1.thirdNavOptions((NavOptionsBuilder) obj);
    }
}
