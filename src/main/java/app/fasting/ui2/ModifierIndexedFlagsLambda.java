/*
 * Re-runs FastingFeatureStubDialogKt.TitleAndDescription with the modifier, index and count
 * captured at construction, using the Composer given to invoke. Before the call, bit 0 of the
 * stored changed flags is set and the result is passed through updateChangedFlags; invoke ignores
 * its own changed argument.
 */
package app.fasting.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierIndexedFlagsLambda implements Function2 {
    public final Modifier modifier;

    public final int index;

    public final int count;

    public final int changedFlags;

    public ModifierIndexedFlagsLambda(Modifier modifier, int index, int count, int changedFlags) {
        this.modifier = modifier;
        this.index = index;
        this.count = count;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FastingFeatureStubDialogKt.TitleAndDescription(modifier, index, count,
                (Composer) composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
