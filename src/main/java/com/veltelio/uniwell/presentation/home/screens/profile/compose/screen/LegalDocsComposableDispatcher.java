/*
 * Serves as a Compose callback that runs one of five composable functions, chosen by the
 * $layout_id set at construction. Case 0 is the legal documents screen, and the other cases call
 * SDK functions, all with $batch_size, the Composer and the int flags.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.components.IntercomErrorScreenKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderBackdropKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.StarRatingKt;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;

import kotlin.jvm.functions.Function2;

public final class LegalDocsComposableDispatcher implements Function2 {
    public final int $batch_size;
    public final int $layout_id;

    public LegalDocsComposableDispatcher(int i, int i2) {
        this.$batch_size = i;
        this.$layout_id = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Cases 1 to 3 are exact matches. Any other value, 4 or 99 or -1, calls
        // TicketDetailContentKt.d. A non-Composer obj or a null obj2 throws before the call.
        switch (this.$layout_id) {
            case 0:
                return LegalDocsScreenKt.invokeLegalDocsScreen(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return IntercomErrorScreenKt.a(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return HomeHeaderBackdropKt.c(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return StarRatingKt.c(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TicketDetailContentKt.d(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
