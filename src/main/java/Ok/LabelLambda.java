/*
 * Replays ProgressIndicatorKt.GhostTextButton with the size, modifier, title and imageUrl captured
 * at construction. invoke casts its first argument to Composer and ignores the second.
 */
package Ok;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Flags are rebuilt from the captured changedFlags with the lowest bit set and are passed
        // last, after the Composer; the argument order here must match GhostTextButton's parameter
        // list.
        ProgressIndicatorKt.GhostTextButton(this.size, this.modifier, this.title, this.imageUrl, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
    public final float size;
    public final Modifier modifier;
    public final String title;
    public final String imageUrl;
    public final int changedFlags;

    public LabelLambda(float size, Modifier modifier, String title, String imageUrl, int changedFlags) {
        this.size = size;
        this.modifier = modifier;
        this.title = title;
        this.imageUrl = imageUrl;
        this.changedFlags = changedFlags;
    }
}
