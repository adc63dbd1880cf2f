/*
 * Binds a navigation controller and a boolean at construction. Each
 * InboxUiEffects.NavigateToConversation passed to invoke is then handed, together with both, to
 * navigateToConversation.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavHostController;

import io.intercom.android.sdk.m5.inbox.states.InboxUiEffects;

import kotlin.jvm.functions.Function1;

public final class NavigateToConversationHandler implements Function1 {
    public final NavHostController navController;
    /**
     * Passed through as the first argument of navigateToConversation, which decides its effect.
     */
    public final boolean flag;

    public NavigateToConversationHandler(NavHostController navController, boolean z) {
        this.navController = navController;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any argument that is not a NavigateToConversation throws ClassCastException.
        return MessagesDestinationKt$messagesDestination$7.navigateToConversation(this.flag, this.navController, (InboxUiEffects.NavigateToConversation) obj);
    }
}
