/*
 * Replays ProgressIndicatorKt.GhostOutlinedIconButton with the size and modifier captured at
 * construction. It acts as a Kotlin two-argument function whose first argument is the Composer;
 * the second argument is ignored.
 */
package Ok;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The stored changedFlags get their lowest bit set, then pass through updateChangedFlags
        // before reaching the call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ProgressIndicatorKt.GhostOutlinedIconButton(this.size, flags, composer, this.modifier);
        return Unit.INSTANCE;
    }
    public final float size;
    public final Modifier modifier;
    public final int changedFlags;

    public IconLambda(float size, int changedFlags, Modifier modifier) {
        this.size = size;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
