package io.intercom.android.sdk.m5.navigation;

import G4.b0_2;
import G4.e0_2;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds what the nav graph builder needs, so a b0_2 supplied later completes the call.
 */
public final class IntercomRootNavHostFunction implements Function1 {
    public final CoroutineScope scope;
    public final IntercomRootActivityArgs args;
    public final ComponentActivity owner;
    public final e0_2 navController;

    /**
     * Constructor order is navController, args, owner, scope, unlike the order passed on to
     * buildNavGraph.
     */
    public IntercomRootNavHostFunction(e0_2 navController, IntercomRootActivityArgs intercomRootActivityArgs, ComponentActivity owner, CoroutineScope scope) {
        this.scope = scope;
        this.args = intercomRootActivityArgs;
        this.owner = owner;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return IntercomRootNavHostKt$IntercomRootNavHost$2.buildNavGraph(this.navController, this.owner, this.scope, this.args, (b0_2) obj);
    }
}
