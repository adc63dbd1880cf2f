/*
 * Stateless two-argument function that casts its inputs to String and Boolean, forwards them to
 * ticketDetailCallback and returns its result.
 */
package io.intercom.android.sdk.m5.navigation;

import kotlin.jvm.functions.Function2;

public final class TicketDetailNavAction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return TicketDetailDestinationKt.ticketDetailCallback((String) obj, (Boolean) obj2);
    }
}
