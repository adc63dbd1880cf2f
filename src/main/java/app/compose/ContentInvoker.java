/*
 * Wraps a call to PlanSelector as a function: invoke takes the Composer as its first argument and
 * replays the call with the stored first and second values.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final int first;
    public final int second;
    public final int changed;

    public ContentInvoker(int first, int second, int changed) {
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Sets bit 0 of the stored flags before ComposeUtils.updateChangedFlags derives the value
        // passed on.
        int d = ComposeUtils.updateChangedFlags(this.changed | 1);
        PlanSelectorKt.PlanSelector(this.first, (Composer) obj, this.second, d);
        return Unit.a;
    }
}
