/*
 * Replays FastingContentKt.FastingContent with two int values captured at construction. It takes
 * the Composer from the first argument and ignores the second.
 */
package app.fasting.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // this.flags is the captured field and is passed first; the local flags is the updated
        // changed mask and is passed last.
        FastingContentKt.FastingContent(this.flags, composer, this.modifierValue, flags);
        return Unit.INSTANCE;
    }
    public final int flags;
    public final int modifierValue;
    public final int changedFlags;

    public ContentLambda(int flags, int modifierValue, int changedFlags) {
        this.flags = flags;
        this.modifierValue = modifierValue;
        this.changedFlags = changedFlags;
    }
}
