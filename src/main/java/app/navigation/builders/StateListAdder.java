package app.navigation.builders;

import G4.B_2;
import I4.n_2;
import I4.q_2;

import Q0.v_2;

import kotlin.jvm.functions.Function1;

public final class StateListAdder implements Function1 {
    public final v_2 entries;
    public final B_2 entry;
    public final q_2 host;

    public StateListAdder(B_2 entry, q_2 host, v_2 entries) {
        this.entries = entries;
        this.entry = entry;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unlike LifecycleStateObserver there is no contains check, so each call adds entry again.
        this.entries.add(this.entry);
        return new n_2(this.entry, this.host, this.entries);
    }
}
