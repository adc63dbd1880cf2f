/*
 * Creates a LifecycleStateObserver for entry with the same entries list and addImmediately flag
 * and passes it to entry.h.j.a. It then returns an onDispose object that holds entry and that
 * observer; obj is ignored.
 */
package app.navigation.builders;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogHostKt$PopulateVisibleList$lambda$12$lambda$11$lambda$10$$inlined$onDispose$1;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function1;

public final class StateListenerRegistrar implements Function1 {
    public final NavBackStackEntry entry;
    public final boolean addImmediately;
    public final SnapshotStateList entries;

    public StateListenerRegistrar(NavBackStackEntry entry, SnapshotStateList entries, boolean addImmediately) {
        this.entry = entry;
        this.addImmediately = addImmediately;
        this.entries = entries;
    }

    @Override
    public final Object invoke(Object obj) {
        // The observer's constructor takes entry, entries and addImmediately in that order,
        // matching this class's constructor rather than its field order.
        LifecycleStateObserver lifecycleStateObserver = new LifecycleStateObserver(this.entry, this.entries, this.addImmediately);
        this.entry.h.j.a(lifecycleStateObserver);
        return new DialogHostKt$PopulateVisibleList$lambda$12$lambda$11$lambda$10$$inlined$onDispose$1(this.entry, lifecycleStateObserver);
    }
}
