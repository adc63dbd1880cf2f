/*
 * Runs one of two composables with a captured float whenever it is called with a Composer,
 * choosing the target by kind: 0 draws the BMI card and any other value draws a spacer of that
 * height. The changed argument passed to invoke is ignored, and the flags come from construction.
 */
package app.compose.wrappers;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.clickable.SpacersKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda implements Function2 {

    public final int kind;
    public final float size;
    public final int changedFlags;

    /**
     * Argument order is flags, size, kind, which differs from the field order above.
     */
    public ComposeSwitchLambda(int changedFlags, float size, int kind) {
        this.kind = kind;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0 -> {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ResultsScreenKt.showBmiCard(size, (Composer) composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default -> {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SpacersKtKt.spacerHeight(size, (Composer) composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
