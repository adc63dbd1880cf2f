package app.navigation.builders;

import androidx.compose.runtime.Composer;

import G4.B_2;
import I4.v_2;

import E.x_2;

import P0.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Repeats the v_2.a call with the captured entry, stateHolder and content. Bit 0 of changed is set
 * before x_2.d, so 2 becomes 3.
 */
public final class ThemedComposableInvoker implements Function2 {
    public final B_2 entry;
    public final int changed;
    public final i_2 stateHolder;
    public final N0.b_2 content;

    public ThemedComposableInvoker(B_2 entry, i_2 stateHolder, N0.b_2 content, int changed) {
        this.entry = entry;
        this.stateHolder = stateHolder;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        v_2.a(this.entry, this.stateHolder, this.content, (Composer) obj, x_2.d(this.changed | 1));
        return Unit.INSTANCE;
    }
}
