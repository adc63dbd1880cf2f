/*
 * Replays ProgressIndicatorKt.GhostIconButton with values captured at construction: a modifier,
 * two long color values, a stroke width and an int progress value. It takes the Composer from its
 * first argument and ignores the second.
 */
package Ok;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressLambda implements Function2 {
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ProgressIndicatorKt.GhostIconButton(this.modifier, this.color, this.strokeWidth, this.backgroundColor, composer, this.progressValue, flags);
        return Unit.INSTANCE;
    }
    public final Modifier modifier;
    public final long color;
    public final float strokeWidth;
    public final long backgroundColor;
    public final int progressValue;
    public final int changedFlags;

    /**
     * Parameter order differs from both the field order and the GhostIconButton call order, so
     * callers must pass strokeWidth, progressValue, changedFlags, then the two longs, then the
     * modifier.
     */
    public ProgressLambda(float strokeWidth, int progressValue, int changedFlags, long color, long backgroundColor, Modifier modifier) {
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.backgroundColor = backgroundColor;
        this.progressValue = progressValue;
        this.changedFlags = changedFlags;
    }
}
