package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import f.i_2;

import kotlin.jvm.functions.Function1;

import nu.G_2;

/**
 * Holds what the nav graph builder needs, so a NavGraphBuilder supplied later completes the call.
 */
public final class IntercomRootNavHostFunction implements Function1 {
    public final G_2 scope;
    public final IntercomRootActivityArgs args;
    public final i_2 owner;
    public final NavHostController navController;

    /**
     * Constructor order is navController, args, owner, scope, unlike the order passed on to
     * buildNavGraph.
     */
    public IntercomRootNavHostFunction(NavHostController navController, IntercomRootActivityArgs intercomRootActivityArgs, i_2 owner, G_2 scope) {
        this.scope = scope;
        this.args = intercomRootActivityArgs;
        this.owner = owner;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return IntercomRootNavHostKt$IntercomRootNavHost$2.buildNavGraph(this.navController, this.owner, this.scope, this.args, (NavGraphBuilder) obj);
    }
}
