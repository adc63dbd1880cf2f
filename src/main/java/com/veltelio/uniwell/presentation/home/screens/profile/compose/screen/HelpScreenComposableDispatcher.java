/*
 * Serves as a Compose callback taking a Composer and an int and runs one of ten composable
 * functions, chosen by $layout_id. The help screen's own function sits at case 0. The other cases
 * forward to SDK functions that get the same three arguments and whose result is returned as is.
 * $layout_id and $batch_size are fixed when the instance is built, so one instance always calls
 * the same target with the same leading int.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.components.TopActionBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;
import io.intercom.android.sdk.m5.conversation.ui.components.TeammateSheetContentKt;
import io.intercom.android.sdk.survey.ui.components.CircularAvatarComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.tickets.RecentTicketsCardKt;
import io.intercom.android.sdk.ui.component.IntercomButtonKt;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import kotlin.jvm.functions.Function2;

public final class HelpScreenComposableDispatcher implements Function2 {
    public final int $batch_size;
    public final int $layout_id;

    public HelpScreenComposableDispatcher(int i, int i2) {
        this.$batch_size = i;
        this.$layout_id = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Values 0 to 8 each have their own case. 9 and every other value, negatives included,
        // reach the default branch. For example, $layout_id 7 calls
        // RecentTicketsCardKt.a($batch_size, composer, flags).
        switch (this.$layout_id) {
            case 0:
                // The arguments are cast the same way in every branch: obj must be a Composer and
                // obj2 a non-null Integer, or a ClassCastException or NullPointerException is
                // thrown before any call.
                return HelpScreenKt.invokeHelpScreen(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return HomeItemKt.g(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return TopActionBarKt.k(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return LazyMessageListKt.b(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return TeammateSheetContentKt.a(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return CircularAvatarComponentKt.b(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return DatePickerQuestionKt.h(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return RecentTicketsCardKt.a(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return IntercomButtonKt.c(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TextAttributeCollectorKt.h(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
