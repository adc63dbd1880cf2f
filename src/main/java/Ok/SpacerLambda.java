/*
 * Replays QuizComposablesKt.FloatingTipComponent with the size and modifier captured at
 * construction. It takes the Composer from its first argument and ignores the second.
 */
package Ok;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The captured changedFlags, with the lowest bit set, go through updateChangedFlags and
        // are passed second, before the Composer.
        QuizComposablesKt.FloatingTipComponent(this.size, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier);
        return Unit.INSTANCE;
    }
    public final Modifier modifier;
    public final float size;
    public final int changedFlags;

    public SpacerLambda(float size, int changedFlags, Modifier modifier) {
        this.size = size;
        this.changedFlags = changedFlags;
        this.modifier = modifier;
    }
}
