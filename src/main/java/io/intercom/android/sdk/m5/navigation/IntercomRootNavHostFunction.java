/*
 * Stores a navigation controller, root activity arguments, an activity and a coroutine scope at
 * construction. Each invoke passes all four, with the supplied builder, to buildNavGraph and
 * returns its result.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds what the nav graph builder needs, so a NavGraphBuilder supplied later completes the call.
 */
public final class IntercomRootNavHostFunction implements Function1 {
    public final CoroutineScope scope;
    public final IntercomRootActivityArgs args;
    public final ComponentActivity owner;
    public final NavHostController navController;

    /**
     * Parameter order differs from both the field order and the buildNavGraph argument order, so
     * match values by name when editing.
     */
    public IntercomRootNavHostFunction(NavHostController navController, IntercomRootActivityArgs intercomRootActivityArgs, ComponentActivity owner, CoroutineScope scope) {
        this.scope = scope;
        this.args = intercomRootActivityArgs;
        this.owner = owner;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Arguments go as controller, activity, scope, args, then builder; the argument must be a
        // NavGraphBuilder, or the cast throws ClassCastException.
        return IntercomRootNavHostKt$IntercomRootNavHost$2.buildNavGraph(this.navController, this.owner, this.scope, this.args, (NavGraphBuilder) obj);
    }
}
