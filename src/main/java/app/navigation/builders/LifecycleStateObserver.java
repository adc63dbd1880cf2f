package app.navigation.builders;

import G4.B_2;

import Q0.v_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps entry in entries between ON_START and ON_STOP. The contains checks stop this observer from
 * adding it twice.
 */
public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final boolean addImmediately;
    public final v_2 entries;
    public final B_2 entry;

    public LifecycleStateObserver(B_2 entry, v_2 entries, boolean addImmediately) {
        this.addImmediately = addImmediately;
        this.entries = entries;
        this.entry = entry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // With addImmediately set, any event adds the entry. This runs before the ON_STOP check,
        // so an ON_STOP event adds it and then removes it.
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
