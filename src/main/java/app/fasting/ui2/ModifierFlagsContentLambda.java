package app.fasting.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes {@code FastingFeatureStubDialogKt.StubInfoRow} with the
 * captured arguments.
 */
public final class ModifierFlagsContentLambda implements Function2 {
    public final Modifier modifier;

    public final int flags;

    public final int changedFlags;

    public ModifierFlagsContentLambda(Modifier modifier, int flags, int changedFlags) {
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The low bit is set before updating so the restarted StubInfoRow is forced to recompose.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The composer follows the modifier and the captured text, matching the composable's
        // parameter order.
        FastingFeatureStubDialogKt.StubInfoRow(modifier, flags, (Composer) composer,
                updatedChanged);
        return Unit.INSTANCE;
    }
}
