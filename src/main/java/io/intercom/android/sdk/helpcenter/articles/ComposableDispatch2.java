/*
 * Routes a Compose recomposition call to one of four target functions chosen by kind. It forwards
 * the stored changed value with the Composer and Integer given to invoke. Both fields are final,
 * so each instance always calls the same target.
 */
package io.intercom.android.sdk.helpcenter.articles;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatch2 implements Function2 {
    public final int changed;
    // Selects which function the call is routed to.
    public final int kind;

    /**
     * The first parameter is stored as changed and the second as kind.
     */
    public ComposableDispatch2(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // A null obj2 throws NullPointerException on unboxing, and a wrong type throws
                // ClassCastException.
                return ReactionsComponentKt.recomposeFirstReactionsGroup(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AvatarIconKt.recomposeSecondAvatarGroup(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ErrorComponentKt.recomposeErrorComponent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Reached by kind 3 and by any value outside 0 to 2, for example 5.
            default:
                return TextAttributeCollectorKt.recomposeFirstTextAttributeGroup(this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
