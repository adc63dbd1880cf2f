/*
 * Acts as a Function2 of a Composer and an int. The int is unboxed only to be dropped, and the
 * Composer is the only value that differs from one invoke to the next.
 */
package app.navigation.builders;

import androidx.compose.runtime.Composer;

import androidx.navigation.compose.NavBackStackEntryProviderKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.saveable.SaveableStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Repeats the NavBackStackEntryProviderKt.LocalOwnersProvider call with the captured entry, stateHolder and content. Bit 0 of changed is set
 * before RecomposeScopeImplKt.updateChangedFlags, so 2 becomes 3.
 */
public final class ThemedComposableInvoker implements Function2 {
    public final NavBackStackEntry entry;
    public final int changed;
    public final SaveableStateHolder stateHolder;
    public final ComposableLambda content;

    /**
     * changed is the last constructor argument even though it is declared as the second field.
     */
    public ThemedComposableInvoker(NavBackStackEntry entry, SaveableStateHolder stateHolder, ComposableLambda content, int changed) {
        this.entry = entry;
        this.stateHolder = stateHolder;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // A mask that already has bit 0 set, such as 5, passes through the OR as 5. A null obj2
        // throws NullPointerException at the unboxing before this call is reached.
        NavBackStackEntryProviderKt.LocalOwnersProvider(this.entry, this.stateHolder, (Function2) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
