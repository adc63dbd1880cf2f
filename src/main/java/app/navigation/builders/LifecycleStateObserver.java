/*
 * Keeps entry in the shared entries list while its lifecycle is started. ON_START adds it and
 * ON_STOP removes it. With addImmediately set, any event adds it first.
 */
package app.navigation.builders;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.navigation.NavBackStackEntry;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final boolean addImmediately;
    public final SnapshotStateList entries;
    public final NavBackStackEntry entry;

    public LifecycleStateObserver(NavBackStackEntry entry, SnapshotStateList entries, boolean addImmediately) {
        this.addImmediately = addImmediately;
        this.entries = entries;
        this.entry = entry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The contains checks keep entry from being added twice. The steps run in order, so with
        // addImmediately true an ON_STOP event first adds entry and then removes it, leaving it
        // out of the list.
        if (this.addImmediately && !this.entries.contains(this.entry)) {
            this.entries.add(this.entry);
        }
        if (event == Lifecycle.Event.ON_START && !this.entries.contains(this.entry)) {
            this.entries.add(this.entry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            this.entries.remove(this.entry);
        }
    }
}
