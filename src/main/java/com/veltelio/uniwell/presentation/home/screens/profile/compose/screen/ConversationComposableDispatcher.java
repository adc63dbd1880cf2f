package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.IntercomPrimaryButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * Despite its name, case 0 renders the Legal docs preview. Callers must pass 0 to get it.
 */
public final class ConversationComposableDispatcher implements Function2 {
    public final int $batch_size;
    public final int $layout_id;

    public ConversationComposableDispatcher(int i, int i2) {
        this.$batch_size = i;
        this.$layout_id = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Cases 1 to 6 pick other composables, and any other value falls to the default.
        switch (this.$layout_id) {
            case 0:
                return LegalDocsScreenKt.invokeLegalDocsScreenPreview(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ConversationEndedCardKt.a(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return IntercomPrimaryButtonKt.e(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return AnswerInfoDialogKt.b(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return MessageComposerKt.e(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ChoicePillKt.e(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return FileActionSheetKt.g(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CreateTicketContentScreenKt.f(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
