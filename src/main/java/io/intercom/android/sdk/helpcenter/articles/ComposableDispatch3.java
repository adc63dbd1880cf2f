/*
 * Routes a Compose recomposition call to one of six target functions chosen by kind. It forwards
 * the stored changed value together with the Composer and Integer passed to invoke. An instance
 * never changes its target, because both fields are final and set only in the constructor.
 */
package io.intercom.android.sdk.helpcenter.articles;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderBackdropKt;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketCardKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatch3 implements Function2 {
    /**
     * Passed through untouched as the first argument of the selected target.
     */
    public final int changed;
    // Selects which function the call is routed to.
    public final int kind;

    /**
     * Argument order matters: the first int is changed and the second is kind, so swapping them
     * picks a different target.
     */
    public ComposableDispatch3(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer, or the cast or unboxing
                // throws.
                return ReactionsComponentKt.recomposeThirdReactionsGroup(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return MessageComposerKt.recomposeMessageComposer(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return HomeHeaderBackdropKt.recomposeHomeHeaderBackdrop(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return TicketDetailContentKt.recomposeTicketDetailContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return CreateTicketCardKt.recomposeCreateTicketCard(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Kind 5 and any value not in 0 to 4, for example 7 or -1, all reach this branch.
            default:
                return IntercomTopBarKt.recomposeIntercomTopBar(this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
