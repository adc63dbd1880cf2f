/*
 * Replays one of two composables with the Composer it receives, chosen by kind. Kind 0 draws
 * DialogHost for the target navigator and returns Unit. Any other kind returns whatever
 * TeamPresenceComponentKt.g returns.
 */
package app.navigation.builders;

import androidx.navigation.compose.DialogNavigator;
import androidx.navigation.compose.DialogHostKt;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class KindedComposable implements Function2 {
    public final int kind;
    public final Object target;
    public final int flags;

    /**
     * Arguments arrive as flags, kind, target. target must be a DialogNavigator when kind is 0, and a
     * TeamPresenceState otherwise.
     */
    public KindedComposable(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer)obj;
        // Kind 0 ignores this int, but the other kind passes it straight to
        // TeamPresenceComponentKt.g next to the raw flags.
        int value = ((Number)obj2).intValue();
        switch (kind) {
            case 0:
                // Bit 0 is set before updateChangedFlags, so flags 0 becomes 1.
                DialogHostKt.DialogHost((DialogNavigator)this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                return TeamPresenceComponentKt.g((ArticleViewState.TeamPresenceState)this.target, this.flags, composer, value);
        }
        return Unit.INSTANCE;
    }
}
