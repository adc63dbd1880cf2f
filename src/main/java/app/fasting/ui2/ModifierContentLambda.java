package app.fasting.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes {@code FastingFeatureStubDialogKt.StubIcon} with the
 * captured arguments.
 */
public final class ModifierContentLambda implements Function2 {
    public final Modifier modifier;

    public final int flags;

    public final int changedFlags;

    public ModifierContentLambda(Modifier modifier, int flags, int changedFlags) {
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Setting the low bit of the changed flags forces the restarted call to recompose rather
        // than skip.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments keep the order the composable expects: the modifier, the captured icon, then
        // the composer.
        FastingFeatureStubDialogKt.StubIcon(modifier, flags, (Composer) composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
