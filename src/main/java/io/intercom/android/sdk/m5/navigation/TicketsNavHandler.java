/*
 * Holds a navigation controller and a boolean, so that a String passed to invoke is forwarded with
 * both to openTicket on TicketsDestinationKt$ticketsDestination$7.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

public final class TicketsNavHandler implements Function1 {
    public final NavHostController navController;
    public final boolean flag;

    public TicketsNavHandler(NavHostController navController, boolean z) {
        this.navController = navController;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Argument order is flag, controller, then the string; a non-String argument throws
        // ClassCastException.
        return TicketsDestinationKt$ticketsDestination$7.openTicket(this.flag, this.navController, (String) obj);
    }
}
