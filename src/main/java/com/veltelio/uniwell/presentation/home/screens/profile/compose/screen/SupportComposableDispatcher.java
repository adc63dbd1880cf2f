/*
 * Serves as a Compose callback that runs one of six composable functions, chosen by $layout_id.
 * The support screen preview is at case 0 and SDK functions fill the rest. Each gets $batch_size,
 * the Composer cast from obj and the int unboxed from obj2, and its result is returned.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxContentScreenItemsKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardKt;
import io.intercom.android.sdk.views.compose.BooleanAttributeCollectorKt;

import kotlin.jvm.functions.Function2;

public final class SupportComposableDispatcher implements Function2 {
    public final int $batch_size;
    public final int $layout_id;

    public SupportComposableDispatcher(int i, int i2) {
        this.$batch_size = i;
        this.$layout_id = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Cases 1 to 4 are matched exactly, and any other value, 5 or negative alike, calls
        // BooleanAttributeCollectorKt.e. For example, $layout_id 3 calls
        // FileUploadErrorComponentKt.b($batch_size, composer, flags).
        switch (this.$layout_id) {
            case 0:
                return SupportScreenKt.invokeSupportScreenPreview(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ConversationItemKt.a(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return InboxContentScreenItemsKt.a(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return FileUploadErrorComponentKt.b(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return TicketTimelineCardKt.c(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BooleanAttributeCollectorKt.e(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
