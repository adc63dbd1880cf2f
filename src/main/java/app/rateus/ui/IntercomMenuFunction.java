/*
 * Picks one of four one-argument functions by the int given at construction. Kind 0 negates an
 * Integer, kinds 1 and 2 pass a String or a HeaderMenuItem to ConversationScreenKt, and any other
 * kind passes a transition scope to TicketDetailDestinationKt.
 */
package app.rateus.ui;

import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.AnimatedContentTransitionScope;

public final class IntercomMenuFunction implements Function1 {
    public final int kind;

    public IntercomMenuFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                // Integer.MIN_VALUE maps to itself, and an argument that is not an Integer throws
                // ClassCastException.
                return -((Integer) p0).intValue();
            case 1:
                return ConversationScreenKt.l((String) p0);
            case 2:
                return ConversationScreenKt.k((HeaderMenuItem) p0);
            default:
                return TicketDetailDestinationKt.a((AnimatedContentTransitionScope) p0);
        }
    }
}
